package com.sylemex.screen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for all container menu types added by sylemex.
 *
 * <p>Screen factories are wired on the client side via {@link #registerScreens()}.</p>
 */
public class ModMenuTypes {

    /**
     * All menu types share the "sylemex" namespace; each id below must be unique in it.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(Registries.f_256798_, "sylemex");

    /** Container shown when the chest owner right-clicks the Market Chest. */
    public static final RegistryObject<MenuType<MarketChestOwnerMenu>> MARKET_CHEST_OWNER =
        MENUS.register("market_chest_owner",
            () -> IForgeMenuType.create(MarketChestOwnerMenu::createClient));

    /** Container shown when a non-owner clicks the Market Chest. */
    public static final RegistryObject<MenuType<MarketChestBuyerMenu>> MARKET_CHEST_BUYER =
        MENUS.register("market_chest_buyer",
            () -> IForgeMenuType.create(MarketChestBuyerMenu::createClient));

    /** Container for the trade screen. */
    public static final RegistryObject<MenuType<TradeMenu>> TRADE_MENU =
        MENUS.register("trade_menu",
            () -> IForgeMenuType.create(TradeMenu::createClient));

    /** Registers the menu types on the given event bus. */
    public static void register(IEventBus bus) {
        // Must run during mod construction, before registry events fire, or the RegistryObjects
        // stay unresolved.
        MENUS.register(bus);
    }

    /**
     * Registers screen factories — MUST be called on the client only.
     */
    public static void registerScreens() {
        // Client-only because it references screen classes; calling it on a dedicated server would
        // load client code. The casts rely on each type's factory making that menu class.
        MenuScreens.m_96206_(
            MARKET_CHEST_OWNER.get(),
            (menu, inventory, title) -> new MarketChestOwnerScreen((MarketChestOwnerMenu) menu, inventory, title));

        MenuScreens.m_96206_(
            MARKET_CHEST_BUYER.get(),
            (menu, inventory, title) -> new MarketChestBuyerScreen((MarketChestBuyerMenu) menu, inventory, title));

        MenuScreens.m_96206_(
            TRADE_MENU.get(),
            (menu, inventory, title) -> new TradeScreen((TradeMenu) menu, inventory, title));
    }
}
