/*
 * Second step of the third chain. It reaches Playing through its parent listener and queues
 * ResizeResultViewRunnable3 on the UI thread.
 */
package com.raltero.twentynine;

final class DelayedResultRunnable3 implements Runnable {
    final DelayedResultAnimListener3 parent;

    DelayedResultRunnable3(DelayedResultAnimListener3 paramAnimationListener3) {

        this.parent = paramAnimationListener3;
    }

    public final void run() {
        this.parent.playing.runOnUiThread(new ResizeResultViewRunnable3(this));
    }
}
