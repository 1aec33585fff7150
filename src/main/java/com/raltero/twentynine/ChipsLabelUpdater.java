/*
 * Posted to the UI thread by ChipsRefreshTask, this refreshes the pot label with four times the
 * boot value and the chips label with the stored chip balance.
 */
package com.raltero.twentynine;

import utils.PreferenceManager;

final class ChipsLabelUpdater implements Runnable {
    private ChipsRefreshTask refresher;

    ChipsLabelUpdater(ChipsRefreshTask paramChipsRefreshTask) {
        this.refresher = paramChipsRefreshTask;
    }

    public final void run() {
        this.refresher.playing.potText.setText(" "
                + PreferenceManager.formatWithCommas(new StringBuilder()
                .append(4L * this.refresher.playing.bootValue).toString()));
        this.refresher.playing.chipsText.setText(""
                + PreferenceManager.formatChips(PreferenceManager.getChips()));
    }
}
