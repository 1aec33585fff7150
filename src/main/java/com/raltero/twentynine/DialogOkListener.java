package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.PreferenceManager;
import utils.SoundManager;

/**
 * Plays the click sound, then closes the dialog through the helper.
 */
final class DialogOkListener implements View.OnClickListener {
   private Store parent;
   private SoundManager helper;
   private Dialog dialog;

   DialogOkListener(Store parent, SoundManager helper, Dialog dialog) {
      this.parent = parent;
      this.helper = helper;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.helper.playClickSound();
      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
