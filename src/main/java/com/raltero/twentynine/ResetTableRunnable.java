/*
 * Returns the table to its idle look: hides all four seat card views and the banner, re-enables
 * the play button with the back_playing background, turns off revealed cards and shows the pot as
 * four times bootValue.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class ResetTableRunnable implements Runnable {
    private Playing playing;

    ResetTableRunnable(Playing p) {
        this.playing = p;
    }

    public final void run() {
        this.playing.seatCardViews[0].setVisibility(View.INVISIBLE);
        this.playing.seatCardViews[2].setVisibility(View.INVISIBLE);
        this.playing.seatCardViews[1].setVisibility(View.INVISIBLE);
        this.playing.seatCardViews[3].setVisibility(View.INVISIBLE);
        // INVISIBLE, unlike GONE, keeps the banner's layout space, so the table layout does not
        // shift.
        this.playing.banner.setVisibility(View.INVISIBLE);
        this.playing.playButton.setEnabled(true);
        this.playing.playButton.setBackgroundResource(R.drawable.back_playing);
        this.playing.showRevealedCards(false);
        // Shows four times bootValue; 4L makes the product long, e.g. 600000000 × 4 = 2400000000,
        // which exceeds the int range.
        this.playing.potText.setText(" " + PreferenceManager.formatChips(this.playing.bootValue * 4L));
    }
}
