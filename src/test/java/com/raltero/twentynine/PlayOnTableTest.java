/*
 * Tests the table chooser. setUp gives the player 10,000 chips, builds PlayOnTable and waits a
 * second so that taps register, and the helper reads text from rows of its GridView. One test
 * checks the list contents, and checks that a row's select button launches Playing with the boot
 * and table name written to GameHelper. The other test drops the chips below the second table's
 * requirement, then checks the refusal message, its dismissal and the close button.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** Choosing a table: the list, the table started with its boot, and too few chips. */
@RunWith(RobolectricTestRunner.class)
public class PlayOnTableTest {
    private PlayOnTable screen;
    private GridView tables;

    @Before
    public void setUp() {
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        // Set before the screen is built; the first test depends on exactly 10,000 when the boot
        // is chosen.
        PreferenceManager.setChips(10000);
        screen = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        // The screen ignores taps within its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tables = (GridView) screen.findViewById(R.id.table_list);
    }

    private String text(int row, int id) {
        // Rows are read from the GridView's child views, so only rows already laid out can be
        // reached; rows 0 and 1 are.
        return ((TextView) tables.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void choosingATableStartsItWithItsBoot() {
        assertEquals(8, tables.getAdapter().getCount());
        assertEquals("Table 2", text(1, R.id.name));
        // The value column shows a boot range with thousands separators.
        assertEquals("3,000 - 6,000", text(1, R.id.value));

        tables.getChildAt(0).findViewById(R.id.select).performClick();

        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(Playing.class.getName(), table.getComponent().getClassName());
        // 10,000 chips cover three times the top boot of the first table.
        assertEquals("2000", GameHelper.getInstance().bootValueKey);
        assertEquals("Table 1", GameHelper.getInstance().selectedTableName);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tooFewChipsGiveTheMessageAndCloseLeaves() {
        // The second table needs three times its 3,000 lowest boot.
        PreferenceManager.setChips(8999);
        // The row itself is tapped here, not its select button. 8,999 is one chip short of 3 ×
        // 3,000.
        tables.getChildAt(1).performClick();

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("You Don't have enough chips To Play On this Table.",
                ((TextView) message.findViewById(R.id.txt_message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        message.findViewById(R.id.btn_buy).performClick();
        // The buy button dismisses the message and still starts nothing.
        assertTrue(!message.isShowing());

        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
