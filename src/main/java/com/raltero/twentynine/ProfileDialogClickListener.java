/*
 * Closes the profile dialog. It plays the click sound, dismisses the dialog through
 * PreferenceManager and then asks the VM to run garbage collection. System.gc is only a hint.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;
import utils.PreferenceManager;

final class ProfileDialogClickListener implements View.OnClickListener {
    private Profile profile;
    private Dialog dialog;

    @Override
    public final void onClick(View paramView) {

        this.profile.soundManager.playClickSound();

        // The dialog is passed to a helper rather than dismissed here.
        PreferenceManager.dismissDialogSafely(this.dialog);
        System.gc();
    }

    ProfileDialogClickListener(Profile paramProfile, Dialog paramDialog) {
        this.profile = paramProfile;
        this.dialog = paramDialog;
    }
}
