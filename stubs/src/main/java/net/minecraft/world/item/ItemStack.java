// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** As in the game, an empty stack reads as no item (air). */
    public Item getItem() { return m_41619_() ? null : item; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /**
     * Every item stacks to 64 in this stub, unlike the game, where the item sets the limit, such
     * as 16 for ender pearls or 1 for tools.
     */
    public int m_41741_() { return 64; }
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41764_(count - n); }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public Component m_41786_() { return Component.m_237115_(m_41619_() ? "block.minecraft.air" : item.getDescriptionId()); }

    /** Items carry no tags here, so the same item is enough. */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public ItemStack split(int n) {
        ItemStack part = m_255036_(Math.min(n, count));
        m_41774_(n);
        return part;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", item.id);
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.entries.get(tag.m_128461_("id"));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    @Override public String toString() { return m_41619_() ? "-" : count + "x " + m_41786_().getString(); }
}
