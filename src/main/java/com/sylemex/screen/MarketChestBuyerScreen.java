/*
 * Draws the non-owner's Market Chest view and turns a typed quantity into a transaction request.
 * Init builds a digit-only quantity field and one action button whose label comes from the synced
 * mode ordinal. Clicking the button parses the field, raises the value to at least 1, sends the
 * chest position and quantity to the server and closes the screen. Each frame fills the panel and
 * slot frames, then draws the header, owner, item name, price and stock read through the menu's
 * accessors. While the quantity field has focus, key presses go to it first.
 */
package com.sylemex.screen;

import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.MarketChestTransactPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side screen for a non-owner viewing the Market Chest.
 *
 * <p>Shows the chest mode, owner, item, price and stock, with a quantity field
 * and a Buy/Sell button above the player inventory (176×190).</p>
 */
public class MarketChestBuyerScreen extends AbstractContainerScreen<MarketChestBuyerMenu> {

    private static final ResourceLocation INVENTORY_TEXTURE =
        new ResourceLocation("minecraft", "textures/gui/container/inventory.png");

    private EditBox quantityField;
    private Button actionButton;

    public MarketChestBuyerScreen(MarketChestBuyerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 190;
        // Puts the inventory label at 190 - 94 = 96, six pixels above the first inventory row,
        // which the menu places at y=102.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Quantity input field
        quantityField = new EditBox(
            this.f_96547_,
            this.f_97735_ + 80,
            this.f_97736_ + 54,
            50, 14,
            Component.m_237113_("Qty")
        );
        // Six digits cap the value at 999999, so Integer.parseInt in doAction cannot overflow. The
        // filter still allows an empty string, and that is the case where the parse fails.
        quantityField.m_94199_(6);
        quantityField.m_94144_("1");
        quantityField.m_94153_(s -> s.isEmpty() || s.matches("\\d+"));
        this.m_142416_(quantityField);

        // Action button (Buy or Sell depending on mode)
        boolean isSellMode = f_97732_.getModeOrdinal() == 0; // SELL
        // Ordinal 0 is read as SELL, and the owner selling means the viewer buys, so the label
        // names the viewer's side. It is chosen only when init runs, not on each frame.
        String actionLabel = isSellMode ? "Buy" : "Sell";
        actionButton = Button.m_253074_(Component.m_237113_(actionLabel), btn -> doAction())
            .m_252987_(this.f_97735_ + 134, this.f_97736_ + 52, 34, 16)
            .m_253136_();
        this.m_142416_(actionButton);
    }

    private void doAction() {
        int qty = 1;
        // An empty field leaves qty at 1. A field holding "0" parses to 0, and the next line
        // raises it to 1.
        try { qty = Integer.parseInt(quantityField.m_94155_()); } catch (NumberFormatException ignored) {}
        qty = Math.max(1, qty);
        ModNetworking.CHANNEL.sendToServer(
            new MarketChestTransactPayload(f_97732_.getBlockPos(), qty));
        // Close the screen once the request is sent
        this.m_7379_();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Translucent grey border first, then an opaque fill inset by one pixel on every side.
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xC0C0C0C0);
        graphics.m_280509_(f_97735_ + 1, f_97736_ + 1, f_97735_ + f_97726_ - 1, f_97736_ + f_97727_ - 1, 0xFF8B8B8B);
        // Player inventory slot backgrounds
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col) {
                // Frames use the same positions as the menu's slots: 8 + col*18 and 102 + row*18,
                // with the hotbar at 160. For example, col 2, row 1 gives (44, 120). Each frame is
                // a dark 18×18 square with a lighter 16×16 square inside.
                int sx = f_97735_ + 8 + col * 18, sy = f_97736_ + 102 + row * 18;
                graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
                graphics.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            }
        for (int col = 0; col < 9; ++col) {
            int sx = f_97735_ + 8 + col * 18, sy = f_97736_ + 160;
            graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
            graphics.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super draws the background, slots and widgets first, so the text below lands on top.
        // Coordinates in this method are screen-absolute, hence the f_97735_ and f_97736_ offsets.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        boolean isSellMode = f_97732_.getModeOrdinal() == 0;
        String modeStr = isSellMode ? "SELL" : "BUY";

        // Header
        graphics.m_280056_(this.f_96547_, "Market Chest [" + modeStr + "]", f_97735_ + 8, f_97736_ + 8, 0x404040, false);
        graphics.m_280056_(this.f_96547_, "Owner: " + f_97732_.getOwnerName(), f_97735_ + 8, f_97736_ + 20, 0x404040, false);

        // Price + stock row
        long price = f_97732_.getPricePerItem();
        // Stock is a synced count, while the menu rebuilds the price above from its two 32-bit
        // halves.
        int stock = f_97732_.getStockCount();
        ItemStack displayItem = f_97732_.getDisplayItem();

        if (isSellMode) {
            graphics.m_280056_(this.f_96547_, "For Sale:", f_97735_ + 8, f_97736_ + 32, 0x404040, false);
            // The item name starts at x+28 and is drawn only for a non-empty stack, so with no
            // item the label stands alone.
            if (!displayItem.m_41619_())
                graphics.m_280056_(this.f_96547_, displayItem.m_41786_().getString(), f_97735_ + 28, f_97736_ + 32, 0x000000, false);
            graphics.m_280056_(this.f_96547_, "Stock: " + stock, f_97735_ + 8, f_97736_ + 44, 0x404040, false);
            graphics.m_280056_(this.f_96547_, "Price: " + price + " Micro each", f_97735_ + 8, f_97736_ + 56, 0x404040, false);
            graphics.m_280056_(this.f_96547_, "Qty:", f_97735_ + 54, f_97736_ + 57, 0x404040, false);
        } else {
            graphics.m_280056_(this.f_96547_, "Wants to buy:", f_97735_ + 8, f_97736_ + 32, 0x404040, false);
            if (!displayItem.m_41619_())
                graphics.m_280056_(this.f_96547_, displayItem.m_41786_().getString(), f_97735_ + 28, f_97736_ + 32, 0x000000, false);
            graphics.m_280056_(this.f_96547_, "Paying: " + price + " Micro each", f_97735_ + 8, f_97736_ + 44, 0x404040, false);
            graphics.m_280056_(this.f_96547_, "Qty:", f_97735_ + 54, f_97736_ + 57, 0x404040, false);
        }

        // Tooltips are drawn last so they cover the text above.
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Replaces the default labels. Coordinates here are relative to the panel, and only the
        // inventory label is drawn because the header is drawn in m_88315_.
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, 0x404040, false);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the field has focus it gets keys first, so typing is not taken as inventory
        // shortcuts; only Escape (256) still reaches the screen.
        if (quantityField.m_93696_()) {
            return quantityField.m_7933_(keyCode, scanCode, modifiers)
                || keyCode != 256 || super.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
