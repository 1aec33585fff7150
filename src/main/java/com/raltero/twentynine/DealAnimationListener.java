/*
 * Drives a deal as a loop of animations on the shared moving card. Each end adds one to dealCount,
 * then either calls onCardDealt and restarts the same animation set, or stops. The loop stops once
 * dealCount reaches 16 or as soon as dealStopped is set. On either stop it calls finishCardMove,
 * hides the moving card, deck and status text, and resets the count to 0 so the next deal starts
 * from zero.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class DealAnimationListener implements Animation.AnimationListener {
    private Playing playing;
    private AnimationSet animationSet;

    DealAnimationListener(Playing p, AnimationSet s) {
        this.playing = p;
        this.animationSet = s;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.playing.movingCard.getAnimation() != null) {
            this.playing.movingCard.clearAnimation();
        }
        this.playing.dealCount++;
        if (!this.playing.dealStopped) {
            // Example: a count of 15 on entry becomes 16 and ends the loop; a count of 14 becomes
            // 15, onCardDealt runs and the card flies again.
            if (this.playing.dealCount >= 16) {
                if (this.playing.movingCard.getAnimation() != null) {
                    this.playing.movingCard.clearAnimation();
                }
                this.playing.finishCardMove();
                this.playing.movingCard.setVisibility(View.GONE);
                this.playing.dealDeck.setVisibility(View.GONE);
                this.playing.dealCount = 0;
                this.playing.statusText.setVisibility(View.GONE);
                return;
            }
            this.playing.onCardDealt();
            this.playing.movingCard.startAnimation(this.animationSet);
            return;
        }
        // A stop request wins even before 16 is reached, and onCardDealt is skipped for the card
        // that just ended.
        this.playing.dealCount = 0;
        this.playing.statusText.setVisibility(View.GONE);
        if (this.playing.movingCard.getAnimation() != null) {
            this.playing.movingCard.clearAnimation();
        }
        this.playing.finishCardMove();
        this.playing.movingCard.setVisibility(View.GONE);
        this.playing.dealDeck.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
