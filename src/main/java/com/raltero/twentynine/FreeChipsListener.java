/*
 * "Free Chips" button of the purchase-failed dialog: plays the click, logs a purchase-failed event
 * tagged "Free Chips" through GameHelper, then dismisses the dialog. Nothing else follows the
 * dismissal.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

final class FreeChipsListener implements View.OnClickListener {
   private PurchaseFailedDialogRunnable parent;
   private SoundManager soundManager;
   private Dialog dialog;

   FreeChipsListener(PurchaseFailedDialogRunnable parent, SoundManager soundManager, Dialog dialog) {
      this.parent = parent;
      this.soundManager = soundManager;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.soundManager.playClickSound();
      GameHelper.logPurchaseFailed("Free Chips");
      PreferenceManager.dismissDialogSafely(this.dialog);
   }
}
