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

        Playing.access$3200(this.playing, this.playing.currentTurn);
        Playing.access$1500(this.playing, this.playing.currentTurn, 1);
    }
}
