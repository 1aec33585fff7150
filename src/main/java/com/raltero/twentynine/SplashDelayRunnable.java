/*
 * Opens DashBoard and finishes the splash when Splash.wasResumed is already true; otherwise it
 * only sets the flag, so a later run moves on.
 */
package com.raltero.twentynine;

import android.content.Intent;

final class SplashDelayRunnable implements Runnable {
   private Splash parent;

   SplashDelayRunnable(Splash parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      if(this.parent.wasResumed) {
         this.parent.startActivity(new Intent(this.parent, DashBoard.class));
         this.parent.finish();
      } else {
         this.parent.wasResumed = true;
      }

   }
}
