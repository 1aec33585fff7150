/*
 * Each tick of the Timer posts an EmptyRunnable to the UI thread. It also adds increment to
 * savedTotal, and that addition runs on the Timer's own thread.
 */
package com.raltero.twentynine;

import java.util.TimerTask;

final class DailyBonusTimerTask extends TimerTask {
    private Dailybonus dailyBonus;
    private long increment;

    @Override
    public final void run() {
        this.dailyBonus.runOnUiThread(new EmptyRunnable(this));
        this.dailyBonus.savedTotal += this.increment;
    }

    DailyBonusTimerTask(Dailybonus paramDailybonus, long paramLong) {
        this.dailyBonus = paramDailybonus;
        this.increment = paramLong;

    }
}
