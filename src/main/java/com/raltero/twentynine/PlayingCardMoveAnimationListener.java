/*
 * Attached to the card-move translation, but all three callbacks are empty, so the next step comes
 * from a delayed post and not from this listener.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;

final class PlayingCardMoveAnimationListener implements Animation.AnimationListener {
    private PlayingCardMoveRunnable outer;

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    PlayingCardMoveAnimationListener(PlayingCardMoveRunnable outer) {
        this.outer = outer;
    }
}
