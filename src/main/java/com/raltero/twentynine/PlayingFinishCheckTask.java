/*
 * On the UI thread, runs checkRoundFinished unless the activity is finishing; any exception is
 * printed and swallowed so the UI thread keeps running.
 */
package com.raltero.twentynine;

final class PlayingFinishCheckTask implements Runnable {
    private PlayingFinishCheckRunnable outer;

    public final void run() {
        try {
            if (!this.outer.playing.isFinishing()) {
                Playing.checkRoundFinished(this.outer.playing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PlayingFinishCheckTask(PlayingFinishCheckRunnable outer) {
        this.outer = outer;
    }
}
