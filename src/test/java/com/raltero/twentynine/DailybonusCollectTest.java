/*
 * Robolectric tests that reach the daily bonus the way a player does. openFromDashBoard records
 * yesterday as the last bonus day, builds DashBoard, and then builds Dailybonus from the intent
 * DashBoard starts. The collect test counts views added to and removed from the activity's content
 * frame to follow the particle bursts. The streak test seeds the stored count and collect day to
 * see the streak continue or restart. @After cancels the dashboard timer and destroys the bonus
 * screen.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import utils.GameHelper;
import utils.PreferenceManager;

/**
 * The daily bonus opened by the dashboard on a new day: the week's slots, and Collect, which adds
 * the day's chips, advances the streak, shows the balance on the dashboard and throws particle
 * bursts, each gone when its particles' life ends.
 */
@RunWith(RobolectricTestRunner.class)
public class DailybonusCollectTest {
    private DashBoard board;
    /**
     * Held so cleanup can destroy the bonus screen; it is nulled afterwards, so a second cleanup
     * skips it.
     */
    private ActivityController<Dailybonus> bonusController;

    @After
    public void stopTheDashBoardTimer() {
        // The dashboard's magic-box countdown and the bonus screen's timer run on Timer threads
        // that would outlive the test.
        if (board != null && board.timer != null) {
            board.timer.cancel();
        }
        if (bonusController != null) {
            bonusController.destroy();
            bonusController = null;
        }
    }

    /** The dashboard of a day after the last bonus, and the bonus screen it opens. */
    private Dailybonus openFromDashBoard() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        PreferenceManager.setFirstTime(1);
        // Only the day of the month is stored; yesterday's differs from today's, so DashBoard
        // treats today as a new day.
        PreferenceManager.setDbDate(yesterday.get(Calendar.DAY_OF_MONTH));
        // Clears the previous board and bonus screen first, because the streak test opens the
        // bonus twice.
        stopTheDashBoardTimer();
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The screen size as Splash leaves it.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(Dailybonus.class.getName(), next.getComponent().getClassName());
        bonusController = Robolectric.buildActivity(Dailybonus.class, next).setup();
        return bonusController.get();
    }

    private static String slot(Dailybonus bonus, int day) {
        // Slot views are looked up by name: todaytxt plus the day number.
        int id = bonus.getResources().getIdentifier("todaytxt" + day, "id", bonus.getPackageName());
        return ((TextView) bonus.findViewById(id)).getText().toString();
    }

    private static String reward(Dailybonus bonus) {
        // trim drops any spacing around the number.
        return ((TextView) bonus.findViewById(R.id.tvcollectChips)).getText().toString().trim();
    }

    @Test
    public void collectAddsTheChipsAdvancesTheStreakAndRunsTheParticleBursts() {
        Dailybonus bonus = openFromDashBoard();
        assertEquals("Today", slot(bonus, 1));
        assertEquals("Tomorrow", slot(bonus, 2));
        // Day 1 of a new streak pays 100.
        assertEquals("100", reward(bonus));
        ViewGroup content = (ViewGroup) bonus.findViewById(android.R.id.content);
        final List<View> shown = new ArrayList<>();
        final List<View> gone = new ArrayList<>();
        // Particle bursts appear as direct children of the content frame, so this listener logs
        // each one as it is added and removed.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                gone.add(child);
            }
        });

        bonus.findViewById(R.id.btncollect).performClick();
        // A second tap before the screen closes collects nothing more.
        bonus.findViewById(R.id.btncollect).performClick();
        // Only the first tap's burst has appeared so far.
        assertEquals(1, shown.size());
        // Two seconds of looper time let both bursts play out and be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The dust from the day's chip, then one coin burst for the first day of the streak.
        assertEquals(2, shown.size());
        // The same views appear in the same order in both lists, so every burst that was added was
        // also removed.
        assertEquals(shown, gone);
        // The 10000 starting chips plus the day's 100.
        assertEquals(10100, PreferenceManager.getChips());
        // The streak count goes from 0 to 1.
        assertEquals(1, PreferenceManager.getDbCount());
        assertTrue(PreferenceManager.isDbDateToday());
        // Message 2049 has shown the new balance on the dashboard below.
        assertEquals("10,100", board.chipsText.getText().toString());
        // Collect also finishes the bonus screen.
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void theStreakGoesOnAfterYesterdaysBonusAndRestartsAfterAMissedDay() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        PreferenceManager.setDbCount(3);
        // A count of 3 with the last collect yesterday means the streak goes on to day 4.
        PreferenceManager.setDbCollectDay(day.get(Calendar.DAY_OF_YEAR));
        Dailybonus bonus = openFromDashBoard();
        assertEquals("Collected", slot(bonus, 3));
        assertEquals("Today", slot(bonus, 4));
        // Day 4 pays 1000.
        assertEquals("1000", reward(bonus));

        day.add(Calendar.DATE, -1);
        // The last collect is now two days back, so a day was missed.
        PreferenceManager.setDbCollectDay(day.get(Calendar.DAY_OF_YEAR));
        bonus = openFromDashBoard();
        assertEquals("Today", slot(bonus, 1));
        assertEquals("100", reward(bonus));
        // The stored count is reset to 0, and day 1's 100 is offered again.
        assertEquals(0, PreferenceManager.getDbCount());
    }
}
