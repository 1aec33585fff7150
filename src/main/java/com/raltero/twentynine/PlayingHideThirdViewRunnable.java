/*
 * Hides the seat card view at index 2, then calls onOverlayHidden, so that callback sees the view
 * already gone.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingHideThirdViewRunnable implements Runnable {
    private Playing playing;

    public final void run() {
        this.playing.seatCardViews[2].setVisibility(View.GONE);
        Playing.onOverlayHidden(this.playing);
    }

    PlayingHideThirdViewRunnable(Playing playing) {
        this.playing = playing;
    }
}
