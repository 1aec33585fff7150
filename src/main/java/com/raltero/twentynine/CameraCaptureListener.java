/*
 * Camera option of the profile photo dialog; the capture result returns to Profile's
 * onActivityResult under CAMERA_PIC_REQUEST.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import utils.PreferenceManager;

/**
 * Plays the click, closes the dialog, then starts camera capture for the profile photo with
 * request code 2.
 */
final class CameraCaptureListener implements View.OnClickListener {
   private Profile parent;
   private Dialog dialog;

   CameraCaptureListener(Profile parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      try {
         this.parent.soundManager.playClickSound();
         PreferenceManager.dismissDialogSafely(this.dialog);
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         // With external storage mounted, the camera is told to write to the parent's
         // tempPhotoFileCropped; otherwise EXTRA_OUTPUT is put as null and no output file is
         // named.
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())?Uri.fromFile(this.parent.tempPhotoFileCropped):null);
         intent.putExtra("return-data", true);
         this.parent.startActivityForResult(intent, this.parent.CAMERA_PIC_REQUEST);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
