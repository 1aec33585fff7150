/*
 * Runs a deal as a chain of identical TranslateAnimation runs on the shared moving card. On each
 * end it adds one to dealCount, then either calls onCardDealt and restarts the translation, or
 * ends the chain. The chain ends once the count reaches 16 or once dealStopped is set. Either way
 * it calls finishCardMove, hides the moving card, deck and status text, and resets dealCount to 0
 * so the next deal is not cut short.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class DealTranslateSetListener implements Animation.AnimationListener {
    private Playing playing;
    private TranslateAnimation translateAnimation;

    DealTranslateSetListener(Playing p, TranslateAnimation t) {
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
            // For example, 15 on entry becomes 16 and ends the chain, while 7 becomes 8 and the
            // card moves again.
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
        // Stopping does not depend on the count, and onCardDealt is not called for the card that
        // just ended.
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
