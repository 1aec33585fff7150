/*
 * Click handler that plays the dashboard's click sound and then closes the given dialog directly
 * with Dialog.dismiss.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    private DashBoard dashBoard;
    private Dialog dialog;

    DialogCloseListener(DashBoard dashBoard, Dialog dialog) {
        this.dashBoard = dashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dashBoard.soundManager.playClickSound();
        dialog.dismiss();
    }
}
