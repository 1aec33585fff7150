/*
 * Hides all four seat card views together with INVISIBLE, which keeps their layout space; it runs
 * on the UI thread, where HideSlotsTimerTask posts it.
 */
package com.raltero.twentynine;

import android.view.View;

final class HideSlotsRunnable implements Runnable {
    private HideSlotsTimerTask task;

    HideSlotsRunnable(HideSlotsTimerTask t) {
        this.task = t;
    }

    public final void run() {
        this.task.playing.seatCardViews[0].setVisibility(View.INVISIBLE);
        this.task.playing.seatCardViews[1].setVisibility(View.INVISIBLE);
        this.task.playing.seatCardViews[2].setVisibility(View.INVISIBLE);
        this.task.playing.seatCardViews[3].setVisibility(View.INVISIBLE);
    }
}
