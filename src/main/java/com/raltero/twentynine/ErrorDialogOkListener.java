/*
 * A dialog button listener that closes the dialog it is attached to; the DashBoard given to it is
 * kept in a field.
 */
package com.raltero.twentynine;

import android.content.DialogInterface;

final class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    private DashBoard dashBoard;

    ErrorDialogOkListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only dismisses. The button index is ignored, so every button acts alike.
        dialogInterface.dismiss();
    }
}
