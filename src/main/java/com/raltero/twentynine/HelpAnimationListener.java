package com.raltero.twentynine;

final class HelpAnimationListener implements com.c.a.b_2 {
  private Help help;

  private com.c.a.d animation;

  HelpAnimationListener(final Help helpScreen, final com.c.a.d animatorSet) {
    help = helpScreen;
    animation = animatorSet;
  }

  @Override
    public final void a(final com.c.a.a_2 arg0) {
  }

  @Override
    public final void b(final com.c.a.a_2 arg0) {
    animation.a();
  }
}
