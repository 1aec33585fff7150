/*
 * Fourth copy of the bidPopup end listener. On animation end, it clears any leftover animation,
 * sets the stored layout params and starts bidPopupAnimation again. PanelAnimEndListener1 to 3 do
 * the same.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;
import android.widget.FrameLayout;

final class PanelAnimEndListener4 implements Animation.AnimationListener {
    private Playing playing;
    private FrameLayout.LayoutParams params;

    PanelAnimEndListener4(Playing paramPlaying, FrameLayout.LayoutParams paramLayoutParams) {

        this.playing = paramPlaying;
        this.params = paramLayoutParams;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        if (this.playing.bidPopup.getAnimation() != null)
            this.playing.bidPopup.clearAnimation();
        // The new position takes effect before the animation starts, so the animation plays at the
        // new place.
        this.playing.bidPopup.setLayoutParams(this.params);
        this.playing.bidPopup.startAnimation(this.playing.bidPopupAnimation);
    }
}
