/*
 * Runs the server side of a currency trade between two players in three stages: a request stored
 * against the nearest player, acceptance that opens a TradeMenu screen for both, and confirmation
 * of offers that swaps balances through CurrencyManager once both sides are in. All state lives in
 * two static maps, so it is shared across the whole server and changed only by these methods. A
 * session is stored under both players' UUIDs, and every path that ends one (cancel, disconnect,
 * execution) removes both keys. Chat messages report each outcome to whichever players are online.
 */
package com.sylemex.trade;

import com.sylemex.currency.CurrencyManager;
import com.sylemex.screen.TradeMenu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

/**
 * Server-side trade lifecycle manager (static).
 */
public class TradeManager {

    /**
     * Maps target UUID to sender UUID; there is one slot per target, so a newer request to the
     * same player replaces the older one.
     */
    private static final Map<UUID, UUID>          pendingRequests = new HashMap<>();
    /**
     * One TradeSession is stored under each participant's UUID, so a lookup by either player finds
     * it.
     */
    private static final Map<UUID, TradeSession>  activeSessions  = new HashMap<>();

    // ---------------------------------------------------------------------------
    // Trade request
    // ---------------------------------------------------------------------------

    public static void sendTradeRequest(ServerPlayer sender) {
        // Nearest other player within 6 blocks, or null when there is none.
        ServerPlayer target = findTarget(sender);
        if (target == null) {
            sender.m_213846_(Component.m_237113_(
                    "No player found within 6 blocks in your line of sight."));
            return;
        }
        if (target.m_20148_().equals(sender.m_20148_())) {
            sender.m_213846_(Component.m_237113_("You cannot trade with yourself."));
            return;
        }
        // Both sides are checked so that neither player can be drawn into a second session.
        if (activeSessions.containsKey(target.m_20148_())) {
            sender.m_213846_(Component.m_237113_(
                    target.m_7755_().getString() + " is already in a trade."));
            return;
        }
        if (activeSessions.containsKey(sender.m_20148_())) {
            sender.m_213846_(Component.m_237113_("You are already in a trade."));
            return;
        }

        // Only the target's key is written, so one sender can have open requests to several
        // players at the same time.
        pendingRequests.put(target.m_20148_(), sender.m_20148_());
        sender.m_213846_(Component.m_237113_(
                "Trade request sent to " + target.m_7755_().getString() + "."));

        // The two chat buttons run the /microaccept and /microdecline commands for the player who
        // clicks them.
        MutableComponent acceptBtn = Component.m_237113_("[Accept]").m_6270_(
                Style.f_131099_.m_131140_(ChatFormatting.GREEN)
                        .m_131136_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/microaccept")));
        MutableComponent declineBtn = Component.m_237113_("[Decline]").m_6270_(
                Style.f_131099_.m_131140_(ChatFormatting.RED)
                        .m_131136_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/microdecline")));

        target.m_213846_(
                Component.m_237113_(sender.m_7755_().getString() + " sent you a Micro trade request  ")
                        .m_7220_(acceptBtn).m_7220_(Component.m_237113_("  ")).m_7220_(declineBtn));
    }

    // ---------------------------------------------------------------------------
    // Accept / Decline
    // ---------------------------------------------------------------------------

    public static void acceptTradeRequest(ServerPlayer accepter) {
        // Removed up front, so the request is used up even if a check below fails, and a failed
        // accept needs a fresh request.
        UUID senderUUID = pendingRequests.remove(accepter.m_20148_());
        if (senderUUID == null) {
            accepter.m_213846_(Component.m_237113_("No pending trade request."));
            return;
        }
        if (activeSessions.containsKey(accepter.m_20148_())) {
            accepter.m_213846_(Component.m_237113_("You are already in a trade."));
            return;
        }

        // The sender is looked up by UUID, and null means they are not found, which covers a
        // sender who left after asking.
        ServerPlayer sender = accepter.m_9236_().m_7654_()
                .m_6846_().m_11259_(senderUUID);
        if (sender == null) {
            accepter.m_213846_(Component.m_237113_("The other player is no longer online."));
            return;
        }
        if (activeSessions.containsKey(senderUUID)) {
            accepter.m_213846_(Component.m_237113_(sender.m_7755_().getString() + " is already in a trade."));
            return;
        }

        TradeSession session = new TradeSession(senderUUID, accepter.m_20148_());
        // Registered under both UUIDs before any screen opens, so a confirm or cancel from either
        // side finds the session.
        activeSessions.put(senderUUID,        session);
        activeSessions.put(accepter.m_20148_(), session);

        // Open a trade screen for each player.
        // otherPlayerName is passed via the extra buffer so the menu always
        // shows the correct name.
        final String accepterName = accepter.m_7755_().getString();
        final String senderName   = sender.m_7755_().getString();

        // Each player's menu, title and extra buffer carry the other player's name: the sender
        // sees the accepter's name and the accepter sees the sender's.
        NetworkHooks.openScreen(sender,
                new MenuProvider() {
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        return new TradeMenu(id, inv, accepterName);
                    }
                    public Component m_5446_() {
                        return Component.m_237113_("Trade with " + accepterName);
                    }
                },
                buf -> buf.m_130070_(accepterName)
        );

        NetworkHooks.openScreen(accepter,
                new MenuProvider() {
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        return new TradeMenu(id, inv, senderName);
                    }
                    public Component m_5446_() {
                        return Component.m_237113_("Trade with " + senderName);
                    }
                },
                buf -> buf.m_130070_(senderName)
        );
    }

    public static void declineTradeRequest(ServerPlayer decliner) {
        UUID senderUUID = pendingRequests.remove(decliner.m_20148_());
        if (senderUUID == null) {
            decliner.m_213846_(Component.m_237113_("No pending trade request."));
            return;
        }
        decliner.m_213846_(Component.m_237113_("Trade request declined."));
        ServerPlayer sender = decliner.m_9236_().m_7654_()
                .m_6846_().m_11259_(senderUUID);
        if (sender != null) {
            sender.m_213846_(Component.m_237113_(
                    decliner.m_7755_().getString() + " declined your trade request."));
        }
    }

    // ---------------------------------------------------------------------------
    // Confirm / Cancel
    // ---------------------------------------------------------------------------

    public static void confirmTrade(ServerPlayer player, long offerAmount) {
        TradeSession session = activeSessions.get(player.m_20148_());
        if (session == null) {
            player.m_213846_(Component.m_237113_("You are not in an active trade."));
            return;
        }
        // Negative amounts are refused, but a zero offer is allowed, so one side can give without
        // receiving.
        if (offerAmount < 0) {
            player.m_213846_(Component.m_237113_("Invalid amount."));
            return;
        }

        // Checked now for quick feedback; executeTrade reads both balances again because they can
        // change between the two confirms.
        long playerBalance = CurrencyManager.getBalance(
                player.m_9236_().m_7654_(), player.m_20148_());
        if (offerAmount > playerBalance) {
            player.m_213846_(Component.m_237113_(
                    "Insufficient Micro! You have " + playerBalance +
                    " but offered " + offerAmount + "."));
            return;
        }

        // Stored before the completion check so that bothConfirmed sees this offer.
        session.setOffer(player.m_20148_(), offerAmount);
        player.m_213846_(Component.m_237113_(
                "Offer locked in: " + offerAmount + " Micro. Waiting for the other player..."));

        // Notify the other player
        UUID otherUUID = session.getOther(player.m_20148_());
        ServerPlayer other = player.m_9236_().m_7654_()
                .m_6846_().m_11259_(otherUUID);
        if (other != null) {
            other.m_213846_(Component.m_237113_(
                    player.m_7755_().getString() + " has confirmed their offer of " +
                    offerAmount + " Micro."));
        }

        // Whichever confirm completes the pair is the call that runs the swap.
        if (session.bothConfirmed()) {
            executeTrade(player.m_9236_().m_7654_(), session);
        }
    }

    public static void cancelTrade(ServerPlayer player) {
        // With no session this returns without a message, which absorbs repeat cancels such as the
        // two that a single Cancel click on the client sends.
        TradeSession session = activeSessions.remove(player.m_20148_());
        if (session == null) return;
        UUID otherUUID = session.getOther(player.m_20148_());
        // Both keys go so that neither player stays bound to the ended session.
        activeSessions.remove(otherUUID);

        player.m_213846_(Component.m_237113_("Trade cancelled."));
        ServerPlayer other = player.m_9236_().m_7654_().m_6846_().m_11259_(otherUUID);
        if (other != null) {
            other.m_213846_(Component.m_237113_(
                    player.m_7755_().getString() + " cancelled the trade."));
            other.m_6915_();
        }
    }

    public static void onPlayerDisconnect(UUID playerUUID, MinecraftServer server) {
        // Only a request aimed at the leaver is dropped; one the leaver sent stays under its
        // target's key until acceptTradeRequest finds the sender offline or declineTradeRequest
        // removes it.
        pendingRequests.remove(playerUUID);
        TradeSession session = activeSessions.remove(playerUUID);
        if (session != null) {
            UUID otherUUID = session.getOther(playerUUID);
            activeSessions.remove(otherUUID);
            ServerPlayer other = server.m_6846_().m_11259_(otherUUID);
            if (other != null) {
                other.m_213846_(Component.m_237113_(
                        "The other player disconnected. Trade cancelled."));
                other.m_6915_();
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------

    private static void executeTrade(MinecraftServer server, TradeSession session) {
        UUID   p1     = session.getPlayer1UUID();
        UUID   p2     = session.getPlayer2UUID();
        long   offer1 = session.getPlayer1Offer();
        long   offer2 = session.getPlayer2Offer();

        long bal1 = CurrencyManager.getBalance(server, p1);
        long bal2 = CurrencyManager.getBalance(server, p2);

        // Both balances must still cover their offers. Example: bal1 100, offer1 30, bal2 50,
        // offer2 10 gives p1 100 − 30 + 10 = 80 and p2 50 − 10 + 30 = 70, so the total of 150 is
        // unchanged.
        if (bal1 >= offer1 && bal2 >= offer2) {
            CurrencyManager.setBalance(server, p1, bal1 - offer1 + offer2);
            CurrencyManager.setBalance(server, p2, bal2 - offer2 + offer1);

            ServerPlayer sp1 = server.m_6846_().m_11259_(p1);
            ServerPlayer sp2 = server.m_6846_().m_11259_(p2);

            Component success = Component.m_237113_(
                    "Trade complete! Sent " + offer1 + " Micro, received " + offer2 + " Micro.");
            // Each online player gets the amounts from their own side, a balance sync and m_6915_;
            // the balance of an offline player is still set above.
            if (sp1 != null) { sp1.m_213846_(success); CurrencyManager.syncToClient(sp1); sp1.m_6915_(); }

            Component success2 = Component.m_237113_(
                    "Trade complete! Sent " + offer2 + " Micro, received " + offer1 + " Micro.");
            if (sp2 != null) { sp2.m_213846_(success2); CurrencyManager.syncToClient(sp2); sp2.m_6915_(); }
        } else {
            // On failure no balance changes and m_6915_ is not called; the players only get the
            // message.
            ServerPlayer sp1 = server.m_6846_().m_11259_(p1);
            ServerPlayer sp2 = server.m_6846_().m_11259_(p2);
            Component failMsg = Component.m_237113_("Trade failed: insufficient balance.");
            if (sp1 != null) sp1.m_213846_(failMsg);
            if (sp2 != null) sp2.m_213846_(failMsg);
        }

        // Runs on both branches, so a failed trade also ends the session and the players need a
        // new request to try again.
        activeSessions.remove(p1);
        activeSessions.remove(p2);
    }

    private static ServerPlayer findTarget(ServerPlayer sender) {
        double maxDist = 6.0;
        ServerPlayer best = null;
        // bestDist starts at 7, above the limit, so the first player found within 6 always wins
        // the first comparison.
        double bestDist = maxDist + 1;
        for (ServerPlayer other : ((ServerLevel) sender.m_9236_()).m_6907_()) {
            // Skips the sender by identity; when two players are at the same distance, the one met
            // first is kept.
            if (other == sender) continue;
            double dist = sender.m_20270_(other);
            if (dist <= maxDist && dist < bestDist) {
                bestDist = dist;
                best = other;
            }
        }
        return best;
    }
}
