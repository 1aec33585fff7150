/*
 * Second step of the first delayed result chain. It moves to the UI thread and runs
 * ResizeResultViewRunnable1, which reaches Playing through parent.
 */
package com.raltero.twentynine;

final class DelayedResultRunnable1 implements Runnable {
    final DelayedResultAnimListener1 parent;

    DelayedResultRunnable1(DelayedResultAnimListener1 paramAnimationListener1) {

        this.parent = paramAnimationListener1;
    }

    public final void run() {
        this.parent.playing.runOnUiThread(new ResizeResultViewRunnable1(this));
    }
}
