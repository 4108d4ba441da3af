// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, false, null);

    final ChatFormatting color;
    final boolean bold;
    final ClickEvent clickEvent;

    private Style(ChatFormatting color, boolean bold, ClickEvent clickEvent) {
        this.color = color;
        this.bold = bold;
        this.clickEvent = clickEvent;
    }

    public Style m_131140_(ChatFormatting color) { return new Style(color, bold, clickEvent); }
    public Style m_131136_(Boolean bold) { return new Style(color, bold, clickEvent); }
    public Style m_131142_(ClickEvent clickEvent) { return new Style(color, bold, clickEvent); }
}
