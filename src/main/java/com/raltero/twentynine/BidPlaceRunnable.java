package com.raltero.twentynine;

/**
 * The bid is fixed at construction, but the seat is whichever turn is current when this runs.
 */
final class BidPlaceRunnable implements Runnable {
    private Playing playing;
    private int bid;

    BidPlaceRunnable(Playing paramPlaying, int paramInt) {

        this.playing = paramPlaying;
        this.bid = paramInt;
    }

    public final void run() {

        this.playing.raiseBid(this.playing.currentTurn, this.bid);
    }
}
