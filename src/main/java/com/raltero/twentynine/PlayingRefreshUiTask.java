/*
 * Runs refreshTableViews on the UI thread, where PlayingRefreshUiRunnable sends it.
 */
package com.raltero.twentynine;

final class PlayingRefreshUiTask implements Runnable {
    private PlayingRefreshUiRunnable outer;

    public final void run() {
        this.outer.playing.refreshTableViews();
    }

    PlayingRefreshUiTask(PlayingRefreshUiRunnable outer) {
        this.outer = outer;
    }
}
