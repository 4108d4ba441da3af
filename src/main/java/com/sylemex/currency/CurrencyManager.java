/*
 * Static facade over MicroSavedData. Each call fetches the server's shared balance store and
 * delegates to it, so a running server with a loaded overworld is needed. syncToClient reads one
 * player's current balance and sends it only to that player's client over the mod channel.
 */
package com.sylemex.currency;

import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.SyncBalancePayload;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class CurrencyManager {

    public static long getBalance(MinecraftServer server, UUID playerUUID) {
        MicroSavedData data = MicroSavedData.getOrCreate(server);
        return data.getBalance(playerUUID);
    }

    public static void initAccount(MinecraftServer server, UUID playerUUID) {
        MicroSavedData data = MicroSavedData.getOrCreate(server);
        data.initAccount(playerUUID);
    }

    public static boolean hasAccount(MinecraftServer server, UUID playerUUID) {
        MicroSavedData data = MicroSavedData.getOrCreate(server);
        return data.hasAccount(playerUUID);
    }

    public static void setBalance(MinecraftServer server, UUID playerUUID, long balance) {
        MicroSavedData data = MicroSavedData.getOrCreate(server);
        data.setBalance(playerUUID, balance);
    }

    public static boolean transfer(MinecraftServer server, UUID from, UUID to, long amount) {
        MicroSavedData data = MicroSavedData.getOrCreate(server);
        return data.transfer(from, to, amount);
    }

    public static void syncToClient(ServerPlayer player) {
        // The server is taken from the player's own level, so callers need not pass it.
        long balance = getBalance(player.m_9236_().m_7654_(), player.m_20148_());
        ModNetworking.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new SyncBalancePayload(balance)
        );
    }

    /**
     * Reads first and then writes. For example, a current balance of 500 with an amount of -700
     * gives -200, which setBalance stores as 0.
     */
    public static void addBalance(MinecraftServer server, UUID playerUUID, long amount) {
        long current = getBalance(server, playerUUID);
        setBalance(server, playerUUID, current + amount);
    }
}
