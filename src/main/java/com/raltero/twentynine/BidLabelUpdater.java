/*
 * Runs synchronously from raiseBid, with the new highest bid, and from passBid, with "Pass". It
 * reads the seat indices, hideBidLabels and the label views from Playing when it runs, not when it
 * is built. So it needs the views bound and must run on the UI thread.
 */
package com.raltero.twentynine;

import android.view.View;

/**
 * Hides the bid indicator and writes a bid text onto the label of each seat whose index matches.
 */
final class BidLabelUpdater implements Runnable {
    private Playing playing;
    private int index;
    private String text;

    /**
     * Only stores its arguments; nothing changes on screen until run.
     */
    BidLabelUpdater(Playing p, int idx, String txt) {
        this.playing = p;
        this.index = idx;
        this.text = txt;
    }

    public final void run() {
        new StringBuilder("hidddeeeee card>>>>>>>>>>>>>>>>>>>> onAnimationEnd").append(this.playing.hideBidLabels);
        // The indicator is hidden and its animation stopped even when the index matches no seat.
        this.playing.bidIndicator.setVisibility(View.GONE);
        // Ends the animation passTurnTo started on the indicator for a computer seat.
        this.playing.bidIndicator.clearAnimation();
        // Each seat is checked on its own, so if two seat indices were equal both labels would get
        // the text.
        if (this.index == this.playing.mySeatIndex) {
            // hideBidLabels only blocks making the label visible; the text is still set while the
            // label stays hidden.
            if (!this.playing.hideBidLabels) {
                this.playing.playerOneBidLabel.setVisibility(View.VISIBLE);
            }
            this.playing.playerOneBidLabel.setText(this.text);
            // Clearing the label's animation leaves it at rest with the new text.
            this.playing.playerOneBidLabel.clearAnimation();
        }
        // Playing's seat indices are 1 to 4, so an index from 1 to 4 matches exactly one of these
        // four checks and any other index none.
        if (this.index == this.playing.leftSeatIndex) {
            if (!this.playing.hideBidLabels) {
                this.playing.playerTwoBidLabel.setVisibility(View.VISIBLE);
            }
            this.playing.playerTwoBidLabel.setText(this.text);
            this.playing.playerTwoBidLabel.clearAnimation();
        }
        if (this.index == this.playing.topSeatIndex) {
            if (!this.playing.hideBidLabels) {
                this.playing.playerThreeBidLabel.setVisibility(View.VISIBLE);
            }
            this.playing.playerThreeBidLabel.setText(this.text);
            this.playing.playerThreeBidLabel.clearAnimation();
        }
        if (this.index == this.playing.rightSeatIndex) {
            if (!this.playing.hideBidLabels) {
                this.playing.playerFourBidLabel.setVisibility(View.VISIBLE);
            }
            this.playing.playerFourBidLabel.setText(this.text);
            this.playing.playerFourBidLabel.clearAnimation();
        }
    }
}
