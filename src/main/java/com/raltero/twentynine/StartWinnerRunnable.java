/*
 * Runs 1500 ms after ResultDelayRunnable and opens the Winner screen, unless the activity is
 * finishing or the player is leaving. On the normal path, it hides the table's labels and card
 * views and clears the table cards. It passes the result JSON and flags to Winner, then cleans up
 * the game and sets winnerShown.
 */
package com.raltero.twentynine;

import android.content.Intent;
import android.view.View;

final class StartWinnerRunnable implements Runnable{
    private ResultDelayRunnable parent;

    StartWinnerRunnable(ResultDelayRunnable paramResultDelayRunnable) {

        this.parent = paramResultDelayRunnable;
    }

    public final void run() {

        // If the activity is finishing, neither branch runs and leavingGame is left as it is.
        if (!this.parent.parent.playing.isFinishing()) {
            boolean leaving = this.parent.parent.playing.leavingGame;
            // A pending leave cancels the winner screen once. The flag is reset to false so a
            // later result can open it.
            if (!leaving) {
                Playing playing = this.parent.parent.playing;

                playing.bidderNameText.setVisibility(View.GONE);
                playing.roundInfoView.setVisibility(View.GONE);
                playing.firstTeamScoreView.setVisibility(View.GONE);
                playing.secondTeamScoreView.setVisibility(View.GONE);
                // Bid labels become INVISIBLE and keep their space, while the other views here are
                // set GONE.
                playing.playerTwoBidLabel.setVisibility(View.INVISIBLE);
                playing.playerThreeBidLabel.setVisibility(View.INVISIBLE);
                playing.playerFourBidLabel.setVisibility(View.INVISIBLE);
                playing.playerOneBidLabel.setVisibility(View.INVISIBLE);
                playing.targetView.setVisibility(View.GONE);
                playing.bidInfoPanel.setVisibility(View.GONE);
                playing.turnLabel.setVisibility(View.GONE);
                playing.rules.tableCards.clear();
                for (int i = 0; i < playing.cardButtons.length; ++i) {
                    playing.cardButtons[i].setVisibility(View.GONE);
                }

                // One index walks three arrays sized by seatCardViews.length. seatBidViews and
                // seatMarkerViews must be at least that long.
                for (int i = 0; i < playing.seatCardViews.length; ++i) {
                    playing.seatCardViews[i].setVisibility(View.GONE);
                    playing.seatBidViews[i].setVisibility(View.GONE);
                    playing.seatMarkerViews[i].setVisibility(View.GONE);
                }

                Intent intent = new Intent(this.parent.parent.playing.getApplicationContext(), Winner.class);
                // The result JSON travels as a string. doublePay comes from JsonResultRunnable,
                // whose constructor always sets it to false.
                intent.putExtra("DATA", this.parent.parent.result.toString());
                intent.putExtra("Player", 4);
                intent.putExtra("GameOn", this.parent.parent.playing.isGameOn());
                intent.putExtra("isShowDoublePay", this.parent.parent.doublePay);
                this.parent.parent.playing.startActivity(intent);
                this.parent.parent.playing.overridePendingTransition(R.anim.from_toptobottom, R.anim.none);

                // cleanupGame runs after startActivity, so the Winner intent is built from the
                // result before game state is cleared.
                this.parent.parent.playing.cleanupGame();
                this.parent.parent.playing.appData.winnerShown = true;
            } else {
                this.parent.parent.playing.leavingGame = false;
            }
        }

    }

}
