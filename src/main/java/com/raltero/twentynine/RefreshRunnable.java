/*
 * Wraps a call to refreshTable on the Playing instance in a Runnable.
 */
package com.raltero.twentynine;

final class RefreshRunnable implements Runnable {
    private Playing playing;

    RefreshRunnable(Playing p) {
        this.playing = p;
    }

    public final void run() {
        this.playing.refreshTable();
    }
}
