/*
 * Click handler for a whole table row, holding the row position it was built with.
 */
package com.raltero.twentynine;

import android.view.View;

final class PlayOnTableItemClickListener implements View.OnClickListener {
    private PlayOnTablePlayerAdapter adapter;
    private int position;

    PlayOnTableItemClickListener(PlayOnTablePlayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // The click does nothing unless the table's level is 1; otherwise the stored position goes
        // to selectTable.
        if (this.adapter.table.level == 1) {
            this.adapter.table.selectTable(this.position);
        }
    }
}
