/*
 * Clears the dealing screen, including dealerPanel, and then hands play to the stored first seat.
 * The views are hidden before any turn starts.
 */
package com.raltero.twentynine;

import android.view.View;

final class HideDealerViewsRunnable implements Runnable {
    private Playing playing;

    HideDealerViewsRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    /**
     * Same as DealerSeatRunnable but also hides dealerPanel. Both continue from
     * appData.firstSeatIndex.
     */
    public final void run() {
        this.playing.dealingOverlay.setVisibility(View.GONE);
        this.playing.dealerPanel.setVisibility(View.GONE);
        this.playing.dealerLabel.setVisibility(View.GONE);
        // Calls showTurn and startTurns with the same seat, in the same order as
        // DealerSeatRunnable. Keep the two in step when changing either.
        this.playing.showTurn(this.playing.appData.firstSeatIndex);
        this.playing.startTurns(this.playing.appData.firstSeatIndex);
    }
}
