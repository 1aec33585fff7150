/*
 * Moves to the UI thread so that ChipsLabelUpdater can update the pot and chips labels through
 * this task's shared Playing reference.
 */
package com.raltero.twentynine;

final class ChipsRefreshTask implements Runnable {
    final Playing playing;

    ChipsRefreshTask(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {
        this.playing.runOnUiThread(new ChipsLabelUpdater(this));
    }
}
