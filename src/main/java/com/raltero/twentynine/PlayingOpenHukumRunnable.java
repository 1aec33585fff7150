/*
 * Opens the hukum at the 1000 ms mark of the reveal, right after PlayingShowTableRunnable has also
 * started animator and shown targetView. hukumSeat is read now, after PlayingCardRevealRunnable
 * may have set it to -1. Any exception is dropped silently, so a failure in one step skips the
 * rest with no trace.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingOpenHukumRunnable implements Runnable {
    private PlayingOpenHukumDelayRunnable outer;

    public final void run() {
        try {
            // animator is started a second time at this mark; PlayingShowTableRunnable started it
            // just before.
            this.outer.outer.outer.outer.playing.animator.start();
            this.outer.outer.outer.outer.playing.targetView.setVisibility(View.VISIBLE);
            new StringBuilder("hukum...OPEN HUKUM:: ").append(this.outer.outer.outer.outer.playing.hukumSeat);
            // No transfer card is sent when hukumSeat equals mySeatIndex.
            if (this.outer.outer.outer.outer.playing.hukumSeat != this.outer.outer.outer.outer.playing.mySeatIndex) {
                new StringBuilder("hukum...OPEN HUKUM:: SendTransferCard:: ").append(this.outer.outer.outer.outer.playing.hukumSeat);
                Playing.sendTransferCard(this.outer.outer.outer.outer.playing, this.outer.outer.outer.outer.playing.hukumSeat);
            }
        } catch (Exception ignored) {
        }
    }

    PlayingOpenHukumRunnable(PlayingOpenHukumDelayRunnable outer) {
        this.outer = outer;
    }
}
