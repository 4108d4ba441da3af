// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null);

    final ClickEvent clickEvent;

    private Style(ClickEvent clickEvent) { this.clickEvent = clickEvent; }

    /** Chat is printed as plain text, so colour and weight are not kept. */
    public Style m_131140_(ChatFormatting color) { return this; }
    public Style m_131136_(Boolean bold) { return this; }
    public Style m_131142_(ClickEvent clickEvent) { return new Style(clickEvent); }
}
