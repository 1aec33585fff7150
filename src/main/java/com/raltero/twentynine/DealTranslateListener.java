/*
 * Deals cards by replaying one TranslateAnimation on the shared moving card. Each end increments
 * dealCount and then either calls onCardDealt and starts the same translation again, or ends the
 * deal. The deal ends at a count of 16 or when dealStopped is true. Ending calls finishCardMove,
 * hides the moving card, deck and status text, and puts dealCount back to 0 for the next deal.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class DealTranslateListener implements Animation.AnimationListener {
    private Playing playing;
    private TranslateAnimation translateAnimation;

    DealTranslateListener(Playing p, TranslateAnimation t) {
        this.playing = p;
        this.translateAnimation = t;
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
            // Example: entering with 15 gives 16 and finishes; entering with 0 gives 1 and the
            // translation runs again.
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
            this.playing.movingCard.startAnimation(this.translateAnimation);
            return;
        }
        // The stop path skips onCardDealt for the card whose move just ended, even on the last
        // card.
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
