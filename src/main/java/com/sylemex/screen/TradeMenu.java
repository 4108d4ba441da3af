package com.sylemex.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu for the trade screen.
 *
 * <p>A thin container without slots that carries the name of the other
 * trading player.</p>
 */
public class TradeMenu extends AbstractContainerMenu {

    private final String otherPlayerName;

    // ---- Client factory (reads the other player's name from the buffer) ----

    public static TradeMenu createClient(int containerId, Inventory playerInventory,
                                         FriendlyByteBuf data) {
        // The buffer must hold exactly the name the server wrote, read in the same order.
        String otherName = data.m_130277_();
        return new TradeMenu(containerId, playerInventory, otherName);
    }

    // ---- Shared constructor ----

    public TradeMenu(int containerId, Inventory playerInventory, String otherPlayerName) {
        // No slots are added, so this menu only carries the name; item moves are not handled here.
        super(ModMenuTypes.TRADE_MENU.get(), containerId);
        this.otherPlayerName = otherPlayerName;
    }

    public String getOtherPlayerName() {
        return otherPlayerName;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click does nothing since there are no slots.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always valid
        return true;
    }
}
