/*
 * Checks the Micro currency by console lines. Each joining player gets a 500 Micro account, drawn
 * in the HUD overlay and reported by /micro balance. /micro pay moves Micro between two online
 * players and refuses bad targets, amounts and senders. Balances are saved across a restart.
 */
package com.sylemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CurrencyTest extends GameTest {

    @Test
    void joiningOpensAnAccountShownInTheOverlay() {
        // 427 px wide, "Micro: 500" is 60 px: x = 427 - 60 - 5.
        assertEquals(List.of("[alice] text \"Micro: 500\" at 362,5"), run("join alice", "alice hud"));
        // Using the placed chest opens its owner screen for alice.
        run("give alice sylemex:market_chest", "alice place 1 64 0", "alice use 1 64 0");
        // While that screen is open the overlay draws nothing, so hud prints no line.
        assertEquals(List.of(), run("alice hud"));
    }

    @Test
    void balanceIsForPlayersOnly() {
        run("join alice");
        assertEquals(List.of("[alice] Your balance: 500 Micro"), run("alice /micro balance"));
        // The console is not a player and has no account to show.
        assertEquals(List.of("[console] This command can only be used by players."), run("console /micro balance"));
    }

    @Test
    void payMovesMicroAndEachOverlayShowsItsOwn() {
        run("join alice", "join bob");
        assertPrinted(run("alice /micro pay bob 120"), "[alice] Paid 120 Micro to bob.", "[bob] alice sent you 120 Micro.");
        // 500 - 120 = 380 for alice and 500 + 120 = 620 for bob. Each client draws only its own
        // balance.
        assertPrinted(run("alice hud", "bob hud"), "[alice] text \"Micro: 380\" at 362,5", "[bob] text \"Micro: 620\" at 362,5");
    }

    @Test
    void payRefusals() {
        run("join alice", "join bob");
        assertEquals(List.of("[alice] You cannot pay yourself."), run("alice /micro pay alice 5"));
        assertEquals(List.of("[alice] Insufficient Micro balance."), run("alice /micro pay bob 501"));
        // The argument's minimum of 1 rejects 0 while the command is parsed, so this message comes
        // from the argument type and not from the pay command.
        assertEquals(List.of("[alice] Long must not be less than 1, found 0"), run("alice /micro pay bob 0"));
        assertEquals(List.of("[alice] No player was found"), run("alice /micro pay carol 5"));
        assertEquals(List.of("[console] This command can only be used by players."), run("console /micro pay bob 5"));
        // None of the refused payments changed either balance.
        assertPrinted(run("alice /micro balance", "bob /micro balance"),
                "[alice] Your balance: 500 Micro", "[bob] Your balance: 500 Micro");
    }

    @Test
    void balancesLastAcrossARestart() throws Exception {
        run("join alice", "join bob", "alice /micro pay bob 120");
        restart();
        // After the restart alice must join again before her commands run. The saved 380 comes
        // back.
        assertEquals(List.of("[alice] Your balance: 380 Micro"), run("join alice", "alice /micro balance"));
        assertTrue(run("alice hud").contains("[alice] text \"Micro: 380\" at 362,5"));
    }
}
