/*
 * Queues an EmptyUiTask on the UI thread, so running it posts a UI callback that does nothing.
 */
package com.raltero.twentynine;

final class PlayingUiPostTask implements Runnable {
    private Playing playing;

    PlayingUiPostTask(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {
        this.playing.runOnUiThread(new EmptyUiTask(this));
    }
}
