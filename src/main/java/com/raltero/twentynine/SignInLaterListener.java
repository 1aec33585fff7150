/*
 * Handles the choice to postpone sign-in. After the click sound it closes DashBoard's sign-in
 * dialog, stores connected as false and the first-time value 1 in PreferenceManager, then opens
 * help with a slide-in from the right.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class SignInLaterListener implements View.OnClickListener {
  private DashBoard dashBoard;

  SignInLaterListener(DashBoard board) {
    this.dashBoard = board;
  }

  @Override
    public final void onClick(final View arg0) {
    this.dashBoard.soundManager.playClickSound();
    this.dashBoard.signInDialog.dismiss();
    PreferenceManager.setConnected(false);
    PreferenceManager.setFirstTime(1);

    DashBoard.openHelp(this.dashBoard);
    // overridePendingTransition affects the most recent activity start, so it has to come after
    // openHelp.
    this.dashBoard.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
  }
}
