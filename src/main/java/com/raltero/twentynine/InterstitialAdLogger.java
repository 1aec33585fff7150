/*
 * Listener for the dashboard's shared interstitial ad. It logs display, dismissal and load errors
 * at error level under DashBoard.logTag. After each dismissal it starts loading a new ad on
 * DashBoard.interstitialAd, so a fresh ad begins loading as soon as one closes. The load, click
 * and impression callbacks do nothing.
 */
package com.raltero.twentynine;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialAdLogger implements InterstitialAdListener {
    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e(DashBoard.logTag, "Interstitial ad displayed.");
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e(DashBoard.logTag, "Interstitial ad dismissed.");
        DashBoard.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        Log.e(DashBoard.logTag, "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
