/*
 * Ends the dealing display and starts the turn sequence. Play begins at appData.firstSeatIndex,
 * the stored seat, even though the dealer seat is what gets logged.
 */
package com.raltero.twentynine;

import android.view.View;

final class DealerSeatRunnable implements Runnable {
    private Playing playing;

    DealerSeatRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    /**
     * Hides the overlay and label, then passes appData.firstSeatIndex, not dealerSeat, to
     * showTurn and then startTurns.
     */
    public final void run() {
        this.playing.dealingOverlay.setVisibility(View.GONE);
        this.playing.dealerLabel.setVisibility(View.GONE);
        new StringBuilder("DEALER....dealer = ").append(this.playing.dealerSeat).append(" sosyo.firstSeatIndex  = ").append(this.playing.appData.firstSeatIndex);
        this.playing.showTurn(this.playing.appData.firstSeatIndex);
        // showTurn is called first so the turn is on screen when startTurns begins from the same
        // seat.
        this.playing.startTurns(this.playing.appData.firstSeatIndex);
    }
}
