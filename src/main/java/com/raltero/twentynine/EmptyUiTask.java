/*
 * A Runnable that PlayingUiPostTask posts to the UI thread; its run does nothing.
 */
package com.raltero.twentynine;

final class EmptyUiTask implements Runnable {
    private PlayingUiPostTask poster;

    EmptyUiTask(PlayingUiPostTask paramPlayingUiPostTask) {
        this.poster = paramPlayingUiPostTask;
    }

    public final void run() {
    }
}
