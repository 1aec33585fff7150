/*
 * Row view holder for HelpInfoListAdapter that caches a row's icon and text views.
 */
package com.raltero.twentynine;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {
  ImageView icon;
  TextView text;

  private HelpInfoListAdapter adapter;

  ListItemHolder(HelpInfoListAdapter listAdapter) {
    this.adapter = listAdapter;
  }
}
