/*
 * Runs 2000 ms after AnimationChainListener finishes. It reaches Playing through parent.parent and
 * runs ResizeResultViewRunnable on the UI thread.
 */
package com.raltero.twentynine;

final class DelayedUiPostRunnable implements Runnable {
    final AnimationChainListener parent;

    DelayedUiPostRunnable(AnimationChainListener paramAnimationListener) {

        this.parent = paramAnimationListener;
    }

    @Override
    public final void run() {
        parent.parent
                .runOnUiThread(new ResizeResultViewRunnable(this));
    }
}
