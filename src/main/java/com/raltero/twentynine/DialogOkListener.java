/*
 * Ok button for a dialog owned by the Store screen. It uses the sound manager passed in, and
 * closing goes through PreferenceManager.dismissDialogSafely rather than Dialog.dismiss.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.PreferenceManager;
import utils.SoundManager;

/**
 * Plays the click sound, then closes the dialog.
 */
final class DialogOkListener implements View.OnClickListener {
   private Store parent;
   private SoundManager soundManager;
   private Dialog dialog;

   DialogOkListener(Store parent, SoundManager soundManager, Dialog dialog) {
      this.parent = parent;
      this.soundManager = soundManager;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.soundManager.playClickSound();
      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
