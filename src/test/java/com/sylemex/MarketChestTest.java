/*
 * Drives the market chest through the console. An owner places the chest and claims it by using
 * it, stocks it in the owner screen by slot clicks, types a price, picks SELL or BUY and saves.
 * Other players then buy from it or sell to it through a customer screen, and Micro moves between
 * the two balances. sellingChest and buyingChest build the two shared setups. The other tests
 * cover breaking rights and drops, keeping state across a restart, and each refusal message.
 */
package com.sylemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class MarketChestTest extends GameTest {

    /** alice owns a chest at 2 64 0 selling 64 diamonds at 10 Micro each. */
    private void sellingChest() {
        // shift 56 moves the 64 diamonds from inventory slot 56 into chest slot 0. BACKSPACE
        // clears the field's starting "1" so that typing gives 10.
        run("join alice", "join bob", "give alice sylemex:market_chest", "give alice minecraft:diamond 64",
                "alice place 2 64 0", "alice use 2 64 0", "alice shift 56",
                "alice key BACKSPACE", "alice type 10", "alice click SELL", "alice click Save", "alice key ESCAPE");
    }

    /** alice owns a chest at 2 64 0 buying dirt at 2 Micro each; bob holds 10 dirt. */
    private void buyingChest() {
        // slot 56 picks up alice's one dirt and slot 27 puts it in chest slot 27. The customer
        // screen then names Dirt as the item wanted.
        run("join alice", "join bob", "give alice sylemex:market_chest", "give alice minecraft:dirt",
                "give bob minecraft:dirt 10", "alice place 2 64 0", "alice use 2 64 0", "alice slot 56", "alice slot 27",
                "alice click BUY", "alice key BACKSPACE", "alice type 2", "alice click Save", "alice key ESCAPE");
    }

    private List<String> balances() { return run("alice /micro balance", "bob /micro balance"); }

    @Test
    void claimOpensTheOwnerScreenAndSetupIsSaved() {
        run("join alice", "give alice sylemex:market_chest", "give alice minecraft:diamond 64", "alice place 2 64 0");
        // Using an unowned chest makes the user its owner and opens the owner screen.
        assertEquals("[alice] You are now the owner of this Market Chest!", run("alice use 2 64 0").get(0));
        List<String> screen = run("alice screen");
        assertEquals(64, screen.stream().filter(line -> line.startsWith("[alice] slot ")).count());
        // The [SELL] button is drawn inactive because SELL is already the mode.
        assertPrinted(screen, "[alice] slot 0 - at 133,9", "[alice] slot 27 - at 133,73", "[alice] slot 56 64x Diamond at 151,223",
                "[alice] field \"1\" at 195,91", "[alice] button [SELL] (inactive) at 133,106", "[alice] button [BUY] at 185,106",
                "[alice] button [Save] at 251,106", "[alice] text \"Mode: SELL\" at 133,127", "[alice] text \"Inventory\" at 133,155");
        // Key E does not close the screen, since the later Save click still reaches it. Clicking
        // BUY and then SELL leaves the mode at SELL.
        run("alice shift 56", "alice key BACKSPACE", "alice type 10", "alice key E", "alice click BUY", "alice click SELL");
        assertEquals(List.of("[alice] Market Chest configuration saved!"), run("alice click Save"));
        // After Save the diamonds sit in chest slot 0 and the field keeps "10".
        assertPrinted(run("alice screen"), "[alice] slot 0 64x Diamond at 133,9", "[alice] slot 56 - at 151,223",
                "[alice] field \"10\" at 195,91", "[alice] text \"Mode: SELL\" at 133,127");
    }

    @Test
    void buyingFromASellingChest() {
        sellingChest();
        assertPrinted(run("bob use 2 64 0", "bob screen"), "[bob] text \"Market Chest [SELL]\" at 133,33",
                "[bob] text \"Owner: alice\" at 133,45", "[bob] text \"Diamond\" at 153,57", "[bob] text \"Stock: 64\" at 133,69",
                "[bob] text \"Price: 10 Micro each\" at 133,81", "[bob] button [Buy] at 259,77");
        // 5 diamonds at 10 Micro each cost 5 × 10 = 50.
        assertEquals(List.of("[bob] Bought 5x Diamond for 50 Micro."), run("bob key BACKSPACE", "bob type 5", "bob key E", "bob click Buy"));
        assertEquals(List.of("[bob] inv 0 5x Diamond"), run("bob inv"));
        // The chest's stock drops from 64 to 64 - 5 = 59.
        assertPrinted(run("alice use 2 64 0", "alice screen"), "[alice] slot 0 59x Diamond at 133,9");
        // 500 + 50 = 550 for the owner and 500 - 50 = 450 for the buyer.
        assertPrinted(balances(), "[alice] Your balance: 550 Micro", "[bob] Your balance: 450 Micro");
        // ESCAPE closes alice's owner screen so that her overlay draws again.
        assertPrinted(run("alice key ESCAPE", "alice hud", "bob hud"), "[alice] text \"Micro: 550\" at 362,5", "[bob] text \"Micro: 450\" at 362,5");
    }

    @Test
    void sellingToABuyingChest() {
        buyingChest();
        assertPrinted(run("bob use 2 64 0", "bob screen"), "[bob] text \"Market Chest [BUY]\" at 133,33",
                "[bob] text \"Wants to buy:\" at 133,57", "[bob] text \"Dirt\" at 153,57",
                "[bob] text \"Paying: 2 Micro each\" at 133,69", "[bob] button [Sell] at 259,77");
        // Typed digits are added to the field's starting text. Bob sells all 10 dirt at 2 each, 10
        // × 2 = 20 Micro, and the online owner is told.
        assertPrinted(run("bob type 0", "bob click Sell"), "[bob] Sold 10x Dirt for 20 Micro.", "[alice] bob sold you 10x Dirt for 20 Micro.");
        assertEquals(List.of(), run("bob inv"));
        // The sold dirt goes to alice's inventory, not into the chest.
        assertEquals(List.of("[alice] inv 0 10x Dirt"), run("alice inv"));
        // 500 - 20 = 480 for alice and 500 + 20 = 520 for bob.
        assertPrinted(balances(), "[alice] Your balance: 480 Micro", "[bob] Your balance: 520 Micro");
    }

    @Test
    void onlyTheOwnerOrCreativeBreaksAndBreakingDropsAll() {
        sellingChest();
        run("give alice minecraft:dirt", "alice use 2 64 0", "alice slot 55", "alice slot 27", "alice key ESCAPE");
        // Bob neither owns the chest nor plays in creative, so the break is refused and the block
        // stays.
        assertEquals(List.of("[bob] Only the owner can break this Market Chest!", "[world] bob could not break Market Chest at 2 64 0"),
                run("bob break 2 64 0"));
        // The owner's break drops every stored stack and the chest item at the block's centre, x +
        // 0.5, y + 0.5 and z + 0.5.
        assertEquals(List.of("[world] alice broke Market Chest at 2 64 0", "[world] dropped 64x Diamond at 2.5 64.5 0.5",
                "[world] dropped 1x Dirt at 2.5 64.5 0.5", "[world] dropped 1x Market Chest at 2.5 64.5 0.5"), run("alice break 2 64 0"));
        assertEquals(List.of("[console] no block at 2 64 0"), run("bob use 2 64 0"));

        run("give alice sylemex:market_chest", "alice place 2 64 0", "alice use 2 64 0", "alice key ESCAPE", "bob gamemode creative");
        // In creative bob may break a chest he does not own. No drops are printed for this break.
        assertEquals(List.of("[world] bob broke Market Chest at 2 64 0"), run("bob break 2 64 0"));
    }

    @Test
    void chestKeepsOwnerModePriceAndContentsAcrossARestart() throws Exception {
        buyingChest();
        // shift 55 moves the 3 stone into chest slot 0, beside the wanted dirt in slot 27.
        run("give alice minecraft:stone 3", "alice use 2 64 0", "alice shift 55", "alice key ESCAPE");
        restart();
        // Players must join again after the restart. The chest's owner, mode, price and slots come
        // from the saved world.
        run("join alice", "join bob");
        assertPrinted(run("bob use 2 64 0", "bob screen"), "[bob] text \"Market Chest [BUY]\" at 133,33",
                "[bob] text \"Owner: alice\" at 133,45", "[bob] text \"Dirt\" at 153,57", "[bob] text \"Paying: 2 Micro each\" at 133,69");
        assertPrinted(run("alice use 2 64 0", "alice screen"), "[alice] slot 0 3x Stone at 133,9",
                "[alice] slot 27 1x Dirt at 133,73", "[alice] field \"2\" at 195,91", "[alice] text \"Mode: BUY\" at 133,127");
    }

    @Test
    void buyingRefusals() {
        sellingChest();
        // The owner's own chest prints nothing and opens the owner screen, not the customer one.
        assertEquals(List.of(), run("alice use 2 64 0"), "the owner's own chest opens the owner screen");
        assertPrinted(run("alice screen"), "[alice] text \"Market Chest  [Owner]\" at 133,-3");
        run("alice key ESCAPE");
        // 640 is the price of all 64 diamonds at 10 each. That is more than bob's 500, so nothing
        // is bought.
        assertEquals(List.of("[bob] Not enough Micro! Need 640, have 500."), run("bob use 2 64 0", "bob type 00", "bob click Buy"));
        run("give alice sylemex:market_chest", "alice place 4 64 0", "alice use 4 64 0", "alice key ESCAPE");
        // The new chest at 4 64 0 was claimed but never stocked.
        assertEquals(List.of("[bob] This chest has no items for sale."), run("bob use 4 64 0", "bob click Buy"));
        assertPrinted(balances(), "[alice] Your balance: 500 Micro", "[bob] Your balance: 500 Micro");
    }

    @Test
    void sellingRefusals() {
        buyingChest();
        run("join carol");
        assertEquals(List.of("[carol] You don't have any Dirt to sell."), run("carol use 2 64 0", "carol click Sell"));
        // This chest is saved in BUY mode with nothing in slot 27.
        run("give alice sylemex:market_chest", "alice place 4 64 0", "alice use 4 64 0", "alice click BUY", "alice click Save", "alice key ESCAPE");
        assertEquals(List.of("[bob] This chest has not configured a buy order yet."), run("bob use 4 64 0", "bob click Sell"));
        // This leaves alice 1 Micro, below the 20 needed for 10 dirt at 2 each.
        run("alice /micro pay carol 499");
        assertEquals(List.of("[bob] The owner doesn't have enough Micro to pay."), run("bob use 2 64 0", "bob type 0", "bob click Sell"));
        run("leave alice");
        assertEquals(List.of("[bob] The owner must be online to accept sell orders."), run("bob use 2 64 0", "bob click Sell"));
        // After each refusal bob keeps his dirt and his Micro.
        assertEquals(List.of("[bob] inv 0 10x Dirt"), run("bob inv"));
        assertPrinted(run("bob /micro balance"), "[bob] Your balance: 500 Micro");
    }
}
