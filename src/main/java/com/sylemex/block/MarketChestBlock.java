/*
 * Block for a player-owned market chest whose data lives in MarketChestBlockEntity. On the server,
 * using an unowned chest makes that player its owner. The owner then gets the owner menu and
 * anyone else the buyer menu, with the block position written into the open-screen buffer. m_5707_
 * drops every stored stack before the superclass runs. canHarvestBlock limits an owned chest to
 * its owner or a creative-mode player.
 */
package com.sylemex.block;

import com.sylemex.block.entity.MarketChestBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class MarketChestBlock extends BaseEntityBlock {

    /**
     * Bounds run 1 to 15 on x and z and 0 to 14 on y; m_5940_ returns this one shape for every
     * state.
     */
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 14, 15);

    public MarketChestBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MarketChestBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // The client-side call returns SUCCESS without touching the block entity; claiming and
        // menu opening happen only in the server call.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }

        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof MarketChestBlockEntity marketChest)) {
            return InteractionResult.PASS;
        }

        // Claim ownership if unowned.
        if (marketChest.getOwnerUUID() == null) {
            // The owner name is copied as a plain string at claim time; the shown code never
            // updates it afterwards.
            marketChest.setOwner(serverPlayer.m_20148_(), serverPlayer.m_7755_().getString());
            marketChest.m_6596_();
            level.m_7260_(pos, state, state, 3); // Flags: Update | Send to Client
            serverPlayer.m_213846_(Component.m_237113_("You are now the owner of this Market Chest!"));
        }

        // Checked after the claim, so a player who has just claimed the chest gets the owner menu
        // on the same use.
        if (serverPlayer.m_20148_().equals(marketChest.getOwnerUUID())) {
            // The lambda writes the block position into the buffer sent with the screen-open
            // request.
            NetworkHooks.openScreen(serverPlayer, marketChest.asOwnerMenuProvider(),
                    buf -> buf.m_130064_(pos));
        } else {
            NetworkHooks.openScreen(serverPlayer, marketChest.asBuyerMenuProvider(),
                    buf -> buf.m_130064_(pos));
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MarketChestBlockEntity chest) {
                // Runs only on the server; dropAllItems also spills the template slot and then
                // clears the whole list.
                chest.dropAllItems(level, pos);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level,
                                    BlockPos pos, Player player) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MarketChestBlockEntity chest) {
            // Anyone may break an unowned chest; an owned one only by its owner or a player in
            // creative mode.
            if (chest.getOwnerUUID() == null) return true;
            return player.m_20148_().equals(chest.getOwnerUUID()) || player.m_7500_();
        }
        return true;
    }
}
