/*
 * Drives the Help activity under Robolectric. setUp fixes the screen size in GameHelper, builds
 * the activity and idles the main looper, so layout and posted work finish before each test. The
 * helpers simulate a tap or a right-to-left drag, and read which indicator dot carries the blue
 * drawable while asserting that all the others are black. One test walks the pages by swipe and by
 * arrow taps, checks the arrows at both ends, and checks that Play Now launches Playing with the
 * boot and first table name stored on the GameHelper singleton. The other test checks that too few
 * chips opens the Out of Chips dialog instead.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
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

/** Seven help pages by swipe and arrows, the dots following; Play Now on the last starts the table. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * The dot views in page order, so index i here is pager item i; bluePage relies on this order
     * to return a page number.
     */
    private static final int[] DOTS = {R.id.help_dot_1, R.id.help_dot_2, R.id.help_dot_3, R.id.help_dot_4,
            R.id.help_dot_5, R.id.help_dot_6, R.id.help_dot_7};
    private Help help;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Set before the activity is built, so the static screen size is already in place when the
        // activity lays out.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        help = Robolectric.buildActivity(Help.class).setup().get();
        pager = (ViewPager) help.findViewById(R.id.activity_help_pager);
        idle();
    }

    private static void idle() {
        // Runs every task due on the main looper within the next second of simulated time, which
        // lets page scrolls and posted callbacks settle before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        help.findViewById(id).performClick();
        idle();
    }

    /** A finger dragged from right to left across the pager. */
    private void swipe() {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Example: on a 1000-pixel-wide pager, x starts at 900 and each of the ten moves steps 75
        // pixels left, ending at 150. The up event also lands at x/6 = 150, so the drag covers 750
        // pixels in 110 ms and turns one page.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 12, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x / 6, y, 0));
        idle();
    }

    /** The page the blue dot marks, checking that every other dot is black. */
    private int bluePage() {
        // Stays -1 when no dot is blue, so a missing highlight fails the page assertions rather
        // than passing silently.
        int blue = -1;
        for (int i = 0; i < DOTS.length; i++) {
            int res = shadowOf(help.findViewById(DOTS[i]).getBackground()).getCreatedFromResId();
            if (res == R.drawable.help_dot_blue) {
                blue = i;
            } else {
                assertEquals(R.drawable.help_dot_black, res);
            }
        }
        return blue;
    }

    @Test
    public void pagesFollowSwipesAndArrowsAndPlayNowStartsTheTable() {
        assertEquals(0, bluePage());
        assertEquals(View.GONE, help.findViewById(R.id.previousarrow).getVisibility());
        swipe();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bluePage());
        tap(R.id.nextarrow);
        // Tapping narrowframe advances a page as well: the arrow took the pager from 1 to 2 and
        // this tap takes it to 3.
        tap(R.id.narrowframe);
        assertEquals(3, bluePage());
        // Page 4's bid frame has an arrow in each corner.
        View frame = pager.findViewById(R.id.bkgcardplaying);
        View arrow4 = pager.findViewById(R.id.arrow4);
        // arrow4 sits 20 pixels in from the frame's right and bottom edges; these are laid-out
        // coordinates, so they depend on the idle after each tap.
        assertEquals(frame.getWidth() - 20, arrow4.getRight());
        assertEquals(frame.getHeight() - 20, arrow4.getBottom());
        tap(R.id.previousarrow);
        assertEquals(2, bluePage());
        // Four taps take the pager from page 2 to page 6, the last one; the loop variable only
        // counts the taps.
        for (int page = 3; page <= 6; page++) {
            tap(R.id.nextarrow);
        }
        assertEquals(6, bluePage());
        assertEquals(View.GONE, help.findViewById(R.id.nextarrow).getVisibility());

        // With exactly 500 chips Play Now goes through and the stored boot is "500"; the next test
        // refuses 499, so this is the boundary.
        PreferenceManager.setChips(500);
        pager.findViewById(R.id.PlayNow).performClick();
        Intent table = shadowOf(help).getNextStartedActivity();
        assertEquals(Playing.class.getName(), table.getComponent().getClassName());
        assertEquals("500", GameHelper.getInstance().bootValueKey);
        assertEquals(GameHelper.getInstance().tableNames[0], GameHelper.getInstance().selectedTableName);
        assertTrue(help.isFinishing());
    }

    @Test
    public void playNowBelowTheBootShowsOutOfChips() {
        PreferenceManager.setChips(499);
        // Jumps to the last page without animation, because only Play Now's behaviour is under
        // test here.
        pager.setCurrentItem(6, false);
        idle();
        pager.findViewById(R.id.PlayNow).performClick();
        // No activity starts when the chips fall short; only the dialog appears.
        assertNull(shadowOf(help).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Out of Chips", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
    }
}
