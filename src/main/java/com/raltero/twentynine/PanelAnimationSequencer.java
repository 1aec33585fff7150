/*
 * Chains one AnimationSet across two dashboard images as a small state machine kept in
 * stepState[0]. When an animation it listens to ends at step 0, it starts the set on
 * playMiddleImage. At step 1 it cancels, resets and clears that image's animation and starts the
 * set on playOnTableMiddleImage. At step 2 it clears that one too, and step 3 is final, so further
 * ends do nothing.
 */
package com.raltero.twentynine;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class PanelAnimationSequencer implements Animation.AnimationListener {
    private DashBoard dashBoard;
    /**
     * A one-element array, so the step survives between callbacks and can be shared with the code
     * that created this listener.
     */
    private int[] stepState;
    private AnimationSet animation;

    PanelAnimationSequencer(DashBoard dashBoard, int[] stepState, AnimationSet animation) {
        this.dashBoard = dashBoard;
        this.stepState = stepState;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (stepState[0] == 0) {
            dashBoard.playMiddleImage.startAnimation(this.animation);
            stepState[0] = 1;
        } else if (stepState[0] == 1) {
            // Each image is checked for a current animation first, because cancel and reset are
            // called on what getAnimation returns.
            if (dashBoard.playMiddleImage.getAnimation() != null) {
                dashBoard.playMiddleImage.getAnimation().cancel();
                dashBoard.playMiddleImage.getAnimation().reset();
                dashBoard.playMiddleImage.clearAnimation();
            }
            dashBoard.playOnTableMiddleImage.startAnimation(this.animation);
            stepState[0] = 2;
        } else if (stepState[0] == 2) {
            if (dashBoard.playOnTableMiddleImage.getAnimation() != null) {
                dashBoard.playOnTableMiddleImage.getAnimation().cancel();
                dashBoard.playOnTableMiddleImage.getAnimation().reset();
                dashBoard.playOnTableMiddleImage.clearAnimation();
            }
            stepState[0] = 3;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
