/*
 * When an animation ends, this listener clears any animation still on bidPopup. It then applies
 * the layout params given at construction and starts bidPopupAnimation. The result is that the
 * popup moves to a new position and animates again.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;
import android.widget.FrameLayout;

final class PanelAnimEndListener1 implements Animation.AnimationListener {
    private Playing playing;
    private FrameLayout.LayoutParams params;

    PanelAnimEndListener1(Playing paramPlaying, FrameLayout.LayoutParams paramLayoutParams) {

        this.playing = paramPlaying;
        this.params = paramLayoutParams;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // Clearing first makes sure the old animation is not still attached when the new layout
        // and animation take effect.
        if (this.playing.bidPopup.getAnimation() != null)
            this.playing.bidPopup.clearAnimation();
        this.playing.bidPopup.setLayoutParams(this.params);
        this.playing.bidPopup.startAnimation(this.playing.bidPopupAnimation);
    }
}
