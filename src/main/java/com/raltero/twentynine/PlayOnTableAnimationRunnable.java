/*
 * Runnable that reveals PlayOnTable's title view by sliding it down into place while fading it in.
 * Both animations run together for one second.
 */
package com.raltero.twentynine;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

final class PlayOnTableAnimationRunnable implements Runnable {
  private PlayOnTable playOnTable;


 PlayOnTableAnimationRunnable(PlayOnTable table) {
    this.playOnTable = table;
  }

  @Override
    public final void run() {
    playOnTable.titleView.setVisibility(View.VISIBLE);

    AnimatorSet set = new AnimatorSet();

    // The title starts above its resting place by 150 design pixels scaled to screen width (150 at
    // 1280 wide, 225 at 1920) and moves to 0. Alpha goes from 0 through 0.65 to 1.
    set.playTogether(new Animator[] {
        ObjectAnimator.ofFloat(this.playOnTable.titleView, "translationY", new float[] {
            -(150 * this.playOnTable.gameState.screenWidth / 1280), 0 }),
        ObjectAnimator.ofFloat(this.playOnTable.titleView, "alpha",
          new float[] { 0.0F, 0.65F, 1.0F }) });

    
    set.setDuration(1000L).start();

    set.addListener(new PlayOnTableAnimationListener(this));
  }
}
