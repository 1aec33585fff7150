/*
 * Fills the table-picker list on PlayOnTable with one row per entry of a list of HashMaps, showing
 * each entry's table name and boot value. getView inflates and sizes a row once, keeps its views
 * in a PlayOnTablePlayerViewHolder stored as the row's tag, and on later binds only resets text,
 * listeners and the wave animation. Both click listeners capture the row position and call back
 * into the same PlayOnTable through the table field.
 */
package com.raltero.twentynine;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

final class PlayOnTablePlayerAdapter extends BaseAdapter {

    /**
     * Each element is read as a HashMap whose values under gameState.tableNameKey and
     * gameState.bootValueKey are Strings.
     */
    private ArrayList items;
    /**
     * Shared with the click listeners, which read its level and call selectTable through this
     * field.
     */
    final PlayOnTable table;
    public PlayOnTablePlayerAdapter(PlayOnTable mainActivity, ArrayList listP) {
        this.table = mainActivity;
        this.items = listP;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        // Returns the position itself, boxed, not the HashMap at that position.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayOnTablePlayerViewHolder viewHolder;
        // Inflation and sizing happen only for a new row; a recycled row keeps its earlier sizes,
        // fonts and holder.
        if (convertView == null) {
            convertView = this.table.getLayoutInflater().inflate(R.layout.play_on_table_list_item, parent, false);
            viewHolder = new PlayOnTablePlayerViewHolder(this);
            viewHolder.mainFrame = convertView.findViewById(R.id.mainFrame);
            viewHolder.mainLinear = convertView.findViewById(R.id.main_linear);
            viewHolder.dividerView = convertView.findViewById(R.id.divider);
            viewHolder.nameView = convertView.findViewById(R.id.name);
            viewHolder.initialBootValueView = convertView.findViewById(R.id.txtInitialBootValue);
            viewHolder.valueView = convertView.findViewById(R.id.value);
            viewHolder.chipsImage = convertView.findViewById(R.id.user_chips_img);
            viewHolder.selectButton = convertView.findViewById(R.id.select);
            // Sizes scale from a 1280x720 reference using integer division. On a 1920x1080 screen
            // the inner layout becomes 360 wide and 1080*245/720 = 367 high, the outer frame 360
            // by 435, the select button 225 by 94, and the divider 285 by 3 (2*1080/720).
            int mainLinearHeight = (utils.GameHelper.screenHeight * 245) / 720;
            int mainLinearWidth = (utils.GameHelper.screenWidth * 240) / 1280;
            // The inner layout and outer frame get the same width, so the frame is only taller, by
            // 45 reference pixels.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.mainLinear.getLayoutParams();
            layoutParams.width = mainLinearWidth;
            layoutParams.height = mainLinearHeight;
            // mainLinearHeight is reused from here as a scratch value for the frame height and
            // then the button and divider widths.
            mainLinearHeight = (utils.GameHelper.screenHeight * 290) / 720;
            layoutParams = (FrameLayout.LayoutParams) viewHolder.mainFrame.getLayoutParams();
            layoutParams.width = mainLinearWidth;
            layoutParams.height = mainLinearHeight;
            mainLinearHeight = (utils.GameHelper.screenWidth * 150) / 1280;
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.selectButton.getLayoutParams();
            layoutParams2.width = mainLinearHeight;
            layoutParams2.height = (utils.GameHelper.screenHeight * 63) / 720;
            viewHolder.selectButton.setLayoutParams(layoutParams2);
            mainLinearHeight = (utils.GameHelper.screenWidth * 190) / 1280;
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewHolder.dividerView.getLayoutParams();
            layoutParams3.width = mainLinearHeight;
            layoutParams3.height = (utils.GameHelper.screenHeight << 1) / 720;
            // Text sizes are set in raw pixels (COMPLEX_UNIT_PX), so scaleWidthF's result is used
            // as is with no further density scaling.
            viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.GameHelper.scaleWidthF(22.0f));
            viewHolder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.GameHelper.scaleWidthF(24.0f));
            // initialBootValueView is only sized and styled here; this method never sets its text.
            viewHolder.initialBootValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.GameHelper.scaleWidthF(22.0f));
            viewHolder.selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.GameHelper.scaleWidthF(25.0f));
            viewHolder.nameView.setTypeface(this.table.fontLoader.typeface);
            viewHolder.valueView.setTypeface(this.table.fontLoader.typeface);
            viewHolder.initialBootValueView.setTypeface(this.table.fontLoader.typeface);
            viewHolder.selectButton.setTypeface(this.table.fontLoader.typeface);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayOnTablePlayerViewHolder) convertView.getTag();
        }
        // A missing key gives null, and appending "" turns it into the text "null" rather than an
        // exception.
        viewHolder.nameView.setText(((String) ((HashMap) this.items.get(position)).get(this.table.gameState.tableNameKey)) + "");
        viewHolder.valueView.setText(((String) ((HashMap) this.items.get(position)).get(this.table.gameState.bootValueKey)) + "");
        // New listeners are made on every bind so a recycled row always reports its current
        // position.
        viewHolder.selectButton.setOnClickListener(new PlayOnTableSelectClickListener(this, position));
        convertView.setOnClickListener(new PlayOnTableItemClickListener(this, position));
        // The wave animation restarts on every bind, recycled rows included, each time 50 ms after
        // it is started.
        Animation waveAnimation = AnimationUtils.loadAnimation(this.table.getApplicationContext(), R.anim.wave);
        waveAnimation.setStartOffset(50);
        convertView.startAnimation(waveAnimation);
        return convertView;
    }
}
