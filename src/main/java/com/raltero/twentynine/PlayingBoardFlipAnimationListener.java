package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class PlayingBoardFlipAnimationListener implements Animation.AnimationListener {
    private Playing playing;

    PlayingBoardFlipAnimationListener(Playing playing) {
        this.playing = playing;
    }

    /**
     * Swaps front for back and redraws boardView before calling onCardRevealed, so it runs with the
     * back already showing.
     */
    public final void onAnimationEnd(Animation animation) {
        this.playing.trumpCardView.setVisibility(View.GONE);
        this.playing.trumpRevealView.setVisibility(View.VISIBLE);
        if (Playing.needsBringToFront) {
            this.playing.trumpRevealView.bringToFront();
        }
        this.playing.boardView.invalidate();
        this.playing.onCardRevealed();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
