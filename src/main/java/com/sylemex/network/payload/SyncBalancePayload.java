/*
 * Carries one long balance from server to client, where the handler stores it in
 * ClientCurrencyData. Encode and decode each handle only that long.
 */
package com.sylemex.network.payload;

import com.sylemex.hud.ClientCurrencyData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server -> Client: sync the player's Micro balance. */
public class SyncBalancePayload {

    private final long balance;

    public SyncBalancePayload(long balance) {
        this.balance = balance;
    }

    // ---- Serialisation ----

    public static void encode(SyncBalancePayload msg, FriendlyByteBuf buf) {
        buf.m_130103_(msg.balance);
    }

    public static SyncBalancePayload decode(FriendlyByteBuf buf) {
        return new SyncBalancePayload(buf.m_130258_());
    }

    // ---- Handler (runs on CLIENT) ----

    public static void handle(SyncBalancePayload msg, NetworkEvent.Context ctx) {
        // Queued so the stored balance changes on the client's main thread rather than the network
        // thread.
        ctx.enqueueWork(() -> {
            ClientCurrencyData.setBalance(msg.balance);
        });
        ctx.setPacketHandled(true);
    }
}
