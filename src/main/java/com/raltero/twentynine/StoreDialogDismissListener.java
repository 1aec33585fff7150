/*
 * DialogInterface button handler on the Store screen. It dismisses the dialog while Store is not
 * finishing and does nothing once it is.
 */
package com.raltero.twentynine;

import android.content.DialogInterface;

final class StoreDialogDismissListener implements DialogInterface.OnClickListener {
   private Store parent;

   StoreDialogDismissListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if(!this.parent.isFinishing()) {
         dialog.dismiss();
      }

   }
}
