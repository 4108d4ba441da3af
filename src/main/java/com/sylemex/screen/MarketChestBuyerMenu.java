package com.sylemex.screen;

import com.sylemex.block.entity.MarketChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for a non-owner viewing the shared Market Chest.
 *
 * <p>Only the player's own inventory has slots; the chest's mode, price per item
 * and stock are synced to the client through data slots.</p>
 */
public class MarketChestBuyerMenu extends AbstractContainerMenu {

    /**
     * Four int data slots; the long price needs two of them because data slots carry ints, so
     * index 1 holds the high half and index 2 the low half.
     */
    private static final int DATA_COUNT = 4;
    // 0 = mode ordinal, 1 = price high-32, 2 = price low-32, 3 = stock

    private final MarketChestBlockEntity blockEntity;
    private final BlockPos blockPos;
    private final ContainerData dataAccess;

    public MarketChestBuyerMenu(int containerId, Inventory playerInventory,
                                MarketChestBlockEntity blockEntity, BlockPos blockPos) {
        super(ModMenuTypes.MARKET_CHEST_BUYER.get(), containerId);
        this.blockEntity = blockEntity;
        this.blockPos = blockPos;

        // The server reads live from the block entity; the client keeps the values the server
        // syncs and reads its own block entity only until the first of them arrives.
        this.dataAccess = new ContainerData() {
            private int[] synced;
            @Override
            public int m_6413_(int index) {
                if (synced != null) return synced[index];
                return switch (index) {
                    case 0 -> blockEntity.getMode().ordinal();
                    // Arithmetic shift keeps the sign bits, so a negative price still round-trips
                    // through getPricePerItem.
                    case 1 -> (int) (blockEntity.getPricePerItem() >> 32);
                    case 2 -> (int) (blockEntity.getPricePerItem() & 0xFFFFFFFFL);
                    // In SELL mode stock is counted against the first non-empty chest stack,
                    // otherwise against the template, so an empty SELL chest counts against an
                    // empty stack.
                    case 3 -> {
                        // Show actual physical stock if SELL
                        ItemStack reference = (blockEntity.getMode() == MarketChestBlockEntity.ChestMode.SELL)
                            ? findFirstStack() : blockEntity.getItemTemplate();
                        yield blockEntity.countStock(reference);
                    }
                    default -> 0;
                };
            }
            @Override public void m_8050_(int index, int value) {
                if (synced == null) synced = new int[DATA_COUNT];
                synced[index] = value;
            }
            @Override public int m_6499_() { return DATA_COUNT; }
        };

        // Player inventory slots
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 102 + row * 18));
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 160));

        // Registered after the slots; the buyer menu has only the 36 player slots, 27 main then 9
        // hotbar.
        this.m_38884_(dataAccess);
    }

    /** Find the first non-empty stack in the chest for display purposes. */
    private ItemStack findFirstStack() {
        // Scans storage slots 0 to 26 only, so the template in slot 27 is never picked.
        for (int i = 0; i < MarketChestBlockEntity.INVENTORY_SIZE; i++) {
            if (!blockEntity.m_8020_(i).m_41619_()) return blockEntity.m_8020_(i);
        }
        return ItemStack.f_41583_;
    }

    public static MarketChestBuyerMenu createClient(int containerId,
                                                    Inventory playerInventory,
                                                    FriendlyByteBuf data) {
        BlockPos pos = data.m_130135_();
        Level level = playerInventory.f_35978_.m_9236_();
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MarketChestBlockEntity chest)
            return new MarketChestBuyerMenu(containerId, playerInventory, chest, pos);
        // With no chest at pos on the client, a detached block entity is built so the menu still
        // opens; its data reflects that blank entity rather than the world.
        return new MarketChestBuyerMenu(containerId, playerInventory,
            new MarketChestBlockEntity(pos, level.m_8055_(pos)), pos);
    }

    public BlockPos getBlockPos() { return blockPos; }
    public int getModeOrdinal() { return dataAccess.m_6413_(0); }
    public long getPricePerItem() {
        // Masking the low half stops its sign bit from spreading over the high half; for example
        // hi 0 and lo -1 give 4294967295, not -1.
        return ((long) dataAccess.m_6413_(1) << 32) | (dataAccess.m_6413_(2) & 0xFFFFFFFFL);
    }
    public int getStockCount() { return dataAccess.m_6413_(3); }
    public String getOwnerName() { return blockEntity.getOwnerName(); }

    /** Returns the template item to display (buy-mode template, or first item in sell-mode). */
    public ItemStack getDisplayItem() {
        if (blockEntity.getMode() == MarketChestBlockEntity.ChestMode.BUY)
            return blockEntity.getItemTemplate();
        // For sell mode, show the first non-empty chest stack
        return findFirstStack();
    }

    /**
     * Shift-click is disabled; with no chest slots there is nowhere to move to.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6875_(Player player) { return blockEntity.m_6542_(player); }
}
