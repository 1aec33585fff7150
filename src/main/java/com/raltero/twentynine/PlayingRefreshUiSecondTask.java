/*
 * Runs refreshTableViews; it is meant to run on the UI thread, where
 * PlayingRefreshUiSecondRunnable sends it.
 */
package com.raltero.twentynine;

final class PlayingRefreshUiSecondTask implements Runnable {
    private PlayingRefreshUiSecondRunnable outer;

    public final void run() {
        this.outer.playing.refreshTableViews();
    }

    PlayingRefreshUiSecondTask(PlayingRefreshUiSecondRunnable outer) {
        this.outer = outer;
    }
}
