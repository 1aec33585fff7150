/*
 * Switches to the Dailybonus UI thread and hands off to CoinAnimationRunnable, which fires the
 * coin particle bursts.
 */
package com.raltero.twentynine;

final class DailyBonusCoinRunnable implements Runnable {
    final Dailybonus dailyBonus;
    DailyBonusCoinRunnable(Dailybonus dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    public final void run() {
        this.dailyBonus.runOnUiThread(new CoinAnimationRunnable(this));
    }
}
