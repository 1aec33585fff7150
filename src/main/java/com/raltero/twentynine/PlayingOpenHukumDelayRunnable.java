/*
 * Runs 1000 ms after the reveal starts and moves onto the UI thread to run
 * PlayingOpenHukumRunnable.
 */
package com.raltero.twentynine;

final class PlayingOpenHukumDelayRunnable implements Runnable {
    final PlayingCardRevealRunnable outer;

    PlayingOpenHukumDelayRunnable(PlayingCardRevealRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        this.outer.outer.outer.playing.runOnUiThread(new PlayingOpenHukumRunnable(this));
    }
}
