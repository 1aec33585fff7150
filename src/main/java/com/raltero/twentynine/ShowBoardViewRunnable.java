/*
 * Reveals the board. It raises the board only when the static needsBringToFront is set, redraws
 * tableLayout, and hides the loading view and its text.
 */
package com.raltero.twentynine;

import android.view.View;

final class ShowBoardViewRunnable implements Runnable {
    private Playing playing;

    ShowBoardViewRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void run() {
        this.playing.boardView.setVisibility(View.VISIBLE);

        if (Playing.needsBringToFront) {
            this.playing.boardView.bringToFront();
        }
        this.playing.tableLayout.invalidate();
        this.playing.boardLoadingView.setVisibility(View.GONE);
        this.playing.boardLoadingText.setVisibility(View.GONE);
    }
}
