/*
 * Registers the chat commands for the Micro currency: a balance query and a player-to-player
 * payment under one root, plus two standalone commands that answer a pending trade request.
 * Balance and payment go through CurrencyManager, which reads and writes the server's saved
 * balances. After a successful payment both players are sent their new balance, so their HUD
 * matches the stored value. Each handler returns 1 when it acts and 0 when it refuses, which is
 * the usual Brigadier result count.
 */
package com.sylemex.command;

import com.sylemex.currency.CurrencyManager;
import com.sylemex.trade.TradeManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class MicroCommands {

    /**
     * The pay amount argument has a lower bound of 1, so the parser rejects zero or negative
     * amounts before executePay runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("micro")
            .then(Commands.m_82127_("balance")
                .executes(ctx -> executeBalance(ctx.getSource())))
            .then(Commands.m_82127_("pay")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                        .executes(ctx -> executePay(
                            ctx.getSource(),
                            EntityArgument.m_91474_(ctx, "player"),
                            LongArgumentType.getLong(ctx, "amount")
                        ))))));

        dispatcher.register(Commands.m_82127_("microaccept")
            .executes(ctx -> {
                // Only a player can answer a trade request; any other source is skipped yet still
                // reports 1.
                ServerPlayer player = ctx.getSource().m_230896_();
                if (player != null) {
                    TradeManager.acceptTradeRequest(player);
                }
                return 1;
            }));

        dispatcher.register(Commands.m_82127_("microdecline")
            .executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_230896_();
                if (player != null) {
                    TradeManager.declineTradeRequest(player);
                }
                return 1;
            }));
    }

    /**
     * Any exception while resolving the caller or reading the balance is reported as a non-player
     * source.
     */
    private static int executeBalance(CommandSourceStack source) {
        try {
            ServerPlayer player = source.m_81375_();
            long balance = CurrencyManager.getBalance(source.m_81377_(), player.m_20148_());
            source.m_288197_(() -> Component.m_237113_("Your balance: " + balance + " Micro"), false);
            return 1;
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("This command can only be used by players."));
            return 0;
        }
    }

    private static int executePay(CommandSourceStack source, ServerPlayer target, long amount) {
        try {
            ServerPlayer sender = source.m_81375_();
            // Comparing UUIDs makes the check independent of which ServerPlayer objects are passed
            // in.
            if (sender.m_20148_().equals(target.m_20148_())) {
                source.m_81352_(Component.m_237113_("You cannot pay yourself."));
                return 0;
            }
            // A false result means the sender's stored balance is below the amount, and in that
            // case no balance changes.
            boolean success = CurrencyManager.transfer(source.m_81377_(), sender.m_20148_(), target.m_20148_(), amount);
            if (!success) {
                source.m_81352_(Component.m_237113_("Insufficient Micro balance."));
                return 0;
            }
            // Both sides are synced only after the transfer succeeded, so a refused payment sends
            // no packets.
            CurrencyManager.syncToClient(sender);
            CurrencyManager.syncToClient(target);
            source.m_288197_(() -> Component.m_237113_("Paid " + amount + " Micro to " + target.m_7755_().getString() + "."), false);
            target.m_213846_(Component.m_237113_(sender.m_7755_().getString() + " sent you " + amount + " Micro."));
            return 1;
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("This command can only be used by players."));
            return 0;
        }
    }
}
