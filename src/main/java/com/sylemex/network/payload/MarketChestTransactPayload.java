/*
 * Carries a chest position and a quantity from a visiting player to the server, where the handler
 * trades items for Micro with a Market Chest's owner. The chest's mode picks the direction. In
 * SELL mode, handleBuy moves stock from the chest to the visitor and Micro from the visitor to the
 * owner. In any other mode, handleSell moves matching items from the visitor to an online owner
 * and Micro from the owner to the visitor. Both paths cap the quantity by what is available,
 * reject prices whose total would overflow a long, and check the payer's balance before moving
 * anything.
 */
package com.sylemex.network.payload;

import com.sylemex.block.entity.MarketChestBlockEntity;
import com.sylemex.currency.CurrencyManager;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/** Sent from a visiting player to buy from or sell to the Market Chest. */
public class MarketChestTransactPayload {

    private final BlockPos pos;
    private final int quantity; // number of items

    public MarketChestTransactPayload(BlockPos pos, int quantity) {
        this.pos = pos;
        this.quantity = quantity;
    }

    // ---- Serialisation ----

    public static void encode(MarketChestTransactPayload msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130130_(msg.quantity);
    }

    public static MarketChestTransactPayload decode(FriendlyByteBuf buf) {
        return new MarketChestTransactPayload(buf.m_130135_(), buf.m_130242_());
    }

    // ---- Server handler ----

    public static void handle(MarketChestTransactPayload msg, NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer buyer = ctx.getSender();
            if (buyer == null) {
                return;
            }

            ServerLevel level = (ServerLevel) buyer.m_9236_();
            BlockEntity blockEntity = level.m_7702_(msg.pos);

            if (blockEntity instanceof MarketChestBlockEntity chest) {
                // Owner cannot trade with their own chest.
                if (buyer.m_20148_().equals(chest.getOwnerUUID())) {
                    return;
                }

                // Runs after the self-trade check, and a chest with no owner stops here, so no
                // trade proceeds without a party to pay or be paid.
                UUID ownerUUID = chest.getOwnerUUID();
                if (ownerUUID == null) {
                    return;
                }

                // Zero or negative quantities become 1, so a quantity of -5 trades one item.
                int qty = Math.max(1, msg.quantity);

                // In SELL mode the owner sells, so the visitor buys. In BUY mode the visitor
                // sells.
                if (chest.getMode() == MarketChestBlockEntity.ChestMode.SELL) {
                    handleBuy(buyer, chest, ownerUUID, qty, level, msg.pos);
                } else {
                    handleSell(buyer, chest, ownerUUID, qty, level, msg.pos);
                }
            }
        });
        ctx.setPacketHandled(true);
    }

    // ---- Buy logic (mode = SELL: buyer pays, receives items from chest) ----

    private static void handleBuy(ServerPlayer buyer, MarketChestBlockEntity chest,
                                   UUID ownerUUID, int qty, ServerLevel level, BlockPos pos) {
        // Resolve the item template from the first occupied slot.
        ItemStack template = ItemStack.f_41583_;
        // Only the first non-empty slot decides what is sold, copied with a count of 1. A chest
        // holding several kinds of item sells only the kind found first, and stock is then counted
        // and removed for that template.
        for (int i = 0; i < MarketChestBlockEntity.INVENTORY_SIZE; i++) {
            if (!chest.m_8020_(i).m_41619_()) {
                template = chest.m_8020_(i).m_255036_(1);
                break;
            }
        }

        if (template.m_41619_()) {
            buyer.m_213846_(Component.m_237113_("This chest has no items for sale."));
            return;
        }

        int available = chest.countStock(template);
        // Purchases are capped by stock: asking for 64 with 10 in stock buys 10.
        int toBuy = Math.min(qty, available);

        if (toBuy <= 0) {
            buyer.m_213846_(Component.m_237113_("Out of stock!"));
            return;
        }

        long price = chest.getPricePerItem();
        // Guards against overflow before multiplying. With a price of 4,000,000,000,000,000,000,
        // Long.MAX_VALUE / price is 2, so buying 3 is refused. A price of 0 skips the division and
        // makes the items free.
        if (price < 0 || (price > 0 && toBuy > Long.MAX_VALUE / price)) {
            buyer.m_213846_(Component.m_237113_("This chest has an invalid price."));
            return;
        }

        long totalCost = price * toBuy;
        long buyerBalance = CurrencyManager.getBalance(buyer.m_9236_().m_7654_(), buyer.m_20148_());

        // The balance check comes before any stock is removed, so a buyer short of Micro leaves
        // the chest untouched.
        if (buyerBalance < totalCost) {
            buyer.m_213846_(Component.m_237113_(
                    "Not enough Micro! Need " + totalCost + ", have " + buyerBalance + "."));
            return;
        }

        // Deduct items from chest.
        chest.removeStock(template, toBuy);

        // Give items to buyer.
        ItemStack toGive = template.m_255036_(toBuy);
        if (!buyer.m_150109_().m_36054_(toGive)) {
            buyer.m_36176_(toGive, false); // drop if full
        }

        // Transfer Micro: buyer -> owner.
        CurrencyManager.transfer(buyer.m_9236_().m_7654_(), buyer.m_20148_(), ownerUUID, totalCost);
        // Both clients are refreshed after the transfer, the owner only when online.
        CurrencyManager.syncToClient(buyer);
        ServerPlayer owner = level.m_7654_().m_6846_().m_11259_(ownerUUID);
        if (owner != null) {
            CurrencyManager.syncToClient(owner);
        }

        buyer.m_213846_(Component.m_237113_(
                "Bought " + toBuy + "x " + template.m_41786_().getString() + " for " + totalCost + " Micro."));

        // Stock changed, so the chest is marked changed and a block update is sent for its
        // position.
        chest.m_6596_();
        level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
    }

    // ---- Sell logic (mode = BUY: player brings items, chest owner pays player) ----

    private static void handleSell(ServerPlayer seller, MarketChestBlockEntity chest,
                                    UUID ownerUUID, int qty, ServerLevel level, BlockPos pos) {
        // Sell orders use the chest's configured template instead of scanning its slots.
        ItemStack template = chest.getItemTemplate();
        if (template.m_41619_()) {
            seller.m_213846_(Component.m_237113_("This chest has not configured a buy order yet."));
            return;
        }

        // Get owner for payment.
        ServerPlayer owner = level.m_7654_().m_6846_().m_11259_(ownerUUID);
        // Items and payment go straight to the owner, so an offline owner blocks every sell order.
        if (owner == null) {
            seller.m_213846_(Component.m_237113_("The owner must be online to accept sell orders."));
            return;
        }

        // Count how many matching items the seller holds.
        int sellerHas = 0;
        // Sums matching stacks across the seller's inventory: stacks of 40 and 30 give sellerHas =
        // 70.
        for (int i = 0; i < seller.m_150109_().m_6643_(); i++) {
            ItemStack stack = seller.m_150109_().m_8020_(i);
            if (ItemStack.m_150942_(stack, template)) {
                sellerHas += stack.m_41613_();
            }
        }

        // Capped by what the seller holds: asking for 100 while holding 70 sells 70.
        int toSell = Math.min(qty, sellerHas);
        if (toSell <= 0) {
            seller.m_213846_(Component.m_237113_(
                    "You don't have any " + template.m_41786_().getString() + " to sell."));
            return;
        }

        long price = chest.getPricePerItem();
        if (price < 0 || (price > 0 && toSell > Long.MAX_VALUE / price)) {
            seller.m_213846_(Component.m_237113_("This chest has an invalid price."));
            return;
        }

        long totalPayout = price * toSell;
        long ownerBalance = CurrencyManager.getBalance(seller.m_9236_().m_7654_(), ownerUUID);

        // The owner's balance is checked before any items leave the seller, so a failed payment
        // changes nothing.
        if (ownerBalance < totalPayout) {
            seller.m_213846_(Component.m_237113_("The owner doesn't have enough Micro to pay."));
            return;
        }

        // Remove items from seller's inventory.
        int remaining = toSell;
        // Takes items slot by slot from the start until toSell is met. With stacks of 40 and 30
        // and toSell 50, the first stack empties and the second drops to 20.
        for (int i = 0; i < seller.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = seller.m_150109_().m_8020_(i);
            if (ItemStack.m_150942_(stack, template)) {
                int take = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(take);
                remaining -= take;
            }
        }

        // Give the items to the owner; drop them at the owner's feet if the inventory is full.
        ItemStack received = template.m_255036_(toSell);
        if (!owner.m_150109_().m_36054_(received)) {
            owner.m_36176_(received, false);
            owner.m_213846_(Component.m_237113_("Inventory full - items dropped at your feet!"));
        }

        // Transfer Micro: owner -> seller.
        CurrencyManager.transfer(seller.m_9236_().m_7654_(), ownerUUID, seller.m_20148_(), totalPayout);
        CurrencyManager.syncToClient(seller);
        CurrencyManager.syncToClient(owner);

        seller.m_213846_(Component.m_237113_(
                "Sold " + toSell + "x " + template.m_41786_().getString() + " for " + totalPayout + " Micro."));
        owner.m_213846_(Component.m_237113_(
                seller.m_7755_().getString() + " sold you " + toSell + "x " +
                template.m_41786_().getString() + " for " + totalPayout + " Micro."));

        // Only a block update is sent, because a sell leaves the chest's contents as they were.
        level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
    }
}
