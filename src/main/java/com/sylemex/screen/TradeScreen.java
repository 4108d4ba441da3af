/*
 * Client window for a two-player currency trade: the player types a whole-number amount, Confirm
 * sends it to the server once as a TradeConfirmPayload and locks the controls, and Cancel, or
 * closing the window before confirming, sends a TradeCancelPayload. The confirmed flag is the
 * state that the click handlers, the close override and rendering all share. It blocks a second
 * confirm, stops the close path from cancelling once an offer is sent, and turns on the waiting
 * notice. The other player's name comes from the menu and the balance from ClientCurrencyData, and
 * both are read again on every frame.
 */
package com.sylemex.screen;

import com.sylemex.hud.ClientCurrencyData;
import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.TradeCancelPayload;
import com.sylemex.network.payload.TradeConfirmPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-side GUI for the trade screen.
 * Layout (220 × 120):
 *   Title "Trade with: <name>" + balance      y = 10, 24
 *   Amount label                              y = 38
 *   EditBox (amount to send)                  y = 50
 *   Confirm / Cancel buttons                  y = 78
 */
public class TradeScreen extends AbstractContainerScreen<TradeMenu> {

    private EditBox amountField;
    private Button  confirmBtn;
    private Button  cancelBtn;
    /**
     * Set only by doConfirm after the payload is sent and never cleared here, so one screen
     * instance sends at most one confirm.
     */
    private boolean confirmed = false;

    public TradeScreen(TradeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // 220 and 120 match the layout size in the class comment, and m_7286_ uses them as the far
        // edges of the panel.
        this.f_97726_ = 220;
        this.f_97727_ = 120;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // EditBox for amount (label is drawn above it in render())
        amountField = new EditBox(f_96547_, f_97735_ + 10, f_97736_ + 50, 120, 18,
                Component.m_237113_("Amount"));
        amountField.m_94199_(15);
        amountField.m_94144_("0");
        // Only empty text or plain digits get in, so no sign or letter can reach doConfirm; empty
        // text is allowed so the field can be cleared while typing.
        amountField.m_94153_(s -> s.isEmpty() || s.matches("\\d+"));
        m_142416_(amountField);

        // Confirm button
        confirmBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Confirm"), btn -> doConfirm())
                        .m_252987_(f_97735_ + 10, f_97736_ + 78, 80, 20)
                        .m_253136_()
        );

        // Cancel button
        cancelBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Cancel"), btn -> doCancel())
                        .m_252987_(f_97735_ + 130, f_97736_ + 78, 80, 20)
                        .m_253136_()
        );
    }

    private void doConfirm() {
        if (confirmed) {
            f_96541_.f_91074_.m_5661_(Component.m_237113_("You already confirmed your offer."), false);
            return;
        }
        long amount;
        try {
            // Empty text and digit strings too long for a long both throw here and fall back to 0,
            // so an empty field sends an offer of 0.
            amount = Long.parseLong(amountField.m_94155_());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // The filter already rules out a minus sign, and this clamp keeps the sent amount at zero
        // or above in any case.
        amount = Math.max(0, amount);
        ModNetworking.CHANNEL.sendToServer(new TradeConfirmPayload(amount));
        // Set after the send, so m_7379_ no longer sends a cancel when the window closes and the
        // offer stays standing on the server.
        confirmed = true;
        // The button's f_93623_ flag and the field are both switched off so the shown amount stays
        // the one that was sent.
        confirmBtn.f_93623_ = false;
        amountField.m_94186_(false);
    }

    private void doCancel() {
        // While confirmed is false, m_7379_ below also sends a cancel, so one click sends two; the
        // server's cancelTrade finds no session the second time and returns.
        ModNetworking.CHANNEL.sendToServer(new TradeCancelPayload());
        m_7379_();
    }

    @Override
    public void m_7379_() {
        if (!confirmed) {
            // Clicking X or pressing Escape before confirming = cancel the trade
            ModNetworking.CHANNEL.sendToServer(new TradeCancelPayload());
        }
        super.m_7379_();
    }

    // ---------------------------------------------------------------------------
    // Rendering
    // ---------------------------------------------------------------------------

    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        // Background with border
        gg.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xC8C8C8C8);
        // Three nested fills inset by 0, 1 and 4 pixels give a 1-pixel outer edge, a 3-pixel grey
        // band and a 212 × 112 inner panel.
        gg.m_280509_(f_97735_ + 1, f_97736_ + 1, f_97735_ + f_97726_ - 1, f_97736_ + f_97727_ - 1, 0xFF8B8B8B);
        gg.m_280509_(f_97735_ + 4, f_97736_ + 4, f_97735_ + f_97726_ - 4, f_97736_ + f_97727_ - 4, 0xFFC6C6C6);
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // The parent draws first, so the text below lands on top of the background and widgets.
        super.m_88315_(gg, mouseX, mouseY, partialTick);

        String otherName = f_97732_.getOtherPlayerName();
        gg.m_280056_(f_96547_, "Trade with: " + otherName, f_97735_ + 10, f_97736_ + 10, 0x404040, false);

        long myBalance = ClientCurrencyData.getBalance();
        gg.m_280056_(f_96547_, "Your balance: " + myBalance + " Micro", f_97735_ + 10, f_97736_ + 24, 0x000000, false);
        gg.m_280056_(f_96547_, "Amount to send:", f_97735_ + 10, f_97736_ + 38, 0x404040, false);

        if (confirmed) {
            // x = 140 sits to the right of the amount field, which spans x = 10 to 130.
            gg.m_280056_(f_96547_, "Waiting for other player...", f_97735_ + 140, f_97736_ + 54, 0xFF8800, false);
        }

        m_280072_(gg, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
        // Labels are drawn in render() — override prevents AbstractContainerScreen
        // from drawing its default labels.
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the field has focus it handles the key first and keeps all but Escape (256); this
        // stops typing in it from being taken by the parent screen.
        if (amountField.m_93696_()) {
            // Example: for Escape (256), if the field does not use it, the first two terms are
            // false and super decides; any other key returns true even when the field ignored it.
            return amountField.m_7933_(keyCode, scanCode, modifiers) || keyCode != 256
                    || super.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
