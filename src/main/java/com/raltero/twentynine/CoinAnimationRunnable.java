package com.raltero.twentynine;

import android.view.animation.LinearInterpolator;

final class CoinAnimationRunnable implements Runnable {
    private DailyBonusCoinRunnable dailyBonusRunnable;

    CoinAnimationRunnable(DailyBonusCoinRunnable dailyBonusRunnable) {
        this.dailyBonusRunnable = dailyBonusRunnable;
    }

    @Override
    public void run() {
        // The loop is inclusive, so streakDay 0 still fires one burst and streakDay 3 fires four,
        // all anchored at the current day's chip image.
        for (int i = 0; i <= this.dailyBonusRunnable.dailyBonus.streakDay; i++) {
            new com.e.a.d(this.dailyBonusRunnable.dailyBonus, 10, R.drawable.coin_icon, 1000).a(-.2f, .2f, -.2f, .04f).a(0.00006f, 90).a(0, 360).a(150.0f).a(250L, new LinearInterpolator()).a(new com.e.a.b.c(0,0.75f,0, 750)).a(this.dailyBonusRunnable.dailyBonus.chipImages[this.dailyBonusRunnable.dailyBonus.currentDay], 10);
        }
    }
}
