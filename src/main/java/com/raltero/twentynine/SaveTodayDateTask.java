/*
 * Background AsyncTask that stores today's date through DashBoard.saveTodayDate, away from the UI
 * thread. Any exception is printed and swallowed, and the task's result is always null.
 */
package com.raltero.twentynine;

import android.os.AsyncTask;

final class SaveTodayDateTask extends AsyncTask {
  private DashBoard dashBoard;

  SaveTodayDateTask(DashBoard board) {
    this.dashBoard = board;
  }

  private String saveDate() {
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
    return saveDate();
  }
}
