package com.raltero.twentynine;

final class BidStartRunnable implements Runnable{
    private Playing playing;

    BidStartRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    /**
     * Calls access$3200 for the current turn, then access$1500 with 1.
     */
    public final void run() {

        this.playing.beginBidding(this.playing.currentTurn);
        this.playing.raiseBid(this.playing.currentTurn, 1);
    }
}
