/*
 * Holds a message given off the UI thread and posts a PendingMessageRunnable to the UI thread,
 * which decides whether to show it.
 */
package com.raltero.twentynine;

final class ThreadedMessageRunnable implements Runnable {
    final Playing playing;
    final String message;

    ThreadedMessageRunnable(Playing p, String msg) {
        this.playing = p;
        this.message = msg;
    }

    public final void run() {
        this.playing.runOnUiThread(new PendingMessageRunnable(this));
    }
}
