/*
 * Runnable that marks the DashBoard as resolving an error and puts the given text on its loading
 * dialog; it touches a dialog, so it must run on the UI thread.
 */
package com.raltero.twentynine;

final class DashBoardMessageRunnable implements Runnable {
  private DashBoard dashBoard;
  private String message;

  DashBoardMessageRunnable(DashBoard board, String messageText) {
    this.dashBoard = board;
    this.message = messageText;
  }

  @Override
    public final void run() {
    DashBoard.setResolvingError(dashBoard, true);
    dashBoard.loadingDialog.setMessage(message);
  }
}
