// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A text field; the cursor stays at the end of the text. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public void m_94144_(String text) {
        if (filter.test(text)) value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public String m_94155_() { return value; }
    public void m_94186_(boolean editable) { this.editable = editable; }

    private boolean canConsumeInput() { return focused && editable; }

    /** Backspace deletes the last character; other keys are left to the screen. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 259 is GLFW's backspace. The game's box also handles delete, the arrow keys and
        // clipboard keys, which fall through here.
        if (!canConsumeInput() || keyCode != 259) return false;
        if (!value.isEmpty() && filter.test(value.substring(0, value.length() - 1))) {
            value = value.substring(0, value.length() - 1);
        }
        return true;
    }

    /** Inserts typed text at the end, cut to the room left, if the filter takes the result. */
    public boolean charTyped(String text) {
        if (!canConsumeInput()) return false;
        String next = value + text.substring(0, Math.min(text.length(), maxLength - value.length()));
        if (filter.test(next)) value = next;
        return true;
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.record("field \"" + value + "\"" + (editable ? "" : " (not editable)"), x, y);
    }
}
