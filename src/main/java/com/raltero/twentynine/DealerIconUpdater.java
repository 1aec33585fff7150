/*
 * On the UI thread, hides all four dealer icons and then shows only the one whose seat index
 * equals dealerSeat, before starting the card deal. The seat indices are compared in the order my,
 * left, right, top, so the first match wins. If none matches, every icon stays hidden. Card
 * distribution starts only after the icon has been set.
 */
package com.raltero.twentynine;

import android.view.View;

final class DealerIconUpdater implements Runnable {
    private DealerIconPostTask poster;

    DealerIconUpdater(DealerIconPostTask paramDealerIconPostTask) {
        this.poster = paramDealerIconPostTask;
    }

    public final void run() {
        Playing local1 = this.poster.playing;
        int i = this.poster.playing.dealerSeat;
        // Clearing all four icons first means the previous dealer's icon never stays visible next
        // to the new one.
        local1.myDealerIcon.setVisibility(View.GONE);
        local1.topDealerIcon.setVisibility(View.GONE);
        local1.leftDealerIcon.setVisibility(View.GONE);
        local1.rightDealerIcon.setVisibility(View.GONE);
        new StringBuilder("Set DelarIcon----------------------->>>>>>>>>")
                .append(i);
        if (i == local1.mySeatIndex) {
            new StringBuilder(
                    "Set DelarIcon11----------------------->>>>>>>>>").append(
                    i).append("--MySeatIndex").append(local1.mySeatIndex);
            local1.myDealerIcon.setVisibility(View.VISIBLE);
        } else if (i == local1.leftSeatIndex) {
            new StringBuilder(
                    "Set DelarIcon22----------------------->>>>>>>>>")
                    .append(i).append("--LeftSeatIndex").append(local1.leftSeatIndex);
            local1.leftDealerIcon.setVisibility(View.VISIBLE);
        } else if (i == local1.rightSeatIndex) {
            new StringBuilder(
                    "Set DelarIcon22----------------------->>>>>>>>>")
                    .append(i).append("--RightSeatIndex").append(local1.rightSeatIndex);
            local1.rightDealerIcon.setVisibility(View.VISIBLE);
        } else if (i == local1.topSeatIndex) {
            new StringBuilder(
                    "Set DelarIcon22----------------------->>>>>>>>>")
                    .append(i).append("--TopSeatIndex").append(local1.topSeatIndex);
            local1.topDealerIcon.setVisibility(View.VISIBLE);
        }
        // The deal starts after the icon update, with my seat index and 0 as arguments, whichever
        // icon was shown.
        this.poster.playing.distributeCards(this.poster.playing.mySeatIndex, 0);
    }
}
