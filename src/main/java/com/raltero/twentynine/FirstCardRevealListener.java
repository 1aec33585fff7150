/*
 * Once the reveal animation ends, swaps the trump card view for the reveal view, raises the reveal
 * view only when Playing.needsBringToFront is set, redraws the table and then calls
 * onCardRevealed.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;

final class FirstCardRevealListener implements Animation.AnimationListener {
    private Playing playing;

    FirstCardRevealListener(Playing p) {
        this.playing = p;
    }

    @Override
    public final void onAnimationStart(Animation a) {
    }

    @Override
    public final void onAnimationEnd(Animation a) {
        this.playing.trumpCardView.setVisibility(View.GONE);
        this.playing.trumpRevealView.setVisibility(View.VISIBLE);
        
        if(Playing.needsBringToFront){this.playing.trumpRevealView.bringToFront();}
        this.playing.tableLayout.invalidate();
        this.playing.onCardRevealed();
    }

    @Override
    public final void onAnimationRepeat(Animation a) {
    }
}
