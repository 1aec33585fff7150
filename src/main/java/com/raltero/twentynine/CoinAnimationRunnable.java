package com.raltero.twentynine;

import android.view.animation.LinearInterpolator;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

final class CoinAnimationRunnable implements Runnable {
    private DailyBonusCoinRunnable dailyBonusRunnable;

    CoinAnimationRunnable(DailyBonusCoinRunnable dailyBonusRunnable) {
        this.dailyBonusRunnable = dailyBonusRunnable;
    }

    @Override
    public void run() {
        // The loop is inclusive, so startDay 0 still fires one burst and startDay 3 fires four,
        // all anchored at the current day's chip image.
        for (int i = 0; i <= this.dailyBonusRunnable.dailyBonus.startDay; i++) {
            new ParticleSystem(this.dailyBonusRunnable.dailyBonus, 10, R.drawable.coin_icon, 1000).setSpeedByComponentsRange(-.2f, .2f, -.2f, .04f).setAcceleration(0.00006f, 90).setInitialRotationRange(0, 360).setRotationSpeed(150.0f).setFadeOut(250L, new LinearInterpolator()).addModifier(new ScaleModifier(0,0.75f,0, 750)).oneShot(this.dailyBonusRunnable.dailyBonus.tinyChips[this.dailyBonusRunnable.dailyBonus.currentDay], 10);
        }
    }
}
