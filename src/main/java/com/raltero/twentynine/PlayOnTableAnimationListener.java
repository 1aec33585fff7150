/*
 * Animator listener that holds a PlayOnTableAnimationRunnable. Every callback is empty, so
 * attaching it does not change how the animation runs or ends.
 */
package com.raltero.twentynine;

import com.nineoldandroids.animation.Animator;

final class PlayOnTableAnimationListener implements Animator.AnimatorListener {
  private PlayOnTableAnimationRunnable runnable;

  PlayOnTableAnimationListener(PlayOnTableAnimationRunnable animationRunnable) {
    this.runnable = animationRunnable;
  }

  @Override
    public final void onAnimationStart(final Animator arg0) {
  }

  @Override
    public final void onAnimationEnd(final Animator arg0) {
  }

  @Override
    public final void onAnimationCancel(final Animator arg0) {
  }

  @Override
    public final void onAnimationRepeat(final Animator arg0) {
  }
}
