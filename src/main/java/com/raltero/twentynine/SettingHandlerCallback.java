/*
 * Handler callback for the Setting screen: message 2009 finishes it with the to_lefttoright exit
 * animation. Every message returns false, so the Handler's own handleMessage still runs.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;

final class SettingHandlerCallback implements Handler.Callback {
   private Setting parent;

   SettingHandlerCallback(Setting parent) {
      this.parent = parent;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      if(msg.what == 2009) {
         this.parent.finish();
         this.parent.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
      }

      return false;
   }
}
