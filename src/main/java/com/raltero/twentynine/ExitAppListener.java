/*
 * Exit button handler: plays a click sound, closes the dialog, finishes the dashboard, and then
 * ends the app process.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.SoundManager;

final class ExitAppListener implements View.OnClickListener {
    private DashBoard dashBoard;
    private SoundManager soundManager;
    private Dialog dialog;

    ExitAppListener(DashBoard dashBoard, SoundManager soundManager, Dialog dialog) {
        this.dashBoard = dashBoard;
        this.soundManager = soundManager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        soundManager.playClickSound();
        utils.PreferenceManager.dismissDialogSafely(dialog);
        dashBoard.finish();
        // finish alone only closes this activity. The process kill and System.exit then end the
        // whole process, including any other activities and threads.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
