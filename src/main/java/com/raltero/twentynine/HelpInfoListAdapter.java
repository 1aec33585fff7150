/*
 * List adapter that shows HelpInfo's help strings one per row, each with a bullet icon and text in
 * the game font. Rows are inflated once and then recycled: a ListItemHolder stored in the view's
 * tag keeps the icon and text views, so later calls only change the text. Sizes scale from a
 * 1280-pixel-wide design.
 */
package com.raltero.twentynine;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.GameHelper;

final class HelpInfoListAdapter extends BaseAdapter {
  private HelpInfo helpInfo;
  private String[] items;

  public HelpInfoListAdapter(
      HelpInfo info, final String[] itemsI) {
    this.helpInfo = info;

    // The array is cloned, so later changes to the caller's array do not alter the rows shown.
    items = itemsI.clone();
  }

  @Override
    public final int getCount() {
    return items.length;
  }

  @Override
    public final Object getItem(final int position) {
    // Returns the position itself, boxed, not the string at that position.
    return position;
  }

  @Override
    public final long getItemId(final int position) {
    return position;
  }

  @Override
    public final View getView(final int position, View convertView,
        final ViewGroup parent) {

    ListItemHolder holder = null;
    // A null convertView means there is no recycled row, so a row is inflated and sized; otherwise
    // the holder saved in the tag is reused.
    if (convertView == null) {
      View root = helpInfo.getLayoutInflater().inflate(R.layout.text_list_item, parent, false);

      holder = new ListItemHolder(this);

      holder.icon = (ImageView) root.findViewById(R.id.dots);
      holder.text = (TextView) root.findViewById(R.id.text);

      // Icon keeps a 19:21 ratio. At 1280 wide it is 19 by 21 with a right margin of 19 and a top
      // margin of 10; at 1920 wide it is 28 by 30.
      int iconWidth = (19 * GameHelper.screenWidth) / 1280;
      int iconHeight = (iconWidth * 21) / 19;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          iconWidth, iconHeight);

      params.rightMargin = iconWidth;
      params.topMargin = iconHeight / 2;
      holder.icon.setLayoutParams(params);
      holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35));
      holder.text.setTypeface(helpInfo.fonts.typeface);

      root.setTag(holder);
      convertView = root;
    } else {
      holder = (ListItemHolder) convertView.getTag();
    }

    // Concatenating with "" turns a null entry into the text "null" rather than passing null to
    // setText.
    holder.text.setText("" + items[position]);
    return convertView;
  }
}
