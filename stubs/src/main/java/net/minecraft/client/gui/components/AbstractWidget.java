// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x, y, width, height;
    protected final Component message;
    public boolean f_93623_ = true;
    public boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public boolean m_93696_() { return focused; }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public abstract void render(GuiGraphics graphics);
}
