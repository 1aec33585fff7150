/*
 * When the animation it listens to ends, this listener may raise resultPopup, redraws tableLayout
 * and calls onResultPopupShown. It then waits 2000 ms and hands off to DelayedUiPostRunnable,
 * which resizes and hides resultPopup.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.animation.Animation;

final class AnimationChainListener implements Animation.AnimationListener {
    final Playing parent;

    AnimationChainListener(Playing paramPlaying) {

        this.parent = paramPlaying;
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {

    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        if (Playing.needsBringToFront)
            parent.resultPopup.bringToFront();
        parent.tableLayout.invalidate();
        parent.onResultPopupShown();
        // new Handler() binds to the Looper of the thread running this callback. Here that is the
        // animation's UI thread.
        new Handler().postDelayed(new DelayedUiPostRunnable(this), 2000L);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {

    }
}
