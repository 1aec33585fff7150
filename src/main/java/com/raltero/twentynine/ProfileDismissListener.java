/*
 * Dismiss button for a dialog on the Profile screen. It plays Profile's click and closes the
 * dialog through PreferenceManager.dismissDialogSafely, with no other state change.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.PreferenceManager;

/**
 * Needs a non-null soundManager. Its click plays before the dialog closes.
 */
final class ProfileDismissListener implements View.OnClickListener {
   private Profile parent;
   private Dialog dialog;

   ProfileDismissListener(Profile parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.parent.soundManager.playClickSound();
      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
