/*
 * When the reveal animation ends, replaces the trump card view with the reveal view, brings the
 * reveal view forward only if Playing.needsBringToFront is true, invalidates the table and finally
 * calls onCardRevealed.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class SecondCardRevealListener implements Animation.AnimationListener {
    private Playing playing;

    SecondCardRevealListener(Playing p) {
        this.playing = p;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.playing.trumpCardView.setVisibility(View.GONE);
        this.playing.trumpRevealView.setVisibility(View.VISIBLE);
        if(Playing.needsBringToFront){this.playing.trumpRevealView.bringToFront();}
        this.playing.tableLayout.invalidate();
        this.playing.onCardRevealed();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
