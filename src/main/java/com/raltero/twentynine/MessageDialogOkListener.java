/*
 * Button listener of a DashBoard message dialog, built with the text the dialog shows. A click
 * plays the click sound and closes the dialog, and the text then decides whether message 2008 goes
 * to DashBoard.uiHandler.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

final class MessageDialogOkListener implements View.OnClickListener {
    private DashBoard dashBoard;
    private Dialog dialog;
    private String message;

    MessageDialogOkListener(DashBoard dashBoard, Dialog dialog, String message) {
        this.dashBoard = dashBoard;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        dashBoard.soundManager.playClickSound();
        dialog.dismiss();
        // Every message closes the dialog. Only the exact login-prompt text also sends 2008 to
        // uiHandler, so editing either string changes the behavior.
        if (!message.equals("Your daily bonus is shared on Facebook successfully !")) {
            if (message.equals("Please Login with Facebook to access this feature")) {
                // A plain Message with only what set; no data travels with it.
                Message msg = new Message();
                msg.what = 2008;
                DashBoard.uiHandler.sendMessage(msg);
            }
        }
    }
}
