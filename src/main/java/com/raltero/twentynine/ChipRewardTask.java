/*
 * Given an amount of added chips, refreshes the dashboard chip label from stored preferences and
 * raises the watch-video quest counter by one. It then shows a reward dialog that names the added
 * amount.
 */
package com.raltero.twentynine;

import utils.PreferenceManager;

final class ChipRewardTask implements Runnable {
    private DashBoard dashBoard;
    private long chipsAdded;

    ChipRewardTask(DashBoard dashBoard, long chipsAdded) {
        this.dashBoard = dashBoard;
        this.chipsAdded = chipsAdded;
    }

    @Override
    public final void run() {
        dashBoard.chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        String rewardMessage = "" + chipsAdded + " Chips Added.";
        PreferenceManager.setQuestWatchvideo(PreferenceManager.getQuestWatchvideo() + 1);
        dashBoard.showChoiceDialog(dashBoard, true, false, rewardMessage, "Reward");
    }
}
