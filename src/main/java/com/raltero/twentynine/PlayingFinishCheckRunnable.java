/*
 * Moves the round-finished check onto the Playing UI thread by running a PlayingFinishCheckTask.
 */
package com.raltero.twentynine;

final class PlayingFinishCheckRunnable implements Runnable {
    final Playing playing;

    PlayingFinishCheckRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        this.playing.runOnUiThread(new PlayingFinishCheckTask(this));
    }
}
