/*
 * Click handler on PlayOnTable that plays the click sound and closes the out-of-chips dialog
 * through PreferenceManager.dismissDialogSafely.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class PlayOnTableClickListener implements View.OnClickListener {
  private PlayOnTable playOnTable;

  PlayOnTableClickListener(PlayOnTable table) {
    this.playOnTable = table;
  }

  @Override
    public final void onClick(final View v) {
    this.playOnTable.sound.playClickSound();
    PreferenceManager.dismissDialogSafely(this.playOnTable.outOfChipsDialog);
  }
}
