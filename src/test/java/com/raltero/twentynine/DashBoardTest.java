/*
 * Robolectric tests of DashBoard for a returning player. tap() clicks a view and pops the next
 * started intent, which is null when nothing started, so each check sees only its own tap. The
 * tests cover where each button leads, the back-press confirmation, and that destroy cancels the
 * countdown timer and unbinds the billing service. They also check how Play Now picks a boot from
 * the chip balance.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** The dashboard's buttons, and the boot Play Now takes from the player's chips. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    private DashBoard board;

    @Before
    public void setUp() {
        // A returning player: no first-run sign-in dialog.
        PreferenceManager.setFirstTime(1);
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // Runs the work posted during setup so the screen is settled before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopTheDashBoardTimer() {
        // Its magic-box countdown runs on a Timer thread that would outlive the test.
        if (board != null && board.timer != null) {
            board.timer.cancel();
        }
    }

    /** Taps the view and returns the screen or action it starts. */
    private Intent tap(int id) {
        board.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so nothing carries over to the
        // next tap.
        return shadowOf(board).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(PlayOnTable.class.getName(), screen(tap(R.id.play_on_table)));
        // The label and its frame lead to the same table screen.
        assertEquals(PlayOnTable.class.getName(), screen(tap(R.id.layout_Playon_Table)));
        Intent profile = tap(R.id.Top_Menu);
        assertEquals(Profile.class.getName(), screen(profile));
        assertTrue(profile.getBooleanExtra("MyProfile", false));
        assertEquals(Store.class.getName(), screen(tap(R.id.txt_chips)));
        assertEquals(Store.class.getName(), screen(tap(R.id.removead_frame)));
        assertEquals(Setting.class.getName(), screen(tap(R.id.btn_setting)));
        assertEquals(Help.class.getName(), screen(tap(R.id.btnhelp)));
        Intent rate = tap(R.id.rate_frame);
        // Rate opens the store page through a market URI naming this package.
        assertEquals("market://details?id=com.raltero.twentynine", rate.getDataString());
        Intent share = tap(R.id.share_frame);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share is an ACTION_SEND carrying the invite text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me"));

        // Back asks before quitting; No keeps the dashboard.
        board.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("Confirmation", ((TextView) quit.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Yes", ((TextView) quit.findViewById(R.id.btn_free)).getText().toString());
        // btn_buy acts as No here, and tapping it dismisses the dialog.
        quit.findViewById(R.id.btn_buy).performClick();
        assertFalse(quit.isShowing());
        assertFalse(board.isFinishing());
    }

    @Test
    public void closingTheDashBoardStopsItsCountdownAndUnbindsBilling() {
        // Stops the timer of setUp's board, because this test builds a second DashBoard and checks
        // only that one.
        stopTheDashBoardTimer();
        ActivityController<DashBoard> closing = Robolectric.buildActivity(DashBoard.class).setup();
        // Taken before destroy so it can be probed afterwards.
        Timer countdown = closing.get().timer;
        closing.destroy();
        // Exactly one unbind is recorded on the shared application, and it comes from the closed
        // board.
        assertEquals(1, shadowOf(board.getApplication()).getUnboundServiceConnections().size());
        try {
            // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching the
            // catch block is the pass.
            countdown.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the countdown still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void playNowTakesTheBootOfTheChipBandOrSaysOutOfChips() {
        PreferenceManager.setChips(499);
        // 499 is below the lowest band's 500, so no screen starts and the alert shows instead.
        assertNull(tap(R.id.play_now));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Out of Chips", ((TextView) alert.findViewById(R.id.txt_title)).getText().toString());

        // chips, boot: each band's lowest and highest count; a boot is taken when the chips cover
        // it more than three times, else the band's first.
        long[][] edges = {
                {500, 500}, {8999, 2000},
                {9000, 3000}, {20999, 6000},
                {21000, 7000}, {44999, 14500},
                {45000, 15000}, {119999, 30000},
                {120000, 40000}, {224999, 70000},
                {225000, 75000}, {599999, 150000},
                {600000, 200000}, {1199999, 350000},
                {1200000, 400000}, {2100001, 700000}};
        GameHelper game = GameHelper.getInstance();
        // Rows come in pairs per band, so i / 2 is the band's index into tableNames.
        for (int i = 0; i < edges.length; i++) {
            PreferenceManager.setChips(edges[i][0]);
            Intent table = tap(R.id.play_now_frame);
            assertEquals(Playing.class.getName(), screen(table));
            // For example, 2100001 covers 700000 more than three times (3 x 700000 = 2100000), so
            // 700000 is taken; bootValueKey holds it as text.
            assertEquals("chips " + edges[i][0], String.valueOf(edges[i][1]), game.bootValueKey);
            assertEquals(game.tableNames[i / 2], game.selectedTableName);
        }
    }
}
