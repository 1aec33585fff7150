/*
 * Final step of the third delayed result chain. It detaches any animation from resultPopup, gives
 * the popup the scaled 378:254 size and hides it.
 */
package com.raltero.twentynine;

import android.view.View;
import android.widget.FrameLayout;
import utils.GameHelper;

final class ResizeResultViewRunnable3 implements Runnable {
    private DelayedResultRunnable3 parent;

    ResizeResultViewRunnable3(DelayedResultRunnable3 paramRunnable3) {

        this.parent = paramRunnable3;
    }

    public final void run() {
        if (this.parent.parent.playing.resultPopup.getAnimation() != null)
            this.parent.parent.playing.resultPopup.clearAnimation();
        // The height follows from the width to keep the 378:254 ratio. For example, a 1280-px
        // screen gives 378 × 254.
        int i = GameHelper.screenWidth * 378 / 1280;
        int j = i * 254 / 378;
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, j);
        this.parent.parent.playing.resultPopup.setLayoutParams(localLayoutParams);
        this.parent.parent.playing.resultPopup.setVisibility(View.GONE);
    }
}
