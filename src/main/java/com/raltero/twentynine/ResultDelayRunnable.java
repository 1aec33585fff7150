/*
 * Runs on the UI thread once a result arrives. It hides the magic chips and makes the board
 * INVISIBLE, which keeps its layout space. It marks resultShown and, 1500 ms later, starts
 * StartWinnerRunnable to open the winner screen.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.view.View;

final class ResultDelayRunnable implements Runnable {
    final JsonResultRunnable parent;

    @Override
    public final void run() {
        parent.playing.updateMagicChipsVisibility(false, false);
        this.parent.playing.boardView.setVisibility(View.INVISIBLE);
        this.parent.playing.resultShown = true;
        // The Handler belongs to the UI thread, since this runnable is posted there through
        // runOnUiThread.
        new Handler().postDelayed(new StartWinnerRunnable(this), 1500L);

    }
    ResultDelayRunnable(JsonResultRunnable paramJsonResultRunnable) {

        this.parent = paramJsonResultRunnable;
    }
}
