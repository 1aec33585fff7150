/*
 * Flips the played card into the reveal sequence once the 400 ms move ends. It hides the board
 * card, scales flyingCard in from its center over 500 ms, and schedules the follow-ups. At 500 ms
 * PlayingCardTranslateRunnable slides the card to targetView. At 1000 ms PlayingShowTableRunnable
 * and then PlayingOpenHukumRunnable show the table and open the hukum. clearBoard and
 * prepareNextRound run at once, before any of those delayed steps.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.raltero.trick.CardRules;

final class PlayingCardRevealRunnable implements Runnable {
    final PlayingCardMoveRunnable outer;

    PlayingCardRevealRunnable(PlayingCardMoveRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        this.outer.outer.playing.cardBoard.setVisibility(View.GONE);
        this.outer.outer.playing.cardImage.setVisibility(View.GONE);
        // The back image is set while cardImage is hidden, so it shows only once cardImage is made
        // visible again.
        this.outer.outer.playing.cardImage.setImageResource(R.drawable.back_card);

        ScaleAnimation anim = new ScaleAnimation(
                0.0f, 1.0f,  // Scale X: 0 → 1
                0.0f, 1.0f,  // Scale Y: 0 → 1
                Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot X (center)
                Animation.RELATIVE_TO_SELF, 0.5f   // Pivot Y (center)
        );
        anim.setDuration(500);
        // Without fill-after the scale is not kept after it ends; the view is then shown at full
        // size anyway.
        anim.setFillAfter(false);
        if (Playing.needsBringToFront) {
            this.outer.outer.playing.flyingCard.bringToFront();
        }
        this.outer.outer.playing.flyingCard.setVisibility(View.VISIBLE);
        this.outer.outer.playing.flyingCardBack.setVisibility(View.VISIBLE);
        this.outer.outer.playing.flyingCard.startAnimation(anim);

        // This post uses its own new Handler instead of the shared playingHandler.
        new Handler().postDelayed(new PlayingCardRevealDelayRunnable(this), 500);
        if (Playing.playingHandler == null) {
            Playing.playingHandler = new Handler();
        }
        // Both 1000 ms posts go to the same handler in this order, so the table is shown before
        // the hukum opens.
        Playing.playingHandler.postDelayed(new PlayingShowTableDelayRunnable(this), 1000);
        CardRules.rulesEnabled = true;
        Playing.playingHandler.postDelayed(new PlayingOpenHukumDelayRunnable(this), 1000);
        this.outer.outer.playing.clearBoard();
        this.outer.outer.playing.prepareNextRound();
        // cardRevealing is false exactly when a hukum is required, and then the hukum seat is
        // reset to -1.
        if (this.outer.outer.playing.hukumRequired) {
            Playing.setHukumSeat(this.outer.outer.playing, -1);
            this.outer.outer.playing.cardRevealing = false;
        } else {
            this.outer.outer.playing.cardRevealing = true;
        }
    }
}
