/*
 * Holds the child views of one play_on_table_list_item row so PlayOnTablePlayerAdapter can rebind
 * a recycled row from its tag without repeated findViewById lookups.
 */
package com.raltero.twentynine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PlayOnTablePlayerViewHolder {

    /**
     * mainFrame, mainLinear, selectButton and dividerView are resized only once, when the row is
     * first inflated.
     */
    FrameLayout mainFrame;
    LinearLayout mainLinear;
    TextView nameView;
    TextView valueView;
    TextView initialBootValueView;
    Button selectButton;
    ImageView chipsImage;
    View dividerView;
    private PlayOnTablePlayerAdapter adapter;
    PlayOnTablePlayerViewHolder(PlayOnTablePlayerAdapter adapter) {
        this.adapter = adapter;
    }
}
