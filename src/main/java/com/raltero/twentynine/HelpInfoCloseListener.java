/*
 * Close handler for HelpInfo: it plays the click sound, finishes the activity, then swaps in a
 * left-to-right exit transition.
 */
package com.raltero.twentynine;

import android.view.View;

final class HelpInfoCloseListener implements View.OnClickListener {
  private HelpInfo helpInfo;
  
  HelpInfoCloseListener(final HelpInfo info) {
    helpInfo = info;
  }

  @Override
    public final void onClick(final View v) {
    this.helpInfo.soundManager.playClickSound();
    this.helpInfo.finish();
    // overridePendingTransition must follow finish directly to replace the default exit animation.
    this.helpInfo.overridePendingTransition(R.anim.none,
        R.anim.to_lefttoright);
  }
}
