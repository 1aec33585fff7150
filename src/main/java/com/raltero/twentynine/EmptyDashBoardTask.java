/*
 * Runnable that holds a dashboard reference and whose run does nothing.
 */
package com.raltero.twentynine;

final class EmptyDashBoardTask implements Runnable {
    private DashBoard dashBoard;

    EmptyDashBoardTask(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void run() {
    }
}
