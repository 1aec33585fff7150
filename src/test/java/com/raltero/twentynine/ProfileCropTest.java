package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import eu.janmuller.android.simplecropimage.CropImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** A camera picture goes through the crop screen and comes back as the square profile picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCropTest {
    @Test
    public void cameraPictureIsCroppedToASquareProfilePicture() throws Exception {
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.WAKE_LOCK,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.VIBRATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent open = new Intent(app, Profile.class).putExtra("MyProfile", true).putExtra("FromWhere", false);
        Profile profile = Robolectric.buildActivity(Profile.class, open).setup().get();
        ShadowActivity shadowProfile = shadowOf(profile);

        // Profile ignores taps within its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.change_profile).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.button2).performClick();
        Intent camera = shadowProfile.getNextStartedActivityForResult().intent;
        // The camera writes a 300x200 picture where Profile asked.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", profile.tempPhotoFileCropped);
        shadowProfile.receiveResult(camera, Activity.RESULT_OK, new Intent());

        Intent crop = shadowProfile.getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        cropScreen.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowProfile.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        String picture = PreferenceManager.getUserPicture();
        assertTrue(new File(picture).isFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture, size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
    }
}
