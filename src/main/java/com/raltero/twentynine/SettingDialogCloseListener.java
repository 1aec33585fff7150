package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

/**
 * Plays the click, then closes the dialog with a plain Dialog.dismiss().
 */
final class SettingDialogCloseListener implements View.OnClickListener {
   private Setting parent;
   private Dialog dialog;

   SettingDialogCloseListener(Setting parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.parent.soundManager.playClickSound();
      this.dialog.dismiss();
   }
}
