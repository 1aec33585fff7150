package com.raltero.twentynine;

import android.view.View;

final class HelpButtonClickListener implements View.OnClickListener {
  private HelpPagerAdapter parent;

  HelpButtonClickListener(HelpPagerAdapter adapter) {
    this.parent = adapter;
  }

  @Override
    public final void onClick(final View arg0) {
    this.parent.help.soundManager.playClickSound();
    this.parent.help.startTable();
  }
}
