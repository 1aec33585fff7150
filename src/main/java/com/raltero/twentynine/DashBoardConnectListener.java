/*
 * Click handler for the dashboard's connect button. It plays the click sound and closes the
 * sign-in dialog, then either marks the player as connected and starts the Google API client
 * connection, or, when offline, shows a no-internet dialog.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class DashBoardConnectListener implements View.OnClickListener {
  private DashBoard dashBoard;

  DashBoardConnectListener(DashBoard board) {
    this.dashBoard = board;
  }

  @Override
    public final void onClick(final View arg0) {
    this.dashBoard.soundManager.playClickSound();

    // The sign-in dialog is dismissed before the network check, so it closes on both the online
    // and the offline path.
    this.dashBoard.signInDialog.dismiss();
    if (DashBoard.isNetworkConnected()) {
      PreferenceManager.setConnected(true);
      DashBoard.googleApiClient.connect();
    } else {
      this.dashBoard.showChoiceDialog(this.dashBoard, true, false,
          "Please Check your Internet Connection.", "No Internet");
    }
 }
}
