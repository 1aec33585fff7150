/*
 * Drives the Setting activity under Robolectric and checks what its taps leave: values kept by
 * PreferenceManager, labels, the next activity started and whether the screen finishes. Each build
 * comes after GameHelper's static screen size is set. The tap helper clicks one view and pops the
 * next intent the shadow recorded, so started activities are checked one tap at a time.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** The settings: the boxes kept, each row's action, close. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Setting setting;

    @Before
    public void setUp() {
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        setting = Robolectric.buildActivity(Setting.class).setup().get();
    }

    private Intent tap(int id) {
        setting.findViewById(id).performClick();
        // Removes and returns the oldest recorded intent, or null when nothing was started, in
        // which case the caller's chained call fails.
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void boxesAreKeptAndRowsOpenTheirScreens() {
        // The list of settings spans the screen.
        assertEquals(setting.findViewById(R.id.frame1).getWidth(), setting.findViewById(R.id.scroll_view).getWidth());
        CheckBox challenge = (CheckBox) setting.findViewById(R.id.challenge_check);
        // Read first so the check holds whatever the stored default is: one click must flip it.
        boolean before = PreferenceManager.getChallenge();
        challenge.performClick();
        assertEquals(!before, PreferenceManager.getChallenge());
        // Vibrate, sound and push start on; a tap turns each off and the screen opens with it off.
        for (int box : new int[] { R.id.vibrate_check, R.id.sound_check, R.id.push_check }) {
            setting.findViewById(box).performClick();
        }
        // A new instance reads its state afresh, so unchecked boxes here prove the choices were
        // stored, not only drawn.
        setting = Robolectric.buildActivity(Setting.class).setup().get();
        for (int box : new int[] { R.id.vibrate_check, R.id.sound_check, R.id.push_check }) {
            assertFalse(((CheckBox) setting.findViewById(box)).isChecked());
        }

        // The sign-in box: the sign-in stand-in never connects, the choice is kept all the same.
        TextView signIn = (TextView) setting.findViewById(R.id.ggl_sing_text1);
        // The label follows the stored flag on each tap, though GoogleApiClient.isConnected always
        // returns false.
        assertEquals("Disconnect", signIn.getText().toString());
        setting.findViewById(R.id.checkBox1_ggl_sing).performClick();
        assertFalse(PreferenceManager.getConnected());
        assertEquals("Connect", signIn.getText().toString());
        setting.findViewById(R.id.checkBox1_ggl_sing).performClick();
        assertTrue(PreferenceManager.getConnected());
        assertEquals("Disconnect", signIn.getText().toString());

        assertEquals("market://details?id=com.raltero.twentynine", tap(R.id.chips_history_txt).getDataString());
        // The started intent carries the mail intent under EXTRA_INTENT, as a chooser does; a
        // mailto URI's scheme-specific part is the address alone.
        Intent mail = tap(R.id.feedback_text).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@games.example", mail.getData().getSchemeSpecificPart());
        assertEquals(Store.class.getName(), tap(R.id.how_to_text).getComponent().getClassName());
        // Store leaves Setting running while Help finishes it, so Help is tapped last.
        assertFalse(setting.isFinishing());
        assertEquals(Help.class.getName(), tap(R.id.help_text).getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void restoreWithoutAPackSaysSoThenClose() {
        setting.findViewById(R.id.weekly_text).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("You have not purchased any Pack",
                ((TextView) alert.findViewById(R.id.message)).getText().toString());
        alert.findViewById(R.id.button1).performClick();
        assertFalse(alert.isShowing());

        setting.findViewById(R.id.close).performClick();
        assertTrue(setting.isFinishing());
    }
}
