/*
 * While the activity is live, a click plays the sound and dismisses the given dialog. If the
 * activity is already finishing, it syncs saved games and calls finish instead.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

final class ExitDialogClickListener implements View.OnClickListener {
    private Playing playing;
    private Dialog dialog;
    ExitDialogClickListener(Playing paramPlaying, Dialog paramDialog) {

        this.playing = paramPlaying;
        this.dialog = paramDialog;
    }

    public final void onClick(View paramView) {
        // The early return means the sync-and-finish path runs only once isFinishing is true.
        if (!this.playing.isFinishing()) {
            this.playing.clickSound.playClickSound();
            this.dialog.dismiss();
            return;
        }
        DashBoard.syncSavedGames();
        this.playing.finish();
    }
}
