package com.raltero.twentynine;

import android.view.View;

final class HideSlotsRunnable implements Runnable {
    private HideSlotsTimerTask task;

    HideSlotsRunnable(HideSlotsTimerTask t) {
        this.task = t;
    }

    /**
     * INVISIBLE keeps the four slots' layout space, so nothing around them moves when they hide.
     */
    public final void run() {
        this.task.playing.slotOne.setVisibility(View.INVISIBLE);
        this.task.playing.slotTwo.setVisibility(View.INVISIBLE);
        this.task.playing.slotThree.setVisibility(View.INVISIBLE);
        this.task.playing.slotFour.setVisibility(View.INVISIBLE);
    }
}
