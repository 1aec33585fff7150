/*
 * Hides the seat card view at index 3, then calls onOverlayHidden, so that callback sees the view
 * already gone.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingHideFourthViewRunnable implements Runnable {
    private Playing playing;

    public final void run() {
        this.playing.seatCardViews[3].setVisibility(View.GONE);
        Playing.onOverlayHidden(this.playing);
    }

    PlayingHideFourthViewRunnable(Playing playing) {
        this.playing = playing;
    }
}
