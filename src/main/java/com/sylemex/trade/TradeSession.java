/*
 * Tracks a trade between two players by their UUIDs, with one offered amount per side. Offers
 * start negative to mark "not yet offered"; setOffer stores an amount and bothConfirmed reports
 * when both sides hold one.
 */
package com.sylemex.trade;

import java.util.UUID;

public class TradeSession {

    private final UUID player1UUID;
    private final UUID player2UUID;
    /**
     * -1 means no offer has been made yet.
     */
    private long player1Offer = -1;
    private long player2Offer = -1;

    public TradeSession(UUID player1UUID, UUID player2UUID) {
        this.player1UUID = player1UUID;
        this.player2UUID = player2UUID;
    }

    public UUID getPlayer1UUID() {
        return player1UUID;
    }

    public UUID getPlayer2UUID() {
        return player2UUID;
    }

    public long getPlayer1Offer() {
        return player1Offer;
    }

    public long getPlayer2Offer() {
        return player2Offer;
    }

    public boolean isPlayer1(UUID uuid) {
        return player1UUID.equals(uuid);
    }

    public boolean isPlayer2(UUID uuid) {
        return player2UUID.equals(uuid);
    }

    /**
     * Any UUID other than player1's, even a non-participant, returns player1.
     */
    public UUID getOther(UUID uuid) {
        return player1UUID.equals(uuid) ? player2UUID : player1UUID;
    }

    public void setOffer(UUID playerUUID, long amount) {
        if (player1UUID.equals(playerUUID)) {
            player1Offer = amount;
        } else {
            player2Offer = amount;
        }
    }

    public boolean bothConfirmed() {
        // An offer of zero counts as confirmed.
        return player1Offer >= 0 && player2Offer >= 0;
    }
}
