/*
 * A TimerTask run on the timer's own thread. Each tick lowers DashBoard's rewardDelay by one until
 * it reaches zero, then hands a CountdownTickTask to the UI thread so the display can follow.
 */
package com.raltero.twentynine;

import java.util.TimerTask;

final class RewardCountdownTask extends TimerTask {
    final DashBoard dashBoard;

    RewardCountdownTask(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void run() {
        // Counts down on the timer thread and never goes below zero. Views are updated via
        // runOnUiThread.
        if (dashBoard.rewardDelay > 0) {
            dashBoard.rewardDelay--;
        }
        // The tick is posted even once rewardDelay has reached 0, so every run of the timer
        // produces one UI update.
        dashBoard.runOnUiThread(new CountdownTickTask(this));
    }
}
