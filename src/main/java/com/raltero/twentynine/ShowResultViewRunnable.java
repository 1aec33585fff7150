/*
 * Shows the result view and its background and raises the view above its siblings. It then swaps
 * the placeholder for the detail panel.
 */
package com.raltero.twentynine;

import android.view.View;

final class ShowResultViewRunnable implements Runnable {
    private Playing playing;

    public void run() {
        this.playing.resultView.setVisibility(View.VISIBLE);
        this.playing.resultBackground.setVisibility(View.VISIBLE);
        this.playing.resultView.bringToFront();
        this.playing.resultDetails.setVisibility(View.VISIBLE);
        this.playing.resultPlaceholder.setVisibility(View.GONE);

    }

   ShowResultViewRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }
}
