package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.GameHelper;

/** Collect throws particle bursts over the bonus screen, each gone when its particles' life ends. */
@RunWith(RobolectricTestRunner.class)
public class DailybonusCollectTest {
    @Test
    public void collectRunsTheParticleBursts() {
        // The screen size as Splash leaves it.
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        Dailybonus bonus = Robolectric.buildActivity(Dailybonus.class).setup().get();
        ViewGroup content = (ViewGroup) bonus.findViewById(android.R.id.content);
        final List<View> shown = new ArrayList<>();
        final List<View> gone = new ArrayList<>();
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
        assertEquals(1, shown.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The dust from the day's chip, then one coin burst for the first day of the streak.
        assertEquals(2, shown.size());
        assertEquals(shown, gone);
    }
}
