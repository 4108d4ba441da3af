/*
 * Stores a market chest's state: an optional owner UUID and name, a SELL or BUY mode, a per-item
 * price kept at 1 or more by its setter, and 28 item slots, 27 of stock and one template. The
 * block reads ownership from it and opens menus through its two SimpleMenuProvider factories,
 * which pass this entity and its position to the owner or buyer menu. Stock helpers match slots
 * against a template with m_150942_. The setters and the add and remove helpers mark the entity
 * changed with m_6596_. The NBT written for saving also forms the client update tag.
 */
package com.sylemex.block.entity;

import com.sylemex.screen.MarketChestBuyerMenu;
import com.sylemex.screen.MarketChestOwnerMenu;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MarketChestBlockEntity extends BlockEntity implements Container {

    /**
     * Slots 0 to 26 are the stock scanned by the count, remove and add loops; slot 27, the
     * template, lies outside them, so TOTAL_SLOTS must stay INVENTORY_SIZE plus one.
     */
    public static final int INVENTORY_SIZE = 27;
    public static final int TEMPLATE_SLOT = 27;
    public static final int TOTAL_SLOTS = 28;

    @Nullable
    private UUID ownerUUID;
    private String ownerName = "";
    private ChestMode mode = ChestMode.SELL;
    private long pricePerItem = 1L;

    private final NonNullList<ItemStack> inventory =
            NonNullList.m_122780_(TOTAL_SLOTS, ItemStack.f_41583_);

    public MarketChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MARKET_CHEST.get(), pos, state);
    }

    // --- Getters ---

    @Nullable public UUID getOwnerUUID() { return ownerUUID; }
    public String getOwnerName() { return ownerName; }
    public ChestMode getMode() { return mode; }
    public long getPricePerItem() { return pricePerItem; }

    // --- Setters ---

    public void setOwner(UUID uuid, String name) {
        this.ownerUUID = uuid;
        this.ownerName = name;
        m_6596_();
    }

    public void setMode(ChestMode mode) {
        this.mode = mode;
        m_6596_();
    }

    public void setPricePerItem(long price) {
        // Values below 1 are raised to 1, e.g. 0 or -5 both store 1.
        this.pricePerItem = Math.max(1, price);
        m_6596_();
    }

    // --- Item template ---

    public ItemStack getItemTemplate() { return inventory.get(TEMPLATE_SLOT); }

    public void setItemTemplate(ItemStack stack) {
        // Stored from stack.m_255036_(1) in slot 27, outside the stock range, so no stock helper
        // sells or fills it.
        inventory.set(TEMPLATE_SLOT, stack.m_255036_(1));
        m_6596_();
    }

    // --- Menu providers ---

    public MenuProvider asOwnerMenuProvider() {
        return new SimpleMenuProvider(
                (id, inv, player) -> new MarketChestOwnerMenu(id, inv, this, m_58899_()),
                Component.m_237113_("Market Chest (Owner)")
        );
    }

    public MenuProvider asBuyerMenuProvider() {
        return new SimpleMenuProvider(
                (id, inv, player) -> new MarketChestBuyerMenu(id, inv, this, m_58899_()),
                Component.m_237113_("Market Chest")
        );
    }

    // --- Inventory helpers ---

    public int countStock(ItemStack template) {
        // An empty template counts as 0 stock; otherwise the counts of every stock slot matching
        // under m_150942_ are summed, e.g. matching stacks of 64 and 10 plus one other item give
        // 74.
        if (template.m_41619_()) return 0;
        int count = 0;
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            ItemStack stack = inventory.get(i);
            if (ItemStack.m_150942_(stack, template)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * Takes from the lowest slot upward until the amount is met and returns how much was really
     * removed. Asking for 50 from matching slots of 30 and 64 takes 30 then 20 and returns 50.
     * Asking for 100 when only 30 match returns 30, and a zero or negative amount returns 0.
     */
    public int removeStock(ItemStack template, int amount) {
        int remaining = amount;
        for (int i = 0; i < INVENTORY_SIZE && remaining > 0; i++) {
            ItemStack stack = inventory.get(i);
            if (ItemStack.m_150942_(stack, template)) {
                int toRemove = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(toRemove);
                remaining -= toRemove;
            }
        }
        m_6596_();
        return amount - remaining;
    }

    public boolean addItem(ItemStack stack) {
        // Works on a copy, so the caller's stack is unchanged; the first pass tops up matching
        // stacks to their limit, the second puts the remainder into the first empty slot.
        ItemStack toAdd = stack.m_41777_();
        for (int i = 0; i < INVENTORY_SIZE && !toAdd.m_41619_(); i++) {
            ItemStack existing = inventory.get(i);
            if (!existing.m_41619_() && ItemStack.m_150942_(existing, toAdd)) {
                int space = existing.m_41741_() - existing.m_41613_();
                int add = Math.min(space, toAdd.m_41613_());
                existing.m_41769_(add);
                toAdd.m_41774_(add);
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !toAdd.m_41619_(); i++) {
            if (inventory.get(i).m_41619_()) {
                // Setting the count to 0 once an empty slot has taken the remainder ends the loop.
                inventory.set(i, toAdd.m_41777_());
                toAdd.m_41764_(0);
            }
        }
        m_6596_();
        // True only when everything fit; on false, whatever did fit stays in the chest.
        return toAdd.m_41619_();
    }

    public void dropAllItems(Level level, BlockPos pos) {
        // Spawns a copy of each non-empty slot, template included, at the block centre (+0.5 on
        // each axis), then empties the list.
        for (ItemStack stack : inventory) {
            if (!stack.m_41619_()) {
                ItemEntity entity = new ItemEntity(level,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        stack.m_41777_());
                level.m_7967_(entity);
            }
        }
        inventory.clear();
    }

    // --- Container interface ---

    @Override public int m_6643_() { return TOTAL_SLOTS; }

    @Override
    public boolean m_7983_() {
        // True only if all 28 slots, template included, are empty.
        return inventory.stream().allMatch(ItemStack::m_41619_);
    }

    @Override public ItemStack m_8020_(int slot) { return inventory.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(inventory, slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(inventory, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        inventory.set(slot, stack);
        m_6596_();
    }

    @Override public boolean m_6542_(Player player) { return true; }

    @Override public void m_6211_() { inventory.clear(); }

    // --- NBT ---

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Both owner keys are written only when there is an owner, so an unowned chest saves
        // neither.
        if (ownerUUID != null) {
            tag.m_128359_("ownerUUID", ownerUUID.toString());
            tag.m_128359_("ownerName", ownerName);
        }
        // Saved as an ordinal; loading maps 1 to BUY and any other value to SELL, so reordering
        // ChestMode changes how saved chests load.
        tag.m_128405_("mode", mode.ordinal());
        tag.m_128356_("pricePerItem", pricePerItem);
        ContainerHelper.m_18973_(tag, inventory);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("ownerUUID")) {
            try {
                // A malformed UUID string is skipped, leaving ownerUUID unchanged, while ownerName
                // is still read.
                ownerUUID = UUID.fromString(tag.m_128461_("ownerUUID"));
            } catch (IllegalArgumentException ignored) {}
            ownerName = tag.m_128461_("ownerName");
        }
        mode = tag.m_128451_("mode") == 1 ? ChestMode.BUY : ChestMode.SELL;
        pricePerItem = tag.m_128454_("pricePerItem");
        // Emptied first, as the tag holds no entry for an empty slot.
        inventory.clear();
        ContainerHelper.m_18980_(tag, inventory);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved state, owner and inventory included.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

    // --- Mode enum ---

    public enum ChestMode { SELL, BUY }
}
