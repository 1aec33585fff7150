package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class ResetTableRunnable implements Runnable {
    private Playing playing;

    ResetTableRunnable(Playing p) {
        this.playing = p;
    }

    /**
     * Hides the table overlays and banner, re-enables the play button and shows the chips again.
     */
    public final void run() {
        this.playing.tableOverlayOne.setVisibility(View.INVISIBLE);
        this.playing.tableOverlayThree.setVisibility(View.INVISIBLE);
        this.playing.tableOverlayTwo.setVisibility(View.INVISIBLE);
        this.playing.tableOverlayFour.setVisibility(View.INVISIBLE);
        this.playing.tableOverlayBanner.setVisibility(View.INVISIBLE);
        this.playing.playButton.setEnabled(true);
        this.playing.playButton.setBackgroundResource(R.drawable.back_playing);
        Playing.access$2000(this.playing, false);
        // Shows four times betAmount; 4L makes the product long, e.g. 600000000 × 4 = 2400000000,
        // which exceeds the int range.
        this.playing.chipsText.setText(new StringBuilder(" ").append(PreferenceManager.formatChips(this.playing.betAmount * 4L)).toString());
    }
}
