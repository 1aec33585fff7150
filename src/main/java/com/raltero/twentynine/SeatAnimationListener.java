/*
 * Reacts to the end of one seat's chip animation by hiding that seat's chip view and stopping the
 * magic box icon animation. Seat 0 also starts the chips icon animation when animateChips is set,
 * and reports the previous and current chip balances. The last seat stops the chips icon and
 * schedules ClearAnimationTask one second later to clear it again.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import utils.PreferenceManager;

final class SeatAnimationListener implements Animation.AnimationListener {
    final Playing playing;
    private int seatIndex;

    SeatAnimationListener(Playing paramPlaying, int paramInt) {
        this.playing = paramPlaying;
        this.seatIndex = paramInt;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        this.playing.chipViews[this.seatIndex].setVisibility(View.GONE);
        if (this.playing.magicBoxIcon.getAnimation() != null)
            this.playing.magicBoxIcon.clearAnimation();
        if (this.seatIndex == 0) {
            if (this.playing.animateChips)
                this.playing.chipsIcon.startAnimation(this.playing.chipsAnimation);
            playing.onMagicBoxChipsCollected(this.playing.previousChips, PreferenceManager.getChips());
        }
        if (this.seatIndex == this.playing.chipViews.length - 1) {
            if (this.playing.chipsIcon.getAnimation() != null)
                this.playing.chipsIcon.clearAnimation();
            // new Handler() binds to the looper of the thread running this callback, and the task
            // runs there after 1000 ms.
            new Handler().postDelayed(new ClearAnimationTask(this), 1000L);
        }
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }
}
