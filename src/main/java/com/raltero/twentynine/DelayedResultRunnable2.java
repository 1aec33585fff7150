/*
 * Second step of the second delayed result chain. It calls runOnUiThread so that
 * ResizeResultViewRunnable2 changes resultPopup on the UI thread.
 */
package com.raltero.twentynine;

final class DelayedResultRunnable2 implements Runnable {
    final DelayedResultAnimListener2 parent;

    DelayedResultRunnable2(DelayedResultAnimListener2 paramAnimationListener2) {

        this.parent = paramAnimationListener2;
    }

    public final void run() {
        this.parent.playing.runOnUiThread(new ResizeResultViewRunnable2(this));
    }
}
