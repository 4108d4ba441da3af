package com.sylemex.screen;

import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.MarketChestSaveConfigPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-side screen for the Market Chest owner.
 *
 * <p>Layout (176×258, background drawn via fills):
 * <pre>
 * y=6:    "Market Chest  [Owner]"
 * y=18:   Storage slot rows (3×9 slots)
 * y=82:   Template slot (x=8); "BUY template ->" label to right
 * y=100:  "Price/item:" label  + EditBox (x=70, w=70)
 * y=115:  "SELL" button | "BUY" button | "Save" button
 * y=134:  Separator
 * y=136:  "Mode: ..." status line
 * y=174:  Player inventory rows 1-3
 * y=232:  Hotbar
 * </pre>
 *
 * <p>Slot positions match {@link MarketChestOwnerMenu}.</p>
 */
public class MarketChestOwnerScreen extends AbstractContainerScreen<MarketChestOwnerMenu> {

    private EditBox priceField;
    private Button sellModeBtn;
    private Button buyModeBtn;
    private Button saveBtn;

    /**
     * Local pending mode: 0 is SELL, 1 is BUY; only sent to the server on Save.
     */
    private int selectedMode;

    public MarketChestOwnerScreen(MarketChestOwnerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 258;
        // Label offset 94 puts "Inventory" at y 164, above the player slots at y 174.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Seeded from synced data each time init runs, so unsaved selections are lost when the
        // screen is rebuilt, for example on resize.
        selectedMode = f_97732_.getModeOrdinal();

        // Price/item field (below template slot)
        priceField = new EditBox(
            this.f_96547_,
            this.f_97735_ + 70,
            this.f_97736_ + 100,
            70, 12,
            Component.m_237113_("Price")
        );
        // Fifteen digits stays below the long range, so Long.parseLong cannot overflow.
        priceField.m_94199_(15);
        priceField.m_94144_(String.valueOf(f_97732_.getPricePerItem()));
        priceField.m_94153_(s -> s.isEmpty() || s.matches("\\d+"));
        this.m_142416_(priceField);

        // Mode buttons
        sellModeBtn = this.m_142416_(Button.m_253074_(Component.m_237113_("SELL"), btn -> {
            selectedMode = 0;
            updateModeButtons();
        }).m_252987_(this.f_97735_ + 8, this.f_97736_ + 115, 48, 16).m_253136_());

        buyModeBtn = this.m_142416_(Button.m_253074_(Component.m_237113_("BUY"), btn -> {
            selectedMode = 1;
            updateModeButtons();
        }).m_252987_(this.f_97735_ + 60, this.f_97736_ + 115, 48, 16).m_253136_());

        // Save button
        saveBtn = this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), btn -> saveConfig())
            .m_252987_(this.f_97735_ + 126, this.f_97736_ + 115, 42, 16).m_253136_());

        updateModeButtons();
    }

    private void updateModeButtons() {
        // The active mode's button is disabled, which is the only visual cue besides the status
        // line.
        sellModeBtn.f_93623_ = (selectedMode != 0);
        buyModeBtn.f_93623_  = (selectedMode != 1);
    }

    private void saveConfig() {
        // An empty or unparsable field gives 1, and Math.max forces a price of at least 1; zero is
        // sent as 1.
        long price = 1L;
        try { price = Long.parseLong(priceField.m_94155_()); } catch (NumberFormatException ignored) {}
        // The screen stays open after saving; the synced price and mode arrive later through data
        // slots.
        ModNetworking.CHANNEL.sendToServer(
            new MarketChestSaveConfigPayload(f_97732_.getBlockPos(), selectedMode, Math.max(1, price)));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_, y = f_97736_;

        // Light gray panel with white top/left highlight and dark bottom/right shadow
        graphics.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFFC6C6C6);
        // Highlight and shadow strips are 2 pixels wide over the base panel fill.
        graphics.m_280509_(x, y, x + f_97726_, y + 2, 0xFFFFFFFF);
        graphics.m_280509_(x, y, x + 2, y + f_97727_, 0xFFFFFFFF);
        graphics.m_280509_(x, y + f_97727_ - 2, x + f_97726_, y + f_97727_, 0xFF555555);
        graphics.m_280509_(x + f_97726_ - 2, y, x + f_97726_, y + f_97727_, 0xFF555555);

        // Chest storage slots — 3×9 at y=18
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                int sx = x + 8 + col * 18;
                int sy = y + 18 + row * 18;
                drawSlot(graphics, sx, sy);
            }
        }

        // Template slot (index 27 in block entity)
        drawSlot(graphics, x + 8, y + 82);

        // Separator line
        graphics.m_280509_(x + 8, y + 134, x + f_97726_ - 8, y + 136, 0xFF888888);

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                int sx = x + 8 + col * 18;
                int sy = y + 174 + row * 18;
                drawSlot(graphics, sx, sy);
            }
        }
        for (int col = 0; col < 9; ++col) {
            drawSlot(graphics, x + 8 + col * 18, y + 232);
        }
    }

    /**
     * An 18-pixel dark square with a 16-pixel inner fill, matching slot positions at an 18-pixel
     * pitch.
     */
    private void drawSlot(GuiGraphics g, int sx, int sy) {
        g.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
        g.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Title
        graphics.m_280056_(this.f_96547_, "Market Chest  [Owner]", 8, 6, 0x404040, false);

        // "BUY template ->" label (arrow via literal chars)
        graphics.m_280056_(this.f_96547_, "BUY template ->", 28, 84, 0x404040, false);

        // "Price/item:" label
        graphics.m_280056_(this.f_96547_, "Price/item:", 8, 102, 0x404040, false);

        // Mode status
        String modeText = (selectedMode == 0) ? "SELL" : "BUY";
        // This line shows the pending mode, not the saved one, until Save is pressed.
        graphics.m_280056_(this.f_96547_, "Mode: " + modeText, 8, 136, 0x0000AA, false);

        // Player inventory label
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Tooltips drawn after everything else so they are not covered.
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The focused price field handles keys first and keeps all but Escape (256), so digits typed
        // are not taken as inventory shortcuts.
        if (priceField.m_93696_()) {
            return priceField.m_7933_(keyCode, scanCode, modifiers)
                   || keyCode != 256 || super.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
