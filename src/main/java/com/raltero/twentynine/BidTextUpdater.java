/*
 * Refreshes the bid display for the seat whose turn it is. It highlights that turn and shows the
 * highest bid in scaled white text. It records that seat as highestBidder and copies the matching
 * player name into bidderNameText. It then hides all four per-seat bid labels. Playing must set
 * currentTurn and highestBid before this runs.
 */
package com.raltero.twentynine;

import android.util.TypedValue;
import android.view.View;
import utils.GameHelper;

final class BidTextUpdater implements Runnable {
    private Playing playing;

    BidTextUpdater(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void run() {
        this.playing.showTurn(this.playing.currentTurn);

        this.playing.highestBidText.setText(this.playing.highestBid + "");
        // The size is given in raw pixels (COMPLEX_UNIT_PX), so the value from scaleWidthF is used
        // without density scaling.
        this.playing.highestBidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(100.0F));
        this.playing.highestBidText.setTypeface(this.playing.fonts.typeface);
        int i = this.playing.currentTurn;
        new StringBuilder(">>>>  SetHeightBidText = ").append(i);

              this.playing.bidInfoPanel.setVisibility(View.VISIBLE);
            this.playing.bidderNameText.setVisibility(View.VISIBLE);
            this.playing.highestBidText.setTextColor(this.playing.getResources().getColor(R.color.white_text));

            // The current turn is matched against each of the four seat indexes in turn. The first
            // player name label pairs with mySeatIndex, the second with left, the third with top
            // and the fourth with right. If no seat matches, highestBidder and bidderNameText keep
            // their earlier values.
            if (i == this.playing.mySeatIndex) {
                this.playing.highestBidder = this.playing.mySeatIndex;

                  this.playing.bidderNameText.setText("" + this.playing.firstPlayerName.getText().toString());
            }
            if (i == this.playing.leftSeatIndex) {
                this.playing.highestBidder = this.playing.leftSeatIndex;
                  this.playing.bidderNameText.setText("" + this.playing.secondPlayerName.getText().toString());
            }
            if (i == this.playing.topSeatIndex) {
                this.playing.highestBidder = this.playing.topSeatIndex;
                  this.playing.bidderNameText.setText("" + this.playing.thirdPlayerName.getText().toString());
            }
            if (i == this.playing.rightSeatIndex) {
                this.playing.highestBidder = this.playing.rightSeatIndex;
                  this.playing.bidderNameText.setText("" + this.playing.fourthPlayerName.getText().toString());
            }
            // The four bid labels are hidden with GONE, so they give up their layout space. The
            // single bidInfoPanel replaces them.
            this.playing.playerOneBidLabel.setVisibility(View.GONE);
            this.playing.playerTwoBidLabel.setVisibility(View.GONE);
            this.playing.playerThreeBidLabel.setVisibility(View.GONE);
            this.playing.playerFourBidLabel.setVisibility(View.GONE);

    }

}
