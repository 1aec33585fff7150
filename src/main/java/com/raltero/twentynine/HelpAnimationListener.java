/*
 * Animator listener that restarts the AnimatorSet it was given each time an animation it observes
 * ends. When attached to that same set, this replays the set in a continuous loop; the other
 * callbacks do nothing.
 */
package com.raltero.twentynine;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

final class HelpAnimationListener implements Animator.AnimatorListener {
  private Help help;

  private AnimatorSet animation;

  HelpAnimationListener(final Help helpScreen, final AnimatorSet animatorSet) {
    help = helpScreen;
    animation = animatorSet;
  }

  @Override
    public final void onAnimationStart(final Animator arg0) {
  }

  @Override
    public final void onAnimationEnd(final Animator arg0) {
    animation.start();
  }

  @Override
    public final void onAnimationCancel(final Animator arg0) {
  }

  @Override
    public final void onAnimationRepeat(final Animator arg0) {
  }
}
