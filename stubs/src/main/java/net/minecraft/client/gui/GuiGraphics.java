// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Records what is drawn, one line per thing with its position, instead of pixels. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    /** Added to every position, as the game's pose translation is. */
    public int offsetX, offsetY;

    /** Plain fills are backgrounds and frames: not recorded. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text \"" + text + "\"", x, y);
        return x + font.m_92895_(text);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void record(String thing, int x, int y) { drawn.add(thing + " at " + (x + offsetX) + "," + (y + offsetY)); }
}
