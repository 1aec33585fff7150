/*
 * Once its animation ends, this listener waits 1500 ms and then runs DelayedResultRunnable3. That
 * runnable passes control to ResizeResultViewRunnable3, which hides resultPopup.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.animation.Animation;

final class DelayedResultAnimListener3 implements Animation.AnimationListener {
    final Playing playing;

    DelayedResultAnimListener3(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // The playing field is package-visible so that the chained runnables can reach Playing
        // through parent.
        new Handler().postDelayed(new DelayedResultRunnable3(this), 1500L);

    }

}
