/*
 * Watches the moving card's animation. When that animation ends, it clears the shared card view
 * and hands off to seat view 0. afterMyCard is called only after followUpAnimation has been
 * started on that seat.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a trick's card move: stops and hides the moving card, then plays the follow-up animation on
 * seatCardViews[0].
 */
final class TrickCompleteAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    TrickCompleteAnimationListener(Playing p) {
        this.playing = p;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.playing.movingCard.getAnimation() != null) {
            this.playing.movingCard.clearAnimation();
        }
        this.playing.finishCardMove();
        // Dropping the animation reference means the next startAnimation on this shared view does
        // not find the old animation still attached.
        this.playing.movingCard.setAnimation(null);
        this.playing.movingCard.setVisibility(View.GONE);
        this.playing.seatCardViews[0].setVisibility(View.VISIBLE);
        this.playing.seatCardViews[0].startAnimation(this.playing.followUpAnimation);
        this.playing.afterMyCard();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
