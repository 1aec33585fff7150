package com.raltero.twentynine;

/**
 * Calls Playing.playTurnCard for the stored index when run; any exception is only printed.
 */
final class DeferredCardPlayRunnable implements Runnable {
    private Playing playing;
    private int index;

    DeferredCardPlayRunnable(Playing p, int idx) {
        this.playing = p;
        this.index = idx;
    }

    public final void run() {
        try {
            this.playing.playTurnCard(this.index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
