/*
 * Runs when a played card's animation ends: hides the card button at the stored index, redraws and
 * refreshes the table, then starts the stored animation set on the shared moving card, so the two
 * animations run one after the other.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class CardPlayedAnimationListener implements Animation.AnimationListener {
    private Playing playing;
    private int index;
    private AnimationSet animationSet;

    CardPlayedAnimationListener(Playing p, int idx, AnimationSet s) {
        this.playing = p;
        this.index = idx;
        this.animationSet = s;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Stops any animation still attached, so the INVISIBLE state set next applies to a still
        // view.
        if (this.playing.cardButtons[this.index].getAnimation() != null) {
            this.playing.cardButtons[this.index].clearAnimation();
        }
        this.playing.cardButtons[this.index].setVisibility(View.INVISIBLE);
        if(Playing.needsBringToFront){this.playing.playedCardLayer.bringToFront();}
        this.playing.tableLayout.invalidate();
        this.playing.refreshTable();
        if (this.playing.movingCard.getAnimation() != null) {
            this.playing.movingCard.clearAnimation();
        }
        // Drops the cleared animation so the moving card holds only the set started below.
        this.playing.movingCard.setAnimation(null);
        this.playing.movingCard.setVisibility(View.VISIBLE);
        this.playing.movingCard.startAnimation(this.animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
