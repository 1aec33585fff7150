package com.raltero.twentynine;

import android.view.animation.Animation;

final class PlayingStartAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * animator starts as this animation starts, not when it ends, so the two run together.
     */
    public final void onAnimationStart(Animation animation) {
        this.playing.animator.start();
    }

    PlayingStartAnimationListener(Playing playing) {
        this.playing = playing;
    }
}
