/*
 * Runs 500 ms after the reveal starts, once the scale-in has ended, and moves onto the UI thread
 * to start PlayingCardTranslateRunnable.
 */
package com.raltero.twentynine;

final class PlayingCardRevealDelayRunnable implements Runnable {
    final PlayingCardRevealRunnable outer;

    PlayingCardRevealDelayRunnable(PlayingCardRevealRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        this.outer.outer.outer.playing.runOnUiThread(new PlayingCardTranslateRunnable(this));
    }
}
