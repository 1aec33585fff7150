/*
 * Closes the Dailybonus screen after setting its pending transition to from_righttoleft for the
 * entering screen and none for the exiting one.
 */
package com.raltero.twentynine;

final class DailybonusFinishTask implements Runnable {
    private Dailybonus dailybonus;

    DailybonusFinishTask(Dailybonus paramDailybonus) {
        this.dailybonus = paramDailybonus;
    }

    public final void run() {
        this.dailybonus.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        this.dailybonus.finish();
    }
}
