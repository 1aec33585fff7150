/*
 * Moves bidPopup to the layout params given at construction once the watched animation ends. It
 * drops any stale animation first and then starts bidPopupAnimation.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;
import android.widget.FrameLayout;

final class PanelAnimEndListener3 implements Animation.AnimationListener {
    private Playing playing;
    private FrameLayout.LayoutParams params;

    PanelAnimEndListener3(Playing paramPlaying, FrameLayout.LayoutParams paramLayoutParams) {

        this.playing = paramPlaying;
        this.params = paramLayoutParams;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // Without this clear, the old animation could stay attached while the popup is moved.
        if (this.playing.bidPopup.getAnimation() != null)
            this.playing.bidPopup.clearAnimation();
        this.playing.bidPopup.setLayoutParams(this.params);
        this.playing.bidPopup.startAnimation(this.playing.bidPopupAnimation);
    }
}
