/*
 * Final step of the first delayed result chain. On the UI thread it drops any animation on
 * resultPopup, resizes the popup to the scaled 378:254 box and hides it.
 */
package com.raltero.twentynine;

import android.view.View;
import android.widget.FrameLayout;
import utils.GameHelper;

final class ResizeResultViewRunnable1 implements Runnable {
    private DelayedResultRunnable1 parent;

    ResizeResultViewRunnable1(DelayedResultRunnable1 paramRunnable1) {

        this.parent = paramRunnable1;
    }

    public final void run() {
        // parent.parent.playing goes through DelayedResultRunnable1 and DelayedResultAnimListener1
        // to reach Playing.
        if (this.parent.parent.playing.resultPopup.getAnimation() != null)
            this.parent.parent.playing.resultPopup.clearAnimation();
        // Integer math truncates. At 720 wide, i = 720 * 378 / 1280 = 212 and j = 212 * 254 / 378
        // = 142.
        int i = GameHelper.screenWidth * 378 / 1280;
        int j = i * 254 / 378;
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, j);
        this.parent.parent.playing.resultPopup.setLayoutParams(localLayoutParams);
        this.parent.parent.playing.resultPopup.setVisibility(View.GONE);
    }
}
