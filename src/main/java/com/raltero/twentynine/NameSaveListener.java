/*
 * Save button of the name dialog. It compares the typed text with the stored user name and closes
 * the dialog in each branch. A new non-blank name is trimmed, stored and shown in titleView; a
 * blank one brings up an error dialog.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import utils.PreferenceManager;

final class NameSaveListener implements View.OnClickListener {
   private Profile parent;
   private EditText nameField;
   private Dialog dialog;

   NameSaveListener(Profile parent, EditText nameField, Dialog dialog) {
      this.parent = parent;
      this.nameField = nameField;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View buttonView) {
      this.parent.soundManager.playClickSound();
      String name = this.nameField.getText().toString();
      // Text that matches exactly, or matches after trimming (for example " abc " when "abc" is
      // stored), only closes the dialog and writes nothing.
      if(name.equals(PreferenceManager.getUserName())) {
         PreferenceManager.dismissDialogSafely(this.dialog);
      } else if(name.trim().equals(PreferenceManager.getUserName())) {
         PreferenceManager.dismissDialogSafely(this.dialog);
      } else {
         PreferenceManager.dismissDialogSafely(this.dialog);
         // An all-space entry trims to "" and shows the error dialog, and the old name stays.
         if(!name.trim().equals("")) {
            PreferenceManager.setUserName(name.trim());
            this.parent.titleView.setText("" + PreferenceManager.getUserName());
         } else {
            Profile.showMessageDialog(this.parent, "Error!", "You Can\'t leave Empty Name", "Ok");
         }
      }

   }
}
