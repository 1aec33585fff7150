/*
 * Hides the seat card view at index 1, then calls onOverlayHidden, so that callback sees the view
 * already gone.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingHideSecondViewRunnable implements Runnable {
    private Playing playing;

    public final void run() {
        this.playing.seatCardViews[1].setVisibility(View.GONE);
        Playing.onOverlayHidden(this.playing);
    }

    PlayingHideSecondViewRunnable(Playing playing) {
        this.playing = playing;
    }
}
