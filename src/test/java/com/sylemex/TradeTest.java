package com.sylemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.TradeRespondPayload;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class TradeTest extends GameTest {

    /**
     * Bob must stand where alice's key finds him.
     */
    private void requestAndAccept() {
        assertPrinted(run("alice key I"), "[alice] Trade request sent to bob.",
                "[bob] alice sent you a Micro trade request  [Accept]</microaccept>  [Decline]</microdecline>");
        run("bob /microaccept");
    }

    /**
     * Checks that the overlay and the balance command agree for both players.
     */
    private void assertBalances(int alice, int bob) {
        assertPrinted(run("alice hud", "bob hud", "alice /micro balance", "bob /micro balance"),
                "[alice] text \"Micro: " + alice + "\" at 362,5", "[bob] text \"Micro: " + bob + "\" at 362,5",
                "[alice] Your balance: " + alice + " Micro", "[bob] Your balance: " + bob + " Micro");
    }

    @Test
    void tradeThroughKeyAcceptAndBothConfirms() {
        run("join alice", "join bob");
        requestAndAccept();
        assertPrinted(run("bob screen"), "[bob] text \"Trade with: alice\" at 113,70",
                "[bob] text \"Your balance: 500 Micro\" at 113,84", "[bob] field \"0\" at 113,110",
                "[bob] button [Confirm] at 113,138", "[bob] button [Cancel] at 233,138");
        assertPrinted(run("alice key BACKSPACE", "alice type 100", "alice key E", "alice click Confirm"),
                "[alice] Offer locked in: 100 Micro. Waiting for the other player...",
                "[bob] alice has confirmed their offer of 100 Micro.");
        assertPrinted(run("bob key BACKSPACE", "bob type 30", "bob click Confirm"),
                "[alice] Trade complete! Sent 100 Micro, received 30 Micro.",
                "[bob] Trade complete! Sent 30 Micro, received 100 Micro.");
        assertPrinted(run("alice screen", "bob screen"), "[console] alice has no screen open", "[console] bob has no screen open");
        // Alice 500 - 100 + 30 = 430, bob 500 - 30 + 100 = 570.
        assertBalances(430, 570);
    }

    @Test
    void declineAndCancel() {
        run("join alice", "join bob", "alice key I");
        assertPrinted(run("bob /microdecline"), "[bob] Trade request declined.", "[alice] bob declined your trade request.");
        assertEquals(List.of("[bob] No pending trade request."), run("bob /microaccept"));

        // Clicking Cancel and pressing ESCAPE each end the trade, even after bob has confirmed.
        for (String cancel : List.of("alice click Cancel", "alice key ESCAPE")) {
            run("alice key I", "bob /microaccept", "bob type 50", "bob click Confirm");
            assertPrinted(run(cancel), "[alice] Trade cancelled.", "[bob] alice cancelled the trade.");
            assertPrinted(run("alice screen", "bob screen"), "[console] alice has no screen open", "[console] bob has no screen open");
        }
        // Neither cancelled trade moved any Micro.
        assertBalances(500, 500);
    }

    @Test
    void tradeRefusals() {
        run("join alice", "join bob", "bob tp 20 64 0");
        // At 20 blocks bob is beyond the 6-block reach.
        assertEquals(List.of("[alice] No player found within 6 blocks in your line of sight."), run("alice key I"));
        assertEquals(List.of("[bob] No pending trade request."), run("bob /microaccept"));

        run("bob tp 3 64 0");
        requestAndAccept();
        run("alice type 600");
        // The 600 offered exceeds alice's 500, so the confirm is refused.
        assertEquals(List.of("[alice] Insufficient Micro! You have 500 but offered 600."), run("alice click Confirm"));

        assertPrinted(run("leave bob"), "[alice] The other player disconnected. Trade cancelled.");
        assertPrinted(run("alice screen"), "[console] alice has no screen open");
        run("join bob");
        assertBalances(500, 500);

        // The two key presses leave requests from alice with bob and then carol, each made while
        // the other player is out of reach. Bob accepts first, so alice is busy by the time carol
        // accepts.
        run("join carol", "carol tp 20 64 0", "alice key I", "carol tp 3 64 0", "bob tp 20 64 0", "alice key I", "bob /microaccept");
        assertEquals(List.of("[carol] alice is already in a trade."), run("carol /microaccept"));
    }

    @Test
    void respondPayloadThroughTheChannelAcceptsAsAClientWould() {
        run("join alice", "join bob", "alice key I");
        ServerPlayer bob = console.server.m_6846_().getPlayerByName("bob");
        // Running as bob's client makes the payload arrive as if bob sent it. true stands for
        // accepting.
        bob.client.run(() -> ModNetworking.CHANNEL.sendToServer(new TradeRespondPayload(true)));
        // Accepting through the payload opens both trade screens, as /microaccept does.
        assertPrinted(run("bob screen", "alice screen"),
                "[bob] text \"Trade with: alice\" at 113,70", "[alice] text \"Trade with: bob\" at 113,70");
    }
}
