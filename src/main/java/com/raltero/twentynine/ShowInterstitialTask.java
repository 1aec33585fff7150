/*
 * Runnable to be posted to a thread or handler. When run, it asks DashBoard to show its
 * interstitial ad, but only while the static googleApiClient is set.
 */
package com.raltero.twentynine;

final class ShowInterstitialTask implements Runnable {
    private DashBoard dashBoard;

    ShowInterstitialTask(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void run() {
        // When the static client is null, the interstitial call is skipped silently.
        if (DashBoard.googleApiClient != null) {
            DashBoard.showInterstitialAd();
        }
    }
}
