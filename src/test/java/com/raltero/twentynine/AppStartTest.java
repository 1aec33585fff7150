/*
 * Robolectric tests of the app start on a 1280x720 landscape mdpi configuration, with native
 * graphics so drawing produces real pixels for the saved picture. startFromSplash lets Splash's
 * delayed launch fire, checks that it targets DashBoard, and builds DashBoard from that same
 * intent. The first test prints and checks the dashboard's name and chips. The second swaps in a
 * tone generator shadow that fails after release, to show that a click still plays a tone once
 * Splash is gone. The @After method cancels the dashboard's timer.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ToneGenerator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import utils.PreferenceManager;

/**
 * The app's start: Splash, then DashBoard after Splash's delay. README's start command runs this
 * class; it prints the screen reached and its texts and saves a picture of it in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AppStartTest {
    /**
     * Kept so the second test can destroy Splash after DashBoard is up.
     */
    private ActivityController<Splash> splash;
    private DashBoard board;

    /** A device's tone generator: once released, playing it throws. */
    @Implements(ToneGenerator.class)
    public static class DeviceToneGenerator extends ShadowToneGenerator {
        /**
         * Each ToneGenerator has its own shadow, so this flag tracks one generator.
         */
        private boolean released;

        @Implementation
        protected void release() {
            released = true;
        }

        @Override
        @Implementation
        protected boolean startTone(int toneType, int durationMs) {
            if (released) {
                throw new RuntimeException("Method called after release()");
            }
            // The default shadow records the tone, which getPlayedTones reads later.
            return super.startTone(toneType, durationMs);
        }
    }

    @After
    public void stopTheDashBoardTimer() {
        // Its magic-box countdown runs on a Timer thread that would outlive the test.
        if (board != null && board.timer != null) {
            board.timer.cancel();
        }
    }

    /** Launches Splash as the launcher does and follows the screens it starts until DashBoard. */
    private void startFromSplash() {
        splash = Robolectric.buildActivity(Splash.class).setup();
        // Advances the main looper's clock by 500 ms and runs what Splash posted in that time; a
        // longer delay would leave no started intent, and the next line would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume; passing Splash's intent gives DashBoard the same
        // extras.
        board = Robolectric.buildActivity(DashBoard.class, next).setup().get();
    }

    @Test
    public void splashLeadsToTheDashBoardWithNameAndChips() throws Exception {
        startFromSplash();
        // Another 200 ms lets the dashboard's own posted work run before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String name = ((TextView) board.findViewById(R.id.profile_name)).getText().toString();
        String chips = ((TextView) board.findViewById(R.id.txt_chips)).getText().toString();
        System.out.println("Screen reached: " + board.getClass().getSimpleName());
        System.out.println("Player: " + name);
        System.out.println("Chips: " + chips);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog may or may not be up on a fresh start, so its title is printed only when one is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it: " + ((TextView) dialog.findViewById(R.id.txt_title)).getText());
        }
        System.out.println("Picture: " + savePicture(board));
        assertEquals("Guest", name);
        // formatChips builds the expected text, so the check holds whatever grouping that method
        // uses.
        assertEquals(PreferenceManager.formatChips(10000), chips);
    }

    @Test
    @Config(shadows = DeviceToneGenerator.class)
    public void theDashBoardStillClicksAfterSplashIsDestroyed() {
        PreferenceManager.soundManager = null; // an earlier test's generator has the default shadow
        startFromSplash();
        // The click happens with Splash already destroyed; if a released generator were reused
        // here, DeviceToneGenerator would throw.
        splash.destroy();
        board.findViewById(R.id.btn_setting).performClick();
        // A recorded tone proves that startTone ran on a live generator.
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    /** Draws the screen as shown into a PNG in the build folder (target/ by default). */
    private static File savePicture(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // test-classes/com/raltero/twentynine/AppStartTest.class: four levels below the build folder.
        File build = new File(AppStartTest.class.getResource("AppStartTest.class").toURI());
        // Five parents: the three package folders, then test-classes, which leaves the build
        // folder.
        for (int i = 0; i < 5; i++) {
            build = build.getParentFile();
        }
        File file = new File(build, "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
