package com.raltero.twentynine;

final class HelpPageChangeListener implements android.support.v4.view.as {
  private Help help;


  HelpPageChangeListener(Help helpScreen) {
    this.help = helpScreen;
  }

  @Override
    public final void a(final int position) {
      Help.access$100(this.help, position);
  }
}
