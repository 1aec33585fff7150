/*
 * Ends the reveal at the 1000 ms mark: it starts animator, shows both target views, and hides
 * flyingCard after clearing any animation left on it. It uses INVISIBLE rather than GONE, so the
 * card keeps its layout space for centre measurements by PlayingCardTranslateRunnable.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayingShowTableRunnable implements Runnable {
    private PlayingShowTableDelayRunnable outer;

    public final void run() {
        this.outer.outer.outer.outer.playing.animator.start();
        this.outer.outer.outer.outer.playing.targetView.setVisibility(View.VISIBLE);
        this.outer.outer.outer.outer.playing.secondTargetView.setVisibility(View.VISIBLE);
        if (this.outer.outer.outer.outer.playing.flyingCard.getAnimation() != null) {
            this.outer.outer.outer.outer.playing.flyingCard.clearAnimation();
        }
        this.outer.outer.outer.outer.playing.flyingCard.setVisibility(View.INVISIBLE);
    }

    PlayingShowTableRunnable(PlayingShowTableDelayRunnable outer) {
        this.outer = outer;
    }
}
