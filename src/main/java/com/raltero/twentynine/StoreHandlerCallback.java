/*
 * Message 2009 closes Store: the isFinishing check keeps a repeated message from finishing again
 * or disposing the billing helper twice. The result is always false, so the Handler's own handling
 * still runs.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;

final class StoreHandlerCallback implements Handler.Callback {
   private Store parent;

   StoreHandlerCallback(Store parent) {
      this.parent = parent;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      if(msg.what == 2009) {
         if(!this.parent.isFinishing()) {
            this.parent.finish();
            this.parent.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            this.parent.billingHelper.dispose();
         }
      }

      return false;
   }
}
