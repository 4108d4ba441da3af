// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
