// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    /**
     * Prints "1 2 3"; the game's BlockPos prints "BlockPos{x=1, y=2, z=3}".
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
