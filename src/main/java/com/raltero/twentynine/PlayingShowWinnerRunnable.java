/*
 * Moves showing the trick winner's turn onto the Playing UI thread by running a
 * PlayingShowWinnerTask.
 */
package com.raltero.twentynine;

final class PlayingShowWinnerRunnable implements Runnable {
    final Playing playing;

    PlayingShowWinnerRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        this.playing.runOnUiThread(new PlayingShowWinnerTask(this));
    }
}
