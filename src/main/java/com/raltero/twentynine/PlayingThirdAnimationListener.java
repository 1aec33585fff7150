/*
 * Animation listener whose three callbacks are all empty, so attaching it adds no behavior; it
 * only stores the Playing instance passed in.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;

final class PlayingThirdAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    PlayingThirdAnimationListener(Playing playing) {
        this.playing = playing;
    }
}
