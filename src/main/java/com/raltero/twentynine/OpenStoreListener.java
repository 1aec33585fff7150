/*
 * The dialog is closed with a plain Dialog.dismiss before the click plays. Store is started from
 * the application context, entering with from_righttoleft while Setting uses the none animation.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Closes the dialog, plays the click and opens the store screen.
 */
final class OpenStoreListener implements View.OnClickListener {
   private Setting parent;
   private Dialog dialog;

   OpenStoreListener(Setting parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.dialog.dismiss();
      this.parent.soundManager.playClickSound();
      Intent intentStore = new Intent(this.parent.getApplicationContext(), Store.class);
      this.parent.startActivity(intentStore);
      this.parent.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
   }
}
