package com.raltero.twentynine;

final class BidStartRunnable implements Runnable{
    private Playing playing;

    BidStartRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    /**
     * Calls beginBidding for the current turn, then raiseBid with 1.
     */
    public final void run() {

        this.playing.beginBidding(this.playing.currentTurn);
        this.playing.raiseBid(this.playing.currentTurn, 1);
    }
}
