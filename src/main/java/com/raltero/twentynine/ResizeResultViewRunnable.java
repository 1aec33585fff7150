/*
 * Final step after AnimationChainListener. On the UI thread, it clears any animation on
 * resultPopup. It resets the popup to a 378:254 size scaled from a 1280-wide design and hides it.
 */
package com.raltero.twentynine;

import android.view.View;
import android.widget.FrameLayout;
import utils.GameHelper;

final class ResizeResultViewRunnable implements Runnable {
    private DelayedUiPostRunnable parent;

    ResizeResultViewRunnable(DelayedUiPostRunnable poster) {

        this.parent = poster;
    }

    public final void run() {
        // parent.parent.parent is Playing, reached through DelayedUiPostRunnable and then
        // AnimationChainListener.
        if (this.parent.parent.parent.resultPopup.getAnimation() != null)
            this.parent.parent.parent.resultPopup.clearAnimation();
        // Width is scaled from 378 px on a 1280 design. At 1280 the popup is 378 × 254. At 1920 it
        // is 567 × 381, since 567 * 254 / 378 is exactly 381.
        int i = GameHelper.screenWidth * 378 / 1280;
        int j = i * 254 / 378;
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, j);
        this.parent.parent.parent.resultPopup.setLayoutParams(localLayoutParams);
        this.parent.parent.parent.resultPopup.setVisibility(View.GONE);
    }
}
