/*
 * Carries a chest position, a mode number and a price from client to server. There the handler
 * applies them to a Market Chest block entity only if the sender owns it and the price is not
 * negative. Encoding and decoding use the same field order: position, mode, price.
 */
package com.sylemex.network.payload;

import com.sylemex.block.entity.MarketChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/** Sent from the owner to save mode + price on the MarketChestBlockEntity. */
public class MarketChestSaveConfigPayload {

    private final BlockPos pos;
    private final int mode;     // 1 = BUY, anything else = SELL
    private final long price;

    public MarketChestSaveConfigPayload(BlockPos pos, int mode, long price) {
        this.pos = pos;
        this.mode = mode;
        this.price = price;
    }

    // ---- Serialisation ----

    public static void encode(MarketChestSaveConfigPayload msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130130_(msg.mode);
        buf.m_130103_(msg.price);
    }

    public static MarketChestSaveConfigPayload decode(FriendlyByteBuf buf) {
        return new MarketChestSaveConfigPayload(buf.m_130135_(), buf.m_130242_(), buf.m_130258_());
    }

    // ---- Server handler ----

    public static void handle(MarketChestSaveConfigPayload msg, NetworkEvent.Context ctx) {
        // Queued so the block entity is read and changed on the server's main thread rather than
        // the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A null sender ends the work with no effect.
            if (player == null) {
                return;
            }

            Level level = player.m_9236_();
            BlockEntity blockEntity = level.m_7702_(msg.pos);

            // A position with no block entity, or with another kind of block entity, is ignored
            // without any message.
            if (blockEntity instanceof MarketChestBlockEntity chest) {
                // Only the owner may persist configuration.
                if (!player.m_20148_().equals(chest.getOwnerUUID())) {
                    return;
                }

                // Zero passes this check, so an owner can set a price of nothing per item.
                if (msg.price < 0) {
                    player.m_213846_(Component.m_237113_("Price cannot be negative."));
                    return;
                }

                // Any mode other than 1 maps to SELL, so both 0 and 2 save SELL.
                chest.setMode(msg.mode == 1 ? MarketChestBlockEntity.ChestMode.BUY : MarketChestBlockEntity.ChestMode.SELL);
                chest.setPricePerItem(msg.price);
                chest.m_6596_(); // setChanged

                // Send the block update to clients
                level.m_7260_(msg.pos, level.m_8055_(msg.pos), level.m_8055_(msg.pos), 3);

                player.m_213846_(Component.m_237113_("Market Chest configuration saved!"));
            }
        });
        ctx.setPacketHandled(true);
    }
}
