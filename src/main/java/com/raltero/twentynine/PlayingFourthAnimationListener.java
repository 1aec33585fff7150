/*
 * Animation listener with all three callbacks empty; attaching it changes nothing, and it only
 * stores the Playing instance it was given.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;

final class PlayingFourthAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    PlayingFourthAnimationListener(Playing playing) {
        this.playing = playing;
    }
}
