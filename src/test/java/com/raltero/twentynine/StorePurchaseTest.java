package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;

/** Buying a chips pack goes through the billing stand-in, which sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class StorePurchaseTest {
    @Test
    public void buyingAPackEndsInThePurchaseFailedDialog() {
        // The screen size as Splash leaves it.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        Store store = Robolectric.buildActivity(Store.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView packs = (GridView) store.findViewById(R.id.chips_list);

        packs.getChildAt(0).findViewById(R.id.price).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(" Purchased Failed", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(true, dialog.isShowing());
    }
}
