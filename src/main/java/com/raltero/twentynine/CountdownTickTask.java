/*
 * Runs one tick of the dashboard reward countdown. While rewardDelay is positive, it shows the
 * remaining time as mm:ss in magicBoxText and sends the same string to Playing.playingHandler with
 * arg1 1. At zero or below, it clamps rewardDelay to zero, sets the flags, and switches the label
 * to the collect text with the dashboard font. It then sends that text with arg1 2, and cancels
 * and clears the dashboard timer.
 */
package com.raltero.twentynine;

import android.os.Message;

final class CountdownTickTask implements Runnable {
    private RewardCountdownTask timerTask;

    CountdownTickTask(RewardCountdownTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        if (timerTask.dashBoard.rewardDelay <= 0) {
            timerTask.dashBoard.rewardDelay = 0;
            timerTask.dashBoard.unusedFlag = false;
            timerTask.dashBoard.timerRunning = true;

            timerTask.dashBoard.magicBoxText.setText("Collect Chips");
            timerTask.dashBoard.magicBoxText.setTypeface(timerTask.dashBoard.fontHelper.typeface);

            if (Playing.playingHandler != null) {
                Message message = new Message();
                message.what = 2007;
                message.arg1 = 2;
                message.obj = "Collect Chips";
                Playing.playingHandler.sendMessage(message);
            }

            if (timerTask.dashBoard.timer != null) {
                timerTask.dashBoard.timer.cancel();
                timerTask.dashBoard.timer = null;
            }
        } else {
            // Example: a rewardDelay of 125 gives 2 minutes and 5 seconds, shown as 02:05.
            int minutes = timerTask.dashBoard.rewardDelay / 60;
            int seconds = timerTask.dashBoard.rewardDelay % 60;
            String timeString = String.format("%02d:%02d", minutes, seconds);

            timerTask.dashBoard.magicBoxText.setText("" + timeString);
            if (Playing.playingHandler != null) {
                Message message = new Message();
                message.what = 2007;
                message.arg1 = 1;
                message.obj = timeString;
                Playing.playingHandler.sendMessage(message);
            }
        }
    }
}
