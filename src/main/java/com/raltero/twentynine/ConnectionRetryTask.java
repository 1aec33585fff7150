/*
 * Closes the dashboard's loading dialog if one exists. Then, only while connectPending is set, it
 * either starts connecting the shared Google API client or, when that client is already connected,
 * syncs the user data.
 */
package com.raltero.twentynine;

import utils.PreferenceManager;

final class ConnectionRetryTask implements Runnable {
  private DashBoard dashBoard;

  ConnectionRetryTask(DashBoard board) {
    this.dashBoard = board;
  }

  @Override
  public final void run() {

    if (this.dashBoard.loadingDialog != null) {
      this.dashBoard.loadingDialog.close();
    }

    if (this.dashBoard.connectPending) {
      if (DashBoard.googleApiClient.isConnected()) {
        // A connected client syncs only when getFirstTime returns 0; otherwise nothing more
        // happens.
        if (PreferenceManager.getFirstTime() == 0) {
          this.dashBoard.syncUserData();
        }
      } else {
        DashBoard.googleApiClient.connect();
      }
    }

  }
}
