/*
 * Click handler for one store list row, bound to a fixed row index. It plays a click sound, then
 * stops with a no-internet dialog when Store.isOnline is false. Row 5 never starts a purchase;
 * every other index goes to Store.startPurchase.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class StoreItemClickListener implements View.OnClickListener {
    private StoreListAdapter owner;
    private int index;

    StoreItemClickListener(StoreListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        owner.store.soundManager.playClickSound();

        if (!Store.isOnline()) {
            owner.store.showMessageDialog(owner.store, true, false,
                    "Please check your Internet Connection.", "No Internet");
            return;
        }

        // For row 5, the stored remove-ads flag decides the outcome. If set, it marks the restore
        // button clicked, sets the remove-ads claim value to 1, resets the remove-ads quest with 0
        // and confirms; otherwise it reports that no pack was bought.
        if (index == 5) {
            if (PreferenceManager.getRemoveAdPurchased()) {
                PreferenceManager.setRestoreBtnClicked(true);
                PreferenceManager.setQuestRemoveAdsClaimLife(1);
                PreferenceManager.resetQuestRemoveAds(0);
                owner.store.showMessageDialog(owner.store, true, false,
                        "Ads removed Successfully", "Message");
            } else {
                owner.store.showMessageDialog(owner.store, true, false,
                        "You have not purchased any Pack", "Message");
            }
            return;
        }

        Store.startPurchase(owner.store, index);
    }
}
