/*
 * Server-side Forge event handlers that tie the economy to player and block events. On login, a
 * player gets an account with the starting balance if none exists, then receives that balance. On
 * logout, TradeManager is told about the player. Breaking a Market Chest is cancelled unless the
 * breaker owns it or passes the second player check.
 */
package com.sylemex.event;

import com.sylemex.block.MarketChestBlock;
import com.sylemex.block.entity.MarketChestBlockEntity;
import com.sylemex.currency.CurrencyManager;
import com.sylemex.trade.TradeManager;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = "sylemex",
    bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances are handled; any other entity is skipped.
        if (event.getEntity() instanceof ServerPlayer player) {
            // initAccount runs before syncToClient, so a new player's first packet carries the
            // starting balance instead of the no-account value.
            CurrencyManager.initAccount(player.m_9236_().m_7654_(), player.m_20148_());
            CurrencyManager.syncToClient(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            TradeManager.onPlayerDisconnect(player.m_20148_(), player.m_9236_().m_7654_());
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // The block type is checked first, so ordinary block breaks return before any block-entity
        // lookup.
        if (!(event.getState().m_60734_() instanceof MarketChestBlock)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        LevelAccessor level = event.getLevel();
        if (level.m_7702_(event.getPos()) instanceof MarketChestBlockEntity chest) {
            UUID ownerUUID = chest.getOwnerUUID();
            if (ownerUUID == null) return; // no owner recorded: anyone may break it

            // Cancelling stops the break, and the chest stays in place with its contents.
            if (!player.m_20148_().equals(ownerUUID) && !player.m_7500_()) {
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("Only the owner can break this Market Chest!"));
            }
        }
    }
}
