/*
 * Robolectric tests of HelpInfo's two modes, chosen by the boolean DATA extra. Table info fills
 * fixed text fields from the other extras and hides the list. Rules mode shows a list and hides
 * the info block.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.GameHelper;

/** The table's menu opens HelpInfo with its intent: Table info or Rules. */
@RunWith(RobolectricTestRunner.class)
public class HelpInfoTest {
    @Before
    public void setUp() {
        // Set by hand because no Splash runs here to set them.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
    }

    /** The intent the table's menu builds. */
    private static HelpInfo open(boolean tableInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpInfo.class)
                .putExtra("DATA", tableInfo).putExtra("Deck", 32).putExtra("Boot", 3000).putExtra("Speed", 10)
                .putExtra("Category", "Table 2").putExtra("Mode", "Computer").putExtra("Player", 4);
        HelpInfo info = Robolectric.buildActivity(HelpInfo.class, intent).setup().get();
        // Lets posted work run so the list has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    private static String text(HelpInfo info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void tableInfoShowsTheTableAndCloses() {
        HelpInfo info = open(true);
        assertEquals("Table Information", text(info, R.id.title));
        assertEquals(View.GONE, info.findViewById(R.id.list_view).getVisibility());
        // Boot 3000 shows as 3,000, followed by players, deck, category and mode.
        assertEquals("3,000 4 32 Table 2 Computer", text(info, R.id.d1) + " " + text(info, R.id.d3) + " "
                + text(info, R.id.d4) + " " + text(info, R.id.d5) + " " + text(info, R.id.d6));

        info.findViewById(R.id.close).performClick();
        // Close finishes the activity.
        assertTrue(info.isFinishing());
    }

    @Test
    public void rulesShowTheRulesList() {
        HelpInfo info = open(false);
        assertEquals("Help", text(info, R.id.title));
        assertEquals(View.GONE, info.findViewById(R.id.info_linear).getVisibility());
        ListView list = (ListView) info.findViewById(R.id.list_view);
        // The adapter holds 15 rules, and a child count above 0 shows that rows were actually laid
        // out.
        assertEquals(15, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 0);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString().startsWith("MINDI is a team game"));
    }
}
