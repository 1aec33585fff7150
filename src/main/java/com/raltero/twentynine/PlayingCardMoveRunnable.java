/*
 * Moves the played card toward the current seat, then hands off to PlayingCardRevealRunnable. It
 * runs on the UI thread via PlayingAnimateCardRunnable and reaches the activity as outer.playing.
 * The 400 ms post matches the translation time, so the reveal starts as the move ends. The static
 * Playing.playingHandler is shared with PlayingCardRevealRunnable, and whichever runs first
 * creates it.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

final class PlayingCardMoveRunnable implements Runnable {
    final PlayingAnimateCardRunnable outer;

    PlayingCardMoveRunnable(PlayingAnimateCardRunnable outer) {
        this.outer = outer;
    }

    public final void run() {
        float toX;
        float toY;

        // cardImage is hidden before the move; only cardBoard is animated.
        outer.playing.cardImage.setVisibility(View.GONE);
        TranslateAnimation translateAnimation;
        // Seats are tried as my, left, top, right, and the first index equal to currentSeat sets
        // the target.
        if (outer.playing.currentSeat == outer.playing.mySeatIndex) {
            // Subtracting half the card size places the card's center on the seat point, for a
            // card starting at the origin. With mySeatX 540 and cardHalfWidth 60, toX is 480.
            toX = outer.playing.mySeatX - outer.playing.cardHalfWidth;
            toY = outer.playing.mySeatY - outer.playing.cardHalfHeight;
            translateAnimation = new TranslateAnimation(0, toX, 0, toY);
            translateAnimation.setDuration(400);
            // Without fill-after the view returns to its laid-out place when the move ends;
            // PlayingCardRevealRunnable then hides cardBoard.
            translateAnimation.setFillAfter(false);
        } else if (outer.playing.currentSeat == outer.playing.leftSeatIndex) {

            toX = outer.playing.leftSeatX - outer.playing.cardHalfWidth;
            toY = outer.playing.leftSeatY - outer.playing.cardHalfHeight;
            translateAnimation = new TranslateAnimation(0, toX, 0, toY);
            translateAnimation.setDuration(400);
            translateAnimation.setFillAfter(false);
        } else if (outer.playing.currentSeat == outer.playing.topSeatIndex) {
            toX = outer.playing.topSeatX - outer.playing.cardHalfWidth;
            toY = outer.playing.topSeatY - outer.playing.cardHalfHeight;
            translateAnimation = new TranslateAnimation(0, toX, 0, toY);
            translateAnimation.setDuration(400);
            translateAnimation.setFillAfter(false);
        } else if (outer.playing.currentSeat == outer.playing.rightSeatIndex) {

            toX = outer.playing.rightSeatX - outer.playing.cardHalfWidth;
            toY = outer.playing.rightSeatY - outer.playing.cardHalfHeight;
            translateAnimation = new TranslateAnimation(0, toX, 0, toY);
            translateAnimation.setDuration(400);
            translateAnimation.setFillAfter(false);
        } else {
            translateAnimation = null;
        }

        outer.playing.cardBoard.startAnimation(translateAnimation);
        // clearBoard runs right after the move starts, not after it ends.
        outer.playing.clearBoard();
        translateAnimation.setAnimationListener(new PlayingCardMoveAnimationListener(this));
        // A Handler made with no arguments binds to the looper of the calling thread, here the UI
        // thread.
        if (Playing.playingHandler == null) {
            Playing.playingHandler = new Handler();
        }
        Playing.playingHandler.postDelayed(new PlayingCardRevealRunnable(this), 400);
    }
}
