/*
 * Ends the fly-in of one boot chip. collectBoot gives each of its seven chips its own listener
 * with the chip's index, and the index selects the extra work below.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class BootChipAnimationListener implements Animation.AnimationListener {
    private Playing playing;
    private int chipIndex;

    BootChipAnimationListener(Playing paramPlaying, int paramInt) {
        this.playing = paramPlaying;
        this.chipIndex = paramInt;
    }

    /**
     * Index 0 animates the pot to four boot values. Only index 6 clears potIcon, and exceptions
     * are printed and swallowed.
     */
    public final void onAnimationEnd(Animation paramAnimation) {
        try {
            // Each chip disappears as it reaches the pot.
            this.playing.chipViews[this.chipIndex].setVisibility(View.GONE);
            if (this.chipIndex == 0) {
                // Chip 0 has the shortest flight (400 ms, against 640 ms for chip 6), so it lands
                // first and its end starts the pot update and the deal. The return skips the check
                // for chip 6.
                this.playing.animatePotValue(this.playing.bootValue * 4L);
                return;
            }
            // Chip 6 lands last, so its end is when the pot's own animation is stopped.
            if (this.chipIndex == 6)
                if (this.playing.potIcon.getAnimation() != null)
                    this.playing.potIcon.clearAnimation();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }
}
