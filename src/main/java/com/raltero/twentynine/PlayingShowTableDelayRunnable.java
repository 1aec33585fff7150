/*
 * Runs 1000 ms after the reveal starts and moves onto the UI thread to run
 * PlayingShowTableRunnable, which runs before the hukum opens.
 */
package com.raltero.twentynine;

final class PlayingShowTableDelayRunnable implements Runnable {
    final PlayingCardRevealRunnable outer;

    PlayingShowTableDelayRunnable(PlayingCardRevealRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        this.outer.outer.outer.playing.runOnUiThread(new PlayingShowTableRunnable(this));
    }
}
