/*
 * After the normal GUI is drawn each frame, draws the client's cached Micro balance in the
 * top-right corner as gold text on a translucent dark box.
 */
package com.sylemex.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = "sylemex",
    bus = Mod.EventBusSubscriber.Bus.FORGE,
    value = Dist.CLIENT
)
public class MicroHudRenderer {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns early on either of these client checks, before any layout work.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (mc.f_91080_ != null) return; // Don't render over screens

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();

        String text = "Micro: " + ClientCurrencyData.getBalance();
        int textWidth = mc.f_91062_.m_92895_(text);

        // Top-right corner with padding
        int x = screenWidth - textWidth - 5;
        // With the x above, the text ends 5 pixels from the right edge. For example, a screen 320
        // wide and text 40 wide give x 275, and y matches that 5-pixel margin at the top.
        int y = 5;

        // Draw background
        graphics.m_280509_(x - 2, y - 2, x + textWidth + 2, y + mc.f_91062_.f_92710_ + 2, 0x88000000);
        // The text is drawn after the box so it sits on top; the box reaches 2 pixels past the
        // text on every side.
        graphics.m_280488_(mc.f_91062_, text, x, y, 0xFFFFD700);
    }
}
