/*
 * When the animation it listens to ends, hides the shared moving card and shows seat view 1
 * running followUpAnimation, so the card appears to land at that seat.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class ChainedAnimationStarter implements Animation.AnimationListener {
    private Playing playing;

    ChainedAnimationStarter(Playing p) {
        this.playing = p;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.playing.movingCard.setVisibility(View.GONE);
        this.playing.seatCardViews[1].setVisibility(View.VISIBLE);
        // If the start fails, the error is printed and the moving card stays hidden.
        try {
            this.playing.seatCardViews[1].startAnimation(this.playing.followUpAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
