/*
 * Closes the exit dialog without leaving the game. It does nothing when the dialog is null,
 * already hidden, or the activity is finishing.
 */
package com.raltero.twentynine;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private Playing playing;

    DismissDialogClickListener(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onClick(View paramView) {
        if ((this.playing.exitDialog != null) && (this.playing.exitDialog.isShowing())
                && (!this.playing.isFinishing()))
            this.playing.exitDialog.dismiss();
    }
}
