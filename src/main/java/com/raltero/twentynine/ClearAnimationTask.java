/*
 * Posted about a second after the last seat's chip animation ends (see SeatAnimationListener), it
 * stops any animation still on the chips icon.
 */
package com.raltero.twentynine;

final class ClearAnimationTask implements Runnable {
    private SeatAnimationListener listener;

    ClearAnimationTask(SeatAnimationListener paramSeatAnimationListener) {
        this.listener = paramSeatAnimationListener;
    }

    public final void run() {
        if (this.listener.playing.chipsIcon.getAnimation() != null)
            this.listener.playing.chipsIcon.clearAnimation();
    }
}
