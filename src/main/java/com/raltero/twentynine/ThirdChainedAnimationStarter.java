/*
 * Hands off from the moving card to seat view 3 when the animation ends: it hides the moving card
 * and shows seat view 3 running followUpAnimation. Any exception from startAnimation is not caught
 * here.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class ThirdChainedAnimationStarter implements Animation.AnimationListener {
    private Playing playing;

    ThirdChainedAnimationStarter(Playing p) {
        this.playing = p;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.playing.movingCard.setVisibility(View.GONE);
        this.playing.seatCardViews[3].setVisibility(View.VISIBLE);
        this.playing.seatCardViews[3].startAnimation(this.playing.followUpAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
