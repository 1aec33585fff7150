/*
 * Tests the own Profile screen. setUp fixes the screen size and grants the app the permissions
 * Profile may check. open builds Profile from an intent and waits past its tap guard; saveName
 * drives the edit dialog; chooseSource taps a source in the change dialog and returns the intent
 * it started. The tests check the stats and a trimmed name shown on Profile and, shortened, on
 * DashBoard, as well as the empty-name error. They also check that a gallery copy is handed to
 * CropImage, and that a camera picture is cropped, saved square and shown again after reopening.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** The own profile: stats, the name and the picture, each saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Application app;
    private Profile profile;
    private ShadowActivity shadowProfile;

    @Before
    public void setUp() {
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so any permission check in Profile passes, including storage access
        // for the photo files.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.WAKE_LOCK,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.VIBRATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void open(Intent intent) {
        profile = Robolectric.buildActivity(Profile.class, intent).setup().get();
        shadowProfile = shadowOf(profile);
        // Profile ignores taps within a second of the last one.
        waitASecond();
    }

    private void open() {
        // Extras that open the player's own profile.
        open(new Intent(app, Profile.class).putExtra("MyProfile", true).putExtra("FromWhere", false));
    }

    private static void waitASecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void saveName(String name) {
        profile.findViewById(R.id.change_name).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_name)).setText(name);
        edit.findViewById(R.id.button1).performClick();
        // The edit dialog closes on save even when the name is then rejected, as the empty-name
        // test relies on.
        assertFalse(edit.isShowing());
    }

    @Test
    public void statsAndANewNameShownOnTheDashBoard() {
        // Stats are written before either screen exists, so both read them when created.
        PreferenceManager.setFirstTime(1);
        PreferenceManager.setGameWon(3);
        PreferenceManager.setGamePlayed(7);
        PreferenceManager.setBiggestChipWon(2500);
        ActivityController<DashBoard> dashBoard = Robolectric.buildActivity(DashBoard.class).setup();
        try {
            dashBoard.get().findViewById(R.id.Top_Menu).performClick();
            open(shadowOf(dashBoard.get()).getNextStartedActivity());
            assertEquals("3", text(profile, R.id.games_won_value));
            assertEquals("7", text(profile, R.id.games_played_value));
            // Large numbers are shown with thousands separators.
            assertEquals("2,500", text(profile, R.id.big_won_value));

            // The spaces around the name are trimmed before it is saved and shown.
            saveName("  Ravi Kumar ");
            assertEquals("Ravi Kumar", PreferenceManager.getUserName());
            assertEquals("Ravi Kumar", text(profile, R.id.title));
            // Another second lets the close tap clear Profile's tap guard after the save tap.
            waitASecond();
            profile.findViewById(R.id.close).performClick();
            assertTrue(profile.isFinishing());

            // Pausing and resuming makes the dashboard show the stored name again, shortened to
            // the first word plus the initial of the second.
            dashBoard.pause().resume();
            assertEquals("Ravi K.", text(dashBoard.get(), R.id.profile_name));
        } finally {
            // The dashboard's magic-box countdown runs on a Timer thread that would outlive the test.
            dashBoard.get().timer.cancel();
        }
    }

    @Test
    public void anEmptyNameGivesTheErrorDialog() {
        open();
        // Input of only spaces trims to empty: it is refused with an error dialog and the stored
        // name stays the default.
        saveName("   ");
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("You Can't leave Empty Name", ((TextView) error.findViewById(R.id.message)).getText().toString());
        assertEquals("Guest", PreferenceManager.getUserName());
    }

    /** Taps Change and the source button; returns the intent of the source screen. */
    private Intent chooseSource(int button) {
        profile.findViewById(R.id.change_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Each source screen is opened for a result, so its intent is read from the for-result
        // queue.
        return shadowProfile.getNextStartedActivityForResult().intent;
    }

    @Test
    public void galleryPictureGoesToTheCrop() throws Exception {
        open();
        Intent pick = chooseSource(R.id.button1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] picture = {1, 2, 3, 4};
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves these four bytes for the picked URI.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        // Plays the gallery's reply, so that Profile handles the picked URI.
        shadowProfile.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowProfile.getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        // Profile copies the picked bytes to a file and passes that file's path to CropImage in
        // SOURCE_PATH.
        assertArrayEquals(picture, Files.readAllBytes(new File(crop.getStringExtra(CropImage.SOURCE_PATH)).toPath()));
    }

    @Test
    public void cameraPictureIsCroppedToASquareProfilePictureSavedAndShown() throws Exception {
        open();
        Intent camera = chooseSource(R.id.button2);
        // The camera writes a 300x200 picture where Profile asked.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", profile.tempPhotoFileCropped);
        shadowProfile.receiveResult(camera, Activity.RESULT_OK, new Intent());

        Intent crop = shadowProfile.getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        // button1 saves the crop; idling lets the crop finish and set its result before the result
        // is read.
        cropScreen.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Hands the crop's result intent back to Profile as if CropImage had returned.
        shadowProfile.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        String picture = PreferenceManager.getUserPicture();
        assertTrue(new File(picture).isFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture, size);
        // The saved picture is square at 200x200, the shorter side of the 300x200 input.
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        // Shown at 256 pixels (the stand-in avatar is 96) on the profile, and on one opened later.
        assertEquals(256, shownPictureWidth());
        open();
        assertEquals(256, shownPictureWidth());
    }

    private int shownPictureWidth() {
        return ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.user_image)).getDrawable()).getBitmap().getWidth();
    }
}
