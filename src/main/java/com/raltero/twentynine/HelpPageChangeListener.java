/*
 * Page-change listener for the Help pager that forwards each newly selected page index to
 * Help.showPage; scroll progress and scroll-state changes are ignored.
 */
package com.raltero.twentynine;

import android.support.v4.view.ViewPager;

final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
  private Help help;


  HelpPageChangeListener(Help helpScreen) {
    this.help = helpScreen;
  }

  @Override
    public final void onPageSelected(final int position) {
      this.help.showPage(position);
  }

  @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
  }

  @Override
    public final void onPageScrollStateChanged(final int state) {
  }
}
