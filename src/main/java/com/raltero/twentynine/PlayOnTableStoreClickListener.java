/*
 * Leaves the table for the Store screen: it pushes lastSelectTime ahead, dismisses the
 * out-of-chips dialog, plays a click sound, then starts Store with a custom transition.
 */
package com.raltero.twentynine;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import utils.PreferenceManager;

final class PlayOnTableStoreClickListener implements View.OnClickListener {

    private PlayOnTable table;

    PlayOnTableStoreClickListener(PlayOnTable table) {
        this.table = table;
    }

    @Override
    public final void onClick(View v) {
        // The elapsed-realtime clock counts since boot and ignores wall-clock changes, so this
        // mark lies exactly two seconds after the click.
        this.table.lastSelectTime = SystemClock.elapsedRealtime() + 2000L;
        PreferenceManager.dismissDialogSafely(this.table.outOfChipsDialog);
        this.table.sound.playClickSound();
        Intent intent = new Intent(this.table.getApplicationContext(), Store.class);
        this.table.startActivity(intent);
        // overridePendingTransition is called right after startActivity so it applies to this
        // launch.
        this.table.overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
    }
}
