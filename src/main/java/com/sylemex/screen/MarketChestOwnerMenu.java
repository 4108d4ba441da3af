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
 * Menu for the Market Chest owner.
 *
 * <p>Exposes the 27 storage slots (y=18), the template slot 27 (y=82),
 * the player inventory (y=174) and the hotbar (y=232). Mode and price are
 * synced through data slots.</p>
 */
public class MarketChestOwnerMenu extends AbstractContainerMenu {

    /**
     * Three int data slots: mode, then the long price split into high and low halves. Stock is not
     * synced here.
     */
    private static final int DATA_COUNT = 3;
    // 0 = mode ordinal, 1 = price high-32, 2 = price low-32

    private final MarketChestBlockEntity blockEntity;
    private final BlockPos blockPos;
    private final ContainerData dataAccess;

    public MarketChestOwnerMenu(int containerId, Inventory playerInventory,
                                MarketChestBlockEntity blockEntity, BlockPos blockPos) {
        super(ModMenuTypes.MARKET_CHEST_OWNER.get(), containerId);
        this.blockEntity = blockEntity;
        this.blockPos = blockPos;

        this.dataAccess = new ContainerData() {
            private int[] synced;
            @Override
            public int m_6413_(int index) {
                if (synced != null) return synced[index];
                return switch (index) {
                    case 0 -> blockEntity.getMode().ordinal();
                    case 1 -> (int) (blockEntity.getPricePerItem() >> 32);
                    case 2 -> (int) (blockEntity.getPricePerItem() & 0xFFFFFFFFL);
                    default -> 0;
                };
            }
            // Only the server's syncs set these; the client changes mode and price through the save
            // packet, and reads its own block entity until the first sync arrives.
            @Override public void m_8050_(int index, int value) {
                if (synced == null) synced = new int[DATA_COUNT];
                synced[index] = value;
            }
            @Override public int m_6499_() { return DATA_COUNT; }
        };

        // Chest slots must be added first so menu indices 0 to 27 map to the chest and the player
        // inventory starts at 28, as m_7648_ assumes.
        addChestSlots(blockEntity);
        // Player inventory
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 174 + row * 18));
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 232));
        this.m_38884_(dataAccess);
    }

    /** Client-side factory — finds the block-entity in the client world. */
    public static MarketChestOwnerMenu createClient(int containerId,
                                                    Inventory playerInventory,
                                                    FriendlyByteBuf data) {
        // Fallback builds a detached block entity when the client has none at pos, so the owner
        // menu still opens.
        BlockPos pos = data.m_130135_();
        Level level = playerInventory.f_35978_.m_9236_();
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MarketChestBlockEntity chest) {
            return new MarketChestOwnerMenu(containerId, playerInventory, chest, pos);
        }
        // Fallback when no chest block entity is present at pos
        return new MarketChestOwnerMenu(containerId, playerInventory,
            new MarketChestBlockEntity(pos,
                level.m_8055_(pos)), pos);
    }

    private void addChestSlots(MarketChestBlockEntity be) {
        // Storage: 3 rows × 9 cols = slots 0–26
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(be, col + row * 9, 8 + col * 18, 18 + row * 18));
        // Template item: slot 27
        this.m_38897_(new Slot(be, MarketChestBlockEntity.TEMPLATE_SLOT, 8, 82));
    }

    // ── Accessors for the screen ──────────────────────────────────────────────

    public BlockPos getBlockPos() { return blockPos; }

    public int getModeOrdinal() { return dataAccess.m_6413_(0); }

    public long getPricePerItem() {
        int hi = dataAccess.m_6413_(1);
        int lo = dataAccess.m_6413_(2);
        // The mask stops the low half's sign from overwriting the high bits; for example hi 1 and
        // lo 0 give 4294967296.
        return ((long) hi << 32) | (lo & 0xFFFFFFFFL);
    }

    // ── Shift-click ───────────────────────────────────────────────────────────

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // Chest slots 0–27 (storage + template) come first, then the player inventory
            if (index < MarketChestBlockEntity.TOTAL_SLOTS) {
                if (!this.m_38903_(stack, MarketChestBlockEntity.TOTAL_SLOTS, this.f_38839_.size(), true))
                    return ItemStack.f_41583_;
            } else {
                if (!this.m_38903_(stack, 0, MarketChestBlockEntity.TOTAL_SLOTS, false))
                    return ItemStack.f_41583_;
            }
            // An emptied slot is set to the empty stack explicitly; otherwise the slot is marked
            // changed so the change is synced.
            if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();
        }
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        return blockEntity.m_6542_(player);
    }
}
