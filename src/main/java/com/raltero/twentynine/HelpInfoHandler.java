/*
 * Handler callback for HelpInfo. On message code 1072 it hides the request frame and plays its
 * slide-left animation; it always returns false, so the Handler's own handling still follows.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HelpInfoHandler implements Handler.Callback {
  private HelpInfo helpInfo;

  HelpInfoHandler(final HelpInfo infoHelp) {
    this.helpInfo = infoHelp;
  }

  @Override
  public final boolean handleMessage(final Message msg) {
    if (msg.what == 1072) {
      // The visibility check stops repeated 1072 messages from replaying the animation on a frame
      // that is already hidden.
      if (helpInfo.requestFrame.getVisibility() == View.VISIBLE) {
        helpInfo.requestFrame.setVisibility(View.GONE);
        helpInfo.requestFrame.startAnimation(
            helpInfo.slideLeftAnimation);
      }
    }

    return false;
  }
}
