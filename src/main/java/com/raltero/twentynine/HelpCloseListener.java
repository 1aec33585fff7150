/*
 * Close-button handler for the Help screen: it plays the click sound, then finishes the activity.
 */
package com.raltero.twentynine;

import android.view.View;

final class HelpCloseListener implements View.OnClickListener {
  private Help help;

  HelpCloseListener(Help helpScreen) {
    this.help = helpScreen;
  }

  @Override
    public final void onClick(final View v) {
    this.help.soundManager.playClickSound();
    this.help.finish();
  }
}
