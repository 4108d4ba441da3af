// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package com.mojang.blaze3d.platform;

/** An 854x480 window at GUI scale 2. */
public class Window {
    /**
     * These sizes are fixed at 427x240 in this stub; the game's values follow the window size and
     * GUI scale.
     */
    public int m_85445_() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
