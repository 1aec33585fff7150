package com.raltero.twentynine;

import android.view.View;

final class StoreCloseListener implements View.OnClickListener {
   private Store parent;

   StoreCloseListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(View buttonView) {
      // The click plays before finish. Dispose errors are caught so the exit animation still
      // applies.
      this.parent.soundManager.playClickSound();
      this.parent.finish();

      try {
         this.parent.billingHelper.dispose();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.parent.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
   }
}
