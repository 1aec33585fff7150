/*
 * Button handler that closes a dialog and does nothing more: each click plays the sound and hands
 * the dialog it was built with to the dismiss helper.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.SoundManager;

/**
 * The click sound comes from the passed SoundManager, not dashBoard's. Closing goes through
 * PreferenceManager.dismissDialogSafely.
 */
final class ConfirmDialogListener implements View.OnClickListener {
    private DashBoard dashBoard;
    private SoundManager soundManager;
    private Dialog dialog;

    /**
     * The dialog passed here is the one closed on every click; all three references are kept for
     * the listener's lifetime.
     */
    ConfirmDialogListener(DashBoard dashBoard, SoundManager soundManager, Dialog dialog) {
        this.dashBoard = dashBoard;
        this.soundManager = soundManager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        soundManager.playClickSound();
        utils.PreferenceManager.dismissDialogSafely(dialog);
    }
}
