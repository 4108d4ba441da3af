// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        if (slot < 0 || slot >= items.size() || items.get(slot).m_41619_() || amount <= 0) return ItemStack.f_41583_;
        return items.get(slot).split(amount);
    }

    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.f_41583_;
        return items.set(slot, ItemStack.f_41583_);
    }

    /** Non-empty stacks under "Items", keyed by slot index. */
    public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> items) {
        // The game saves a list of stacks, each carrying a Slot byte, so this keyed compound is
        // not its layout.
        CompoundTag list = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) list.m_128365_(String.valueOf(i), items.get(i).save());
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, List<ItemStack> items) {
        CompoundTag list = tag.m_128469_("Items");
        for (String key : list.m_128431_()) {
            int slot = Integer.parseInt(key);
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.of(list.m_128469_(key)));
        }
    }
}
