package com.raltero.twentynine;

import android.os.AsyncTask;

final class DashBoardBackgroundTask extends AsyncTask {
  private DashBoard dashBoard;

  DashBoardBackgroundTask(DashBoard board) {
    super();
    this.dashBoard = board;
  }

  private String loadDashBoard() {
    try {
       DashBoard.saveTodayDate(dashBoard);
      return null;
    } catch (Exception e) {
     e.printStackTrace();
    }
    return null;
  }

  @Override
    protected final Object doInBackground(Object[] params) {
    return loadDashBoard();
  }
}
