/*
 * Shows the stored message only while messagePending is set, and clears the flag first, so a
 * second queued run shows nothing.
 */
package com.raltero.twentynine;

final class PendingMessageRunnable implements Runnable {
    private ThreadedMessageRunnable task;

    PendingMessageRunnable(ThreadedMessageRunnable t) {
        this.task = t;
    }

    public final void run() {
        if (this.task.playing.messagePending) {
            this.task.playing.messagePending = false;
            this.task.playing.showMessage(this.task.message);
        }
    }
}
