/*
 * Tap handler for one store row at a fixed index. It plays a click sound and refuses with a
 * no-internet dialog while offline. Any index other than 5 is sent to Store.startPurchase.
 */
package com.raltero.twentynine;

import android.view.View;

import utils.PreferenceManager;

final class StoreItemTapListener implements View.OnClickListener {
    private StoreListAdapter owner;
    private int index;

    StoreItemTapListener(StoreListAdapter owner, int index) {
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

        // Index 5 checks the stored remove-ads purchase flag instead of buying. When set, it
        // updates the restore, claim and quest preferences and confirms the removal; when not set,
        // it says no pack was purchased.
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
