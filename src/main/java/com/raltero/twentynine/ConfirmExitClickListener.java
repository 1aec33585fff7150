/*
 * Confirms leaving a match. It stops and drops the turn timer and sets three leave flags plus
 * Playing's static exit flag. It cleans up the game, hides the dealing overlay, syncs saved games
 * and clears inGame. It tells the dashboard when premium is set, closes the dialog and finishes
 * the activity.
 */
package com.raltero.twentynine;

import android.os.Message;
import android.view.View;
import utils.GameHelper;

final class ConfirmExitClickListener implements View.OnClickListener {
    private Playing playing;

    ConfirmExitClickListener(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onClick(View paramView) {
        // The timer is set to null after it is cancelled, so a second press skips this block.
        if (this.playing.turnTimer != null) {
            this.playing.turnTimer.cancel();
            this.playing.turnTimer = null;
        }
        this.playing.appData.leftGame = true;
        this.playing.exitRequested = true;
        this.playing.leavingGame = true;
        Playing.setExitFlag(true);
        this.playing.cleanupGame();
        this.playing.dealingOverlay.setVisibility(View.GONE);
        DashBoard.syncSavedGames();
        this.playing.appData.inGame = false;
        // The message goes out only when isPremium is true and the dashboard handler exists. Any
        // exception is printed and exit goes on.
        if (GameHelper.isPremium) {
            Message localMessage = new Message();
            localMessage.what = 30084;
            try {
                if (DashBoard.uiHandler != null)
                    DashBoard.uiHandler.sendMessage(localMessage);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        // The dialog is dismissed only if it is showing and the activity is not already finishing.
        if ((this.playing.exitDialog != null) && (this.playing.exitDialog.isShowing())
                && (!this.playing.isFinishing()))
            this.playing.exitDialog.dismiss();
        this.playing.finish();
    }
}
