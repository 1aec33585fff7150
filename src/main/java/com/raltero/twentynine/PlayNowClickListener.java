/*
 * Click listener of a help page button: through the adapter's help screen it plays the click sound
 * and then starts a table.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayNowClickListener implements View.OnClickListener {
  private HelpPagerAdapter parent;

  PlayNowClickListener(HelpPagerAdapter adapter) {
    this.parent = adapter;
  }

  @Override
    public final void onClick(final View arg0) {
    this.parent.help.soundManager.playClickSound();
    this.parent.help.startTable();
  }
}
