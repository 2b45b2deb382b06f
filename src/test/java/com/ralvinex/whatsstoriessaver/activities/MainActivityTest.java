/*
 * Exercises MainActivity under Robolectric: the storage request and its answers, the newest-status
 * strip, the cards that open other screens, the remove-ads purchase through a proxied billing
 * service, the hudibaba flag that turns ads off, the ad timers, sharing, the more-apps list, and
 * the rate and exit dialogs. State is seeded through PreferenceStore under the keys the activity
 * reads, and results are read back from shadows, logs and preferences.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.ralvinex.whatsstoriessaver.TestSupport.answerStorageRequest;
import static com.ralvinex.whatsstoriessaver.TestSupport.click;
import static com.ralvinex.whatsstoriessaver.TestSupport.clickInDialog;
import static com.ralvinex.whatsstoriessaver.TestSupport.dialogShows;
import static com.ralvinex.whatsstoriessaver.TestSupport.holder;
import static com.ralvinex.whatsstoriessaver.TestSupport.latestDialog;
import static com.ralvinex.whatsstoriessaver.TestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.IInAppBillingService;
import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One hour in milliseconds, 3,600,000, for the rate-prompt windows.
     */
    private static final long HOUR = 3600000;

    /**
     * Five statuses from 50 to 10 minutes old plus a hidden .nomedia, which listStories drops; the
     * activity must ask for WRITE_EXTERNAL_STORAGE on start, and the grant is given before
     * returning.
     */
    private MainActivity homeWithFiveStatuses() throws Exception {
        status("a.png", 50);
        status("b.mp4", 40);
        status("c.png", 30);
        status("d.png", 20);
        status("e.mp4", 10);
        status(".nomedia", 0);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerStorageRequest(activity, true);
        return activity;
    }

    @Test
    public void afterTheGrantHomeShowsTheFourNewestStatuses() throws Exception {
        RecyclerView strip = homeWithFiveStatuses().findViewById(R.id.rv_stories);
        assertEquals(4, strip.getAdapter().getItemCount());
        // Newest first this is e.mp4, d.png, c.png, b.mp4, so video icons show at both ends;
        // oldest first would give the same pattern, which the tap test below rules out.
        int[] videoIcons = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            assertEquals(videoIcons[i], holder(strip, i).itemView.findViewById(R.id.iv_icon_video).getVisibility());
        }
    }

    @Test
    public void tappingAStripItemOpensTheViewerOnThatStory() throws Exception {
        MainActivity activity = homeWithFiveStatuses();
        click(holder((RecyclerView) activity.findViewById(R.id.rv_stories), 1).itemView);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenStoryActivity.class.getName(), viewer.getComponent().getClassName());
        List<Story> sent = (List<Story>) viewer.getSerializableExtra("story_list");
        // pos indexes the sent list, which need not follow the strip's order; the check only
        // requires both to land on d.png, the strip's item 1 when it runs newest first.
        assertTrue(sent.get(viewer.getIntExtra("pos", -1)).getPath().endsWith("d.png"));
    }

    @Test
    public void cardsOpenTheirScreensAndAGrantOpensTheTappedList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first request is denied, so tapping the recent card must ask again; answering that
        // request also clears the settings screen the denial opened, leaving the list screen as
        // the next started activity.
        answerStorageRequest(activity, false);
        click(activity.findViewById(R.id.cv_recent_stories));
        answerStorageRequest(activity, true);
        assertEquals("recent", shadowOf(activity).getNextStartedActivity().getStringExtra("story_type"));

        // Storage is held now, so the saved card opens the same list screen at once with
        // story_type saved.
        click(activity.findViewById(R.id.cv_saved_stories));
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecentStoriesActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("saved", saved.getStringExtra("story_type"));

        click(activity.findViewById(R.id.cv_how_to_use));
        assertEquals(HowToUseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageDeniedForGoodOpensTheAppSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        answerStorageRequest(activity, false);
        assertEquals("Kindly provide storage permission", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI built by FileUtils.openAppSettings.
        assertEquals("package:com.ralvinex.whatsstoriessaver", settings.getData().toString());
    }

    @Test
    public void buyInTheRemoveAdsDialogStartsThePurchase() {
        // A billing service that records what is bought and answers nothing paid.
        final List<String> bought = new ArrayList<>();
        // A dynamic proxy implements the billing AIDL interface; in getBuyIntent the third
        // argument is the product id, which is recorded.
        Object store = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IInAppBillingService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getBuyIntent")) {
                        bought.add((String) args[2]);
                    }
                    // Bundle calls get an empty Bundle, int calls 0, the billing OK code, and the
                    // rest null.
                    return method.getReturnType() == Bundle.class ? new Bundle() : method.getReturnType() == int.class ? 0 : null;
                });
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface return the proxy, so asInterface uses it
        // directly without parcelling.
        binder.attachInterface((IInAppBillingService) store, IInAppBillingService.class.getName());
        // Any bind to the billing action in the Play Store package is answered with this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), binder);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        click(activity.findViewById(R.id.ib_remove_ads));
        // The header button and the card open the same price dialog; Cancel must dismiss it and
        // Buy must ask once for remove_ads.
        assertTrue(dialogShows("Pay $0.99 to remove all ads."));
        clickInDialog("Cancel");
        assertTrue(shadowOf(latestDialog()).hasBeenDismissed());
        click(activity.findViewById(R.id.cv_remove_ads));
        clickInDialog("Buy");
        assertEquals(List.of("remove_ads"), bought);
    }

    @Test
    public void aReportedPurchaseRemovesAdsAndThanks() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Calls the purchase callback directly, with null details.
        activity.onProductPurchased("remove_ads", null);
        assertEquals(View.GONE, activity.findViewById(R.id.ib_remove_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_remove_ads).getVisibility());
        assertEquals("true", PreferenceStore.getString("hudibaba", "false"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("REMOVE_ADS_PURCHASED"));
        assertTrue(dialogShows("Rate us"));

        // Once israte is true the thank-you dialog offers OK and no Rate us button.
        PreferenceStore.putString("israte", "true");
        activity.onProductPurchased("remove_ads", null);
        assertTrue(dialogShows("OK"));
        assertFalse(dialogShows("Rate us"));
    }

    @Test
    public void billingStartUpClearsTheFlagWhenNoPurchaseIsStored() {
        PreferenceStore.putString("hudibaba", "true");
        Robolectric.setupActivity(MainActivity.class);
        // Idling lets the billing start-up callbacks posted during setup run; the default ? tells
        // a missing value apart from false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", PreferenceStore.getString("hudibaba", "?"));
    }

    @Test
    public void homeShowsTheRewardedAdOnceThenInterstitialsEveryThirtySecondsUntilClosed() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // At 30 seconds the rewarded ad has logged once and no interstitial; 60 seconds later two
        // interstitials have logged, one per 30 seconds, and the rewarded ad still once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, ShadowLog.getLogsForTag("RewardedVideoAd").size());
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, ShadowLog.getLogsForTag("RewardedVideoAd").size());
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Once the screen is destroyed the timer must stop, so another 60 seconds add no
        // interstitial.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void homeShowsNoAdsOnceAdsAreRemoved() {
        PreferenceStore.putString("hudibaba", "true");
        Robolectric.setupActivity(MainActivity.class);
        // With the flag set, 90 seconds pass without any ad being logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(ShadowLog.getLogsForTag("RewardedVideoAd").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void shareButtonOpensAChooserWithTheShareText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Drops whatever setup started, so the next started activity is the chooser.
        shadowOf(activity).clearNextStartedActivities();
        click(activity.findViewById(R.id.ib_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped share intent sits in EXTRA_INTENT, and its text must end with the app's
        // store details query.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ralvinex.whatsstoriessaver"));
    }

    @Test
    public void menuButtonTogglesMoreAppsAndAnItemOpensItsStoreLink() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clearNextStartedActivities();
        ListView moreApps = activity.findViewById(R.id.lv_more_apps);
        click(activity.findViewById(R.id.ib_menu));
        assertEquals(View.VISIBLE, moreApps.getVisibility());
        click(activity.findViewById(R.id.ib_menu));
        assertEquals(View.GONE, moreApps.getVisibility());

        click(activity.findViewById(R.id.ib_menu));
        // Position 1, the second entry, is expected to open its store page and hide the list.
        moreApps.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.appp.whatsweb",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertEquals(View.GONE, moreApps.getVisibility());
    }

    @Test
    public void ratePromptIsScheduledShownPostponedAndStoppedByRating() {
        long before = System.currentTimeMillis();
        Robolectric.setupActivity(MainActivity.class);
        // The first launch stores the prompt's due time 48 hours ahead; bracketing by the clock
        // before and after setup tolerates setup's own running time, so a start at T allows
        // T+172,800,000 up to 48 hours past setup's end, with no dialog yet.
        long due = PreferenceStore.getLong("jingadsdslala");
        assertTrue(due >= before + 48 * HOUR && due <= System.currentTimeMillis() + 48 * HOUR);
        assertNull(latestDialog());

        // A due time in the past makes the next launch show the prompt; Later must push it at
        // least 12 hours, 43,200,000 ms, past before.
        PreferenceStore.putLong("jingadsdslala", before);
        Robolectric.setupActivity(MainActivity.class);
        clickInDialog("Later");
        assertTrue(PreferenceStore.getLong("jingadsdslala") >= before + 12 * HOUR);

        PreferenceStore.putLong("jingadsdslala", before);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clearNextStartedActivities();
        // Rate us opens the app's store page, and no later launch shows the prompt;
        // ShadowDialog.reset clears the latest dialog so null proves the new launch showed none.
        clickInDialog("Rate us");
        assertEquals("market://details?id=com.ralvinex.whatsstoriessaver",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(latestDialog());
    }

    @Test
    public void backShowsTheExitDialogUntilRatedThenExits() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Unrated, back shows the exit dialog instead of finishing, and Exit finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickInDialog("Exit");
        assertTrue(activity.isFinishing());

        // Once rated, back finishes at once with no dialog.
        PreferenceStore.putString("israte", "true");
        ShadowDialog.reset();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(latestDialog());
    }
}
