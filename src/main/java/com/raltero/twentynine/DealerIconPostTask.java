/*
 * Moves dealer-icon work onto the UI thread by posting a DealerIconUpdater, which reaches Playing
 * through this task's field.
 */
package com.raltero.twentynine;

final class DealerIconPostTask implements Runnable {
    final Playing playing;

    DealerIconPostTask(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {
        this.playing.runOnUiThread(new DealerIconUpdater(this));
    }
}
