package com.raltero.twentynine;

import utils.PreferenceManager;

final class DashBoardUpdateTask implements Runnable {
  private DashBoard dashBoard;

  DashBoardUpdateTask(DashBoard board) {
    this.dashBoard = board;
  }

  @Override
  public final void run() {

    if (this.dashBoard.loadingDialog != null) {
      this.dashBoard.loadingDialog.a();
    }

    if (this.dashBoard.connectPending) {
      if (DashBoard.googleApiClient.isConnected()) {
        if (this.dashBoard.connectPending) {
            if (PreferenceManager.getFirstTime() == 0) {
              this.dashBoard.syncUserData();
            }
        }
      } else {
        DashBoard.googleApiClient.connect();
      }
    }

  }
}
