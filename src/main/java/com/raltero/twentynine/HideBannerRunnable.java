package com.raltero.twentynine;

import android.view.View;

/**
 * Removes the banner with GONE, so its layout space is freed as well.
 */
final class HideBannerRunnable implements Runnable {
    private Playing playing;

    HideBannerRunnable(Playing p) {
        this.playing = p;
    }

    public final void run() {
        this.playing.banner.setVisibility(View.GONE);
    }
}
