/*
 * When its animation ends, waits 1500 ms through a Handler on the callback's thread. It then
 * starts DelayedResultRunnable1, which ends in ResizeResultViewRunnable1 hiding resultPopup.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.animation.Animation;

final class DelayedResultAnimListener1 implements Animation.AnimationListener {
    final Playing playing;

    DelayedResultAnimListener1(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // Each end event posts a fresh delayed task, so two end events would schedule the resize
        // twice.
        new Handler().postDelayed(new DelayedResultRunnable1(this), 1500L);

    }

}
