/*
 * Close icon handler of the purchase-failed dialog: it plays the click, logs a purchase-failed
 * event tagged "Close" through GameHelper, then dismisses the dialog. Only the logged tag differs
 * from FreeChipsListener.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

final class CloseDialogListener implements View.OnClickListener {
   private PurchaseFailedDialogRunnable parent;
   private SoundManager soundManager;
   private Dialog dialog;

   CloseDialogListener(PurchaseFailedDialogRunnable parent, SoundManager soundManager, Dialog dialog) {
      this.parent = parent;
      this.soundManager = soundManager;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.soundManager.playClickSound();
      GameHelper.logPurchaseFailed("Close");
      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
