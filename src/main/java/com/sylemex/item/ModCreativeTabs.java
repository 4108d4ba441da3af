/*
 * Defers registration of one creative tab whose icon and only listed entry are the Market Chest
 * item. register must be handed an event bus for the tab to be created.
 */
package com.sylemex.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "sylemex");

    public static final RegistryObject<CreativeModeTab> MICRO_ECONOMY_TAB = TABS.register("micro_economy_tab",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.sylemex.micro_economy_tab"))
            .m_257737_(() -> ModItems.MARKET_CHEST.get().m_7968_())
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.MARKET_CHEST.get());
            })
            .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
