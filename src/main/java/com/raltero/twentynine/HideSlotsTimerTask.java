/*
 * Timer callback that moves the seat-hiding work onto the UI thread, because views must not be
 * changed from a Timer thread.
 */
package com.raltero.twentynine;

import java.util.TimerTask;

final class HideSlotsTimerTask extends TimerTask {
    final Playing playing;

    HideSlotsTimerTask(Playing p) {
        this.playing = p;
    }

    public final void run() {
        this.playing.runOnUiThread(new HideSlotsRunnable(this));
    }
}
