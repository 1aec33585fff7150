/*
 * Slides flyingCard from its place to targetView over 500 ms, reaching the activity through four
 * outer links. It runs at the 500 ms mark of the reveal, when the scale-in has ended.
 */
package com.raltero.twentynine;

import android.view.animation.TranslateAnimation;

final class PlayingCardTranslateRunnable implements Runnable {
    private PlayingCardRevealDelayRunnable outer;

    public final void run() {
        // The deltas run between view centers, so flyingCard's center ends on targetView's center.
        // A target center x of 800 and a card center x of 300 give deltaX 500.
        float deltaX = Playing.getViewCenterX(this.outer.outer.outer.outer.playing, this.outer.outer.outer.outer.playing.targetView) - Playing.getViewCenterX(this.outer.outer.outer.outer.playing, this.outer.outer.outer.outer.playing.flyingCard);
        float deltaY = Playing.getViewCenterY(this.outer.outer.outer.outer.playing, this.outer.outer.outer.outer.playing.targetView) - Playing.getViewCenterY(this.outer.outer.outer.outer.playing, this.outer.outer.outer.outer.playing.flyingCard);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
        translateAnimation.setDuration(500);
        // The card returns to its place when the slide ends and is hidden at the 1000 ms mark by
        // PlayingShowTableRunnable.
        translateAnimation.setFillAfter(false);
        // Any animation still attached, such as the finished scale-in, is cleared first so only
        // the translation drives the view.
        if (this.outer.outer.outer.outer.playing.flyingCard.getAnimation() != null) {
            this.outer.outer.outer.outer.playing.flyingCard.clearAnimation();
        }
        this.outer.outer.outer.outer.playing.flyingCard.startAnimation(translateAnimation);
    }

    PlayingCardTranslateRunnable(PlayingCardRevealDelayRunnable outer) {
        this.outer = outer;
    }
}
