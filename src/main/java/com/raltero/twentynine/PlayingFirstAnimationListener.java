/*
 * Animation listener whose three callbacks are empty, so attaching it adds no behavior; it only
 * keeps the Playing instance passed in.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;

final class PlayingFirstAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    PlayingFirstAnimationListener(Playing playing) {
        this.playing = playing;
    }
}
