/*
 * Runs after a bid turn. If every player has passed, it ends bidding through finishBidding.
 * Otherwise it hands the turn to the seat after the stored one by calling passTurnTo(seat + 1).
 */
package com.raltero.twentynine;

final class BidPassTask implements Runnable {
    private Playing playing;
    private int seat;

    BidPassTask(Playing paramPlaying, int paramInt) {
        this.playing = paramPlaying;
        this.seat = paramInt;
    }

    public final void run() {
        new StringBuilder(
                ">>>>>BIDSELECTION.....check and pass turn..bidselection...TotalPassCounter = ")
                .append(this.playing.totalPassCounter);
        if (!this.playing.allPlayersPassed()) {
            this.playing.passTurnTo(this.seat + 1);
            return;
        }
        this.playing.finishBidding();
    }
}
