package com.raltero.twentynine;

import android.view.animation.Animation;

/**
 * All three callbacks are empty; attaching this listener does not change the animation.
 */
final class PlayingSecondAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    PlayingSecondAnimationListener(Playing playing) {
        this.playing = playing;
    }
}
