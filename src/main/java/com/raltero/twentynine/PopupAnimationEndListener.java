/*
 * After the popup's animation ends, this listener clears that animation and hides bidPopup. It
 * resets the popup to a size scaled from a 1280-wide design, keeping a 514:265 aspect.
 */
package com.raltero.twentynine;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import utils.GameHelper;

final class PopupAnimationEndListener implements
        Animation.AnimationListener {
    private Playing playing;

    PopupAnimationEndListener(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {

    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        if (this.playing.bidPopup.getAnimation() != null)
            this.playing.bidPopup.clearAnimation();
        this.playing.bidPopup.setVisibility(View.GONE);
        // Integer math scales a 514-px design width to the screen. At 1280 wide, the popup is 514
        // × 265. At 1920 wide, i = 771 and j = 771 * 265 / 514 = 397, because the division
        // truncates.
        int i = GameHelper.screenWidth * 514 / 1280;
        int j = i * 265 / 514;
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
                i, j);
        this.playing.bidPopup.setLayoutParams(localLayoutParams);
    }
}
