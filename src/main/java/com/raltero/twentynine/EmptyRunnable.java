/*
 * DailyBonusTimerTask posts this on each tick. Its run has an empty body.
 */
package com.raltero.twentynine;

final class EmptyRunnable implements Runnable {
    private DailyBonusTimerTask task;

    EmptyRunnable(DailyBonusTimerTask paramDailyBonusTimerTask) {
        this.task = paramDailyBonusTimerTask;
    }

    @Override
    public final void run() {
    }
}
