/*
 * Sign-in toggle on the Setting screen. Each change plays the click, swaps icon, label and button
 * background, saves the checked state, then connects or disconnects the static
 * DashBoard.googleApiClient while the network is up.
 */
package com.raltero.twentynine;

import android.widget.CompoundButton;

import utils.PreferenceManager;

final class ConnectToggleListener implements CompoundButton.OnCheckedChangeListener {
   private Setting parent;

   ConnectToggleListener(Setting parent) {
      this.parent = parent;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      this.parent.soundManager.playClickSound();
      if(isChecked) {
         this.parent.googleSignInIcon.setBackgroundResource(R.drawable.icndisconnect);
         this.parent.googleSignInText.setText("Disconnect");
         this.parent.googleSignInCheck.setBackgroundResource(R.drawable.btn);
         PreferenceManager.setConnected(isChecked);
         // Connecting also needs getFirstTime() to be nonzero and a non-null client, and connect()
         // runs only when not already connected, so repeated toggles do not reconnect.
         if(this.parent.isNetworkConnected() && PreferenceManager.getFirstTime() != 0 && DashBoard.googleApiClient != null) {
            if(!DashBoard.googleApiClient.isConnected()) {
               DashBoard.googleApiClient.connect();
            }

            return;
         }
      } else {
         this.parent.googleSignInIcon.setBackgroundResource(R.drawable.icnconnect);
         PreferenceManager.setConnected(isChecked);
         this.parent.googleSignInText.setText("Connect");
         this.parent.googleSignInCheck.setBackgroundResource(R.drawable.btnconnectgreen);
         // Disconnect runs only for an existing, connected client; the saved flag and the UI
         // change even when offline.
         if(this.parent.isNetworkConnected() && DashBoard.googleApiClient != null && DashBoard.googleApiClient.isConnected()) {
            DashBoard.googleApiClient.disconnect();
         }
      }

   }
}
