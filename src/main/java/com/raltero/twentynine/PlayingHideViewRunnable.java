/*
 * Hides the seat card view at index 0, then calls onOverlayHidden, which sees that view already
 * gone.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingHideViewRunnable implements Runnable {
    private Playing playing;

    public final void run() {
        this.playing.seatCardViews[0].setVisibility(View.GONE);
        Playing.onOverlayHidden(this.playing);
    }

    PlayingHideViewRunnable(Playing playing) {
        this.playing = playing;
    }
}
