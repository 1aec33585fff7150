package com.raltero.twentynine;

/**
 * The raise step is fixed at construction, but the seat is whichever turn is current when this
 * runs.
 */
final class BidPlaceRunnable implements Runnable {
    private Playing playing;
    private int step;

    BidPlaceRunnable(Playing paramPlaying, int paramInt) {

        this.playing = paramPlaying;
        this.step = paramInt;
    }

    public final void run() {

        this.playing.raiseBid(this.playing.currentTurn, this.step);
    }
}
