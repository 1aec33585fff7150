/*
 * Same chain as the other delayed result listeners. After its animation ends and 1500 ms pass,
 * DelayedResultRunnable2 leads to ResizeResultViewRunnable2 resetting and hiding resultPopup.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.animation.Animation;

final class DelayedResultAnimListener2 implements Animation.AnimationListener {
    final Playing playing;

    DelayedResultAnimListener2(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {

        // The Handler is tied to the thread of this callback, and the delay runs from the moment
        // the animation ends.
        new Handler().postDelayed(new DelayedResultRunnable2(this), 1500L);

    }

}
