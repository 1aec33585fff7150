package com.raltero.twentynine;

final class PlayOnTableAnimationListener implements com.c.a.b_2 {
  private PlayOnTableAnimationRunnable runnable;

  PlayOnTableAnimationListener(PlayOnTableAnimationRunnable animationRunnable) {
    this.runnable = animationRunnable;
  }

  @Override
    public final void a(final com.c.a.a_2 arg0) {
  }

  @Override
    public final void b(final com.c.a.a_2 arg0) {
  }
}
