package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;

import utils.GameHelper;

/**
 * Needs a non-null sessionCache. It is saved before the dialog closes.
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
      this.parent.sessionCache.save();
      GameHelper.dismissDialogSafely(this.dialog);
   }
}
