/*
 * Click handler for the Ok button of a dialog shown over a Profile screen. It plays Profile's
 * click sound when a sound manager exists, then closes the dialog through PreferenceManager rather
 * than calling dismiss directly.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.PreferenceManager;

final class ProfileMessageOkListener implements View.OnClickListener {
   private Profile parent;
   private Dialog dialog;

   ProfileMessageOkListener(Profile parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      // A null soundManager is allowed here. The dialog still closes either way.
      if(this.parent.soundManager != null) {
         this.parent.soundManager.playClickSound();
      }

      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
