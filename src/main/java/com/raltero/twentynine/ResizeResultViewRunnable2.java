/*
 * Final step of the second delayed result chain. It clears resultPopup's animation, restores the
 * popup's scaled 378:254 size and sets it GONE.
 */
package com.raltero.twentynine;

import android.view.View;
import android.widget.FrameLayout;
import utils.GameHelper;

final class ResizeResultViewRunnable2 implements Runnable {
    private DelayedResultRunnable2 parent;

    ResizeResultViewRunnable2(DelayedResultRunnable2 paramRunnable2) {

        this.parent = paramRunnable2;
    }

    public final void run() {
        if (this.parent.parent.playing.resultPopup.getAnimation() != null)
            this.parent.parent.playing.resultPopup.clearAnimation();
        // At 1280 wide the result is 378 × 254. At 1920 wide it is 567 × 381, since 1920 * 378 /
        // 1280 = 567.
        int i = GameHelper.screenWidth * 378 / 1280;
        int j = i * 254 / 378;
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, j);
        this.parent.parent.playing.resultPopup.setLayoutParams(localLayoutParams);
        this.parent.parent.playing.resultPopup.setVisibility(View.GONE);
    }
}
