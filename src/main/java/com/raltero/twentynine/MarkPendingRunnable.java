/*
 * Sets resumePending only when isGameOn reports false. Otherwise the flag is left as it was.
 */
package com.raltero.twentynine;

final class MarkPendingRunnable implements Runnable {
    private Playing playing;

    MarkPendingRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void run() {
        if (!this.playing.isGameOn())
            this.playing.resumePending = true;
    }
}
