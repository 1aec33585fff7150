/*
 * Drives the Store activity under Robolectric at a fixed 1280x720 screen: reads the cards of its
 * chips GridView, taps them and checks the dialog each tap leaves. After each build or tap the
 * main looper is idled, so work posted to it, such as BillingHelper's main-thread callbacks and
 * dialogs, has run before anything is read. Rows are positions among the grid's laid-out children:
 * 0 is the first pack, 4 Remove Ads and 5 Restore.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** The chip store: packs bought through the billing stand-in, which sells nothing; Remove ads, Restore, close. */
@RunWith(RobolectricTestRunner.class)
public class StorePurchaseTest {
    private Store store;
    private GridView packs;

    @Before
    public void setUp() {
        // The screen size as Splash leaves it.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        store = Robolectric.buildActivity(Store.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        packs = (GridView) store.findViewById(R.id.chips_list);
    }

    private String text(int row, int id) {
        // getChildAt counts only the children laid out on screen; at this size all six cards are,
        // so row equals adapter position.
        return ((TextView) packs.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String tapRow(int row) {
        packs.getChildAt(row).findViewById(R.id.chipsContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString();
        dialog.findViewById(R.id.btn_buy).performClick();
        return message;
    }

    @Test
    public void buyingAPackEndsInThePurchaseFailedDialog() {
        assertEquals("5,000,000", text(0, R.id.chips_text));
        assertEquals("$ 11.99", text(0, R.id.price));
        TextView price = (TextView) packs.getChildAt(0).findViewById(R.id.price);
        // The price button keeps room for its text within the square card.
        assertTrue(price.getHeight() >= price.getLineHeight());

        // launchPurchaseFlow answers at once with a failure and no purchase, as the billing
        // service gives no buy intent; idling runs whatever the failure posted.
        price.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exact title, leading space included.
        assertEquals(" Purchased Failed", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(true, dialog.isShowing());
    }

    @Test
    public void removeAdsAndRestoreRowsThenClose() {
        assertEquals("Remove Ads", text(4, R.id.packname));
        assertEquals("Restore", text(5, R.id.packname));
        assertEquals("You have not purchased any Pack", tapRow(5));
        // Restoring with nothing owned leaves the flag false.
        assertFalse(PreferenceManager.getRestoreBtnClicked());

        // Only the test itself makes remove-ads owned; the row then applies it without billing.
        PreferenceManager.setRemoveAdPurchased(true);
        assertEquals("Ads removed Successfully", tapRow(4));
        assertTrue(PreferenceManager.getRestoreBtnClicked());

        // Restore's card, recycled for the first pack, shows that pack's chips and no label.
        View card = packs.getAdapter().getView(0, packs.getChildAt(5), packs);
        assertEquals("", ((TextView) card.findViewById(R.id.packname)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.chips_text).getVisibility());

        store.findViewById(R.id.close).performClick();
        assertTrue(store.isFinishing());
    }
}
