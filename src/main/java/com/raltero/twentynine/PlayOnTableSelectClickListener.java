/*
 * Click handler for a row's select button, holding the row position it was built with.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayOnTableSelectClickListener implements View.OnClickListener {
    private PlayOnTablePlayerAdapter adapter;
    private int position;

    PlayOnTableSelectClickListener(PlayOnTablePlayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // The fade plays on the clicked button on every click, even when level is not 1 and no
        // table is selected.
        v.startAnimation(this.adapter.table.fadeAnimation);
        if (this.adapter.table.level == 1) {
            this.adapter.table.selectTable(this.position);
        }
    }
}
