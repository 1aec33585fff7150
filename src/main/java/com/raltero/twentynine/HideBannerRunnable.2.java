package com.raltero.twentynine;

import android.view.View;

final class HideBannerRunnable implements Runnable {
    private Playing playing;

    HideBannerRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void run() {
        // GONE rather than INVISIBLE, so the banner also gives up its layout space.
        this.playing.banner.setVisibility(View.GONE);
    }
}
