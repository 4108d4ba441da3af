// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.item;

public class Item {
    /** Set when the registry is filled, e.g. "sylemex:market_chest". */
    public String id;

    /**
     * The properties are dropped in this stub, while in the game they set stack size and
     * durability.
     */
    public Item(Properties properties) {
    }

    public ItemStack m_7968_() { return new ItemStack(this, 1); }

    public String getDescriptionId() { return "item." + id.replace(':', '.'); }

    public static class Properties {
    }
}
