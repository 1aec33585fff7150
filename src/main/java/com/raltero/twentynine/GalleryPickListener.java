/*
 * Gallery option of the profile photo dialog; the chosen image returns to Profile's
 * onActivityResult under GALLERY_PICK_REQUEST.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import utils.PreferenceManager;

/**
 * Plays the click, closes the dialog, then opens the system image picker for the profile photo.
 */
final class GalleryPickListener implements View.OnClickListener {
   private Profile parent;
   private Dialog dialog;

   GalleryPickListener(Profile parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      try {
         this.parent.soundManager.playClickSound();
         PreferenceManager.dismissDialogSafely(this.dialog);
         // ACTION_PICK over the external images collection lets the user choose one stored image.
         Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         this.parent.startActivityForResult(intent, this.parent.GALLERY_PICK_REQUEST);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
