package com.raltero.twentynine;

final class DashBoardUpdateTask2 implements Runnable {
    private DashBoard dashBoard;

    DashBoardUpdateTask2(DashBoard dashBoard) {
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
