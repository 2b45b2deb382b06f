/*
 * Covers HowToUseActivity: saving its guide image to the saved folder after the storage grant and
 * again once permission is held, the route to app settings on denial, the banner's dependence on
 * the hudibaba flag, and the up arrow.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static com.ralvinex.whatsstoriessaver.TestSupport.answerStorageRequest;
import static com.ralvinex.whatsstoriessaver.TestSupport.click;
import static com.ralvinex.whatsstoriessaver.TestSupport.grantStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {

    @Test
    public void downloadSavesTheHowToImageAfterTheGrantAndWhenHeld() {
        HowToUseActivity activity = Robolectric.setupActivity(HowToUseActivity.class);
        assertEquals("How To Use", activity.getSupportActionBar().getTitle());
        // The guide image is found as the first child of the download button's parent, so the
        // layout's child order matters.
        ImageView image = (ImageView) ((android.view.ViewGroup) activity.findViewById(R.id.ib_download).getParent()).getChildAt(0);
        assertNotNull(image.getDrawable());
        // The saved folder from FileUtils, whose name comes from app_name.
        File saved = new File(Environment.getExternalStorageDirectory(), "Whats Stories Saver/HowToUse.jpeg");

        click(activity.findViewById(R.id.ib_download));
        // The first click leaves a pending permission request; granting it lets the save go ahead.
        answerStorageRequest(activity, true);
        assertTrue(saved.isFile());
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());

        saved.delete();
        // With the permission now held, a second click saves without another request.
        click(activity.findViewById(R.id.ib_download));
        assertTrue(saved.isFile());
    }

    @Test
    public void storageDeniedForGoodOpensTheAppSettings() {
        HowToUseActivity activity = Robolectric.setupActivity(HowToUseActivity.class);
        click(activity.findViewById(R.id.ib_download));
        answerStorageRequest(activity, false);
        assertEquals("Kindly provide storage permission", ShadowToast.getTextOfLatestToast());
        // A denial is expected to end on this app's settings page, as FileUtils.openAppSettings
        // opens it.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void bannerLoadsUntilAdsAreRemoved() {
        TextView banner = Robolectric.setupActivity(HowToUseActivity.class).findViewById(R.id.adView);
        assertEquals("Ad", banner.getText().toString());
        // Storing the string true under this key switches the banner off for activities created
        // afterwards.
        PreferenceStore.putString("hudibaba", "true");
        banner = Robolectric.setupActivity(HowToUseActivity.class).findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void upButtonClosesTheScreen() {
        grantStorage();
        HowToUseActivity activity = Robolectric.setupActivity(HowToUseActivity.class);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
