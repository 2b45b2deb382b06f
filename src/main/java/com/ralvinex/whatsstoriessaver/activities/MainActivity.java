/*
 * Runs the home screen: a horizontal strip of up to four recent stories, cards that open the
 * how-to-use screen or the recent and saved story lists, a pop-up list of other apps, share and
 * rate actions, and a one-time purchase that turns ads off. Storage access is checked before any
 * story list opens; when it is missing, the request result is routed by the showRecent and
 * showSaved flags to the screen the user picked, or else to the home strip. The "hudibaba"
 * preference is shared state: the billing callbacks write it, and onCreate and adLoopRunnable read
 * it to decide whether ads load and show. Ads follow a timed loop on handler, first posted 30
 * seconds after start and posted again 30 seconds after each rewarded video or interstitial
 * closes. The rate prompt is controlled by the "israte" flag and the "jingadsdslala" due time.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseState;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.adapter.StoryHomeAdapter;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;

import me.drakeet.materialdialog.MaterialDialog;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, RewardedVideoAdListener {

    /**
     * Kept as a field so the interstitial can reload with the same request each time it closes.
     */
    AdRequest adRequest;
    /**
     * Always created in onCreate, but given an ad unit and loaded only while "hudibaba" is
     * "false".
     */
    InterstitialAd interstitialAd;
    @BindView(R.id.cv_remove_ads)
    CardView cvRemoveAds;
    @BindView(R.id.ic_remove_ads)
    ImageView icRemoveAds;
    @BindView(R.id.cv_saved_stories)
    CardView cvSavedStories;
    @BindView(R.id.ic_saved)
    ImageView icSaved;
    @BindView(R.id.cv_how_to_use)
    CardView cvHowToUse;
    @BindView(R.id.ic_how_to_use)
    ImageView icHowToUse;
    @BindView(R.id.cv_recent_stories)
    CardView cvRecentStories;
    @BindView(R.id.ic_recent)
    ImageView icRecent;
    @BindView(R.id.rv_stories)
    RecyclerView rvStories;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.ib_rate)
    ImageButton ibRate;
    @BindView(R.id.ib_remove_ads)
    ImageButton ibRemoveAds;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.lv_more_apps)
    ListView lvMoreApps;
    @BindView(R.id.top_rl)
    LinearLayout topRl;
    /**
     * Created in onCreate before anything is posted; onDestroy removes the pending adLoopRunnable
     * from it.
     */
    Handler handler;
    // Shows the rewarded video once, then keeps polling for a loaded interstitial
    Runnable adLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // The preference is read again on each run, so a purchase made after onCreate, which
            // writes "true", stops the loop at its next run.
            String subscribed = PreferenceStore.getString("hudibaba", "false");
            if (subscribed.equalsIgnoreCase("false")) {
                if (!rewardGranted && rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    // The flag is set before show, so the rewarded video appears at most once per
                    // activity instance and later runs go to the interstitial. If the video is not
                    // yet loaded on the first run, the interstitial branch runs instead.
                    rewardGranted = true;
                    rewardedVideoAd.show();
                } else if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        // After this show, nothing reposts the runnable until the interstitial's
                        // onAdClosed does so 30 seconds later.
                        interstitialAd.show();
                    } else {
                        // Checks again every second until the interstitial has loaded.
                        handler.postDelayed(this, 1000);
                    }
                }
            }
        }
    };
    /**
     * Records which card led to a permission request; when both this flag and showSaved are false,
     * the request came from onCreate and its result fills the home strip.
     */
    private boolean showRecent;
    private boolean showSaved;
    /**
     * Set to true when the rewarded video is shown; the empty onRewarded callback never touches
     * it.
     */
    boolean rewardGranted = false;
    /**
     * Holds whichever MaterialDialog is current, the rate prompt or the purchase thanks, so its
     * button handlers can dismiss it.
     */
    MaterialDialog rateDialog;
    private FirebaseAnalytics analytics;
    private Activity activity;
    private RewardedVideoAd rewardedVideoAd;
    private BillingProcessor billingProcessor;

    /**
     * Marks "israte" as "true" before starting the store intent, so the prompts stop even when the
     * intent fails and the exception is only printed.
     */
    public static void rateApp(Activity activity){
        try {
            PreferenceStore.putString("israte","true");
            activity.startActivity(new Intent(Intent.ACTION_VIEW
                    , Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store details page for the given package id; a missing handler is only printed.
     */
    private void openMarketApp(String appName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW
                    , Uri.parse("market://details?id=" + appName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results arrive through this activity's RewardedVideoAdListener methods; onCreate registers
     * the listener before calling this.
     */
    private void loadRewardedVideo() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E1C67BFAE9D36E8231B512F8CF43AE50")
                .build();
        rewardedVideoAd.loadAd(getResources().getString(R.string.video_ad_unit_id),
                adRequest);
    }

    /**
     * Starts the first load. The listener then reloads after every close and reposts
     * adLoopRunnable 30 seconds later, so a fresh interstitial is usually ready when the loop
     * polls.
     */
    private void loadInterstitial() {
        adRequest = new AdRequest.Builder()
                .addTestDevice("E1C67BFAE9D36E8231B512F8CF43AE50")
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(adRequest);
                handler.postDelayed(adLoopRunnable, 30000);
            }
        });
    }

    /**
     * Any earlier prompt is dismissed first, so at most one is on screen. Rate sets "israte",
     * which stops later prompts; Later only moves the "jingadsdslala" due time forward. A device
     * with no store app makes Rate do nothing.
     */
    private void showRateDialog() {
        if (rateDialog != null)
            rateDialog.dismiss();
        rateDialog = new MaterialDialog(this)
                .setTitle(getResources().getString(R.string.action_rate))
                .setMessage(getResources().getString(R.string.rate_the_app_msg))
                .setPositiveButton(getResources().getString(R.string.rate_us), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rateDialog.dismiss();
                        PreferenceStore.putString("israte", "true");
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.later), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask again in twelve hours
                        PreferenceStore.putLong("jingadsdslala", System.currentTimeMillis() + 43200000);
                        rateDialog.dismiss();
                    }
                });
        rateDialog.show();
    }

    /**
     * Uses the same request code 111 that onRequestPermissionsResult matches.
     */
    private void requestStoragePermission() {
        try {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Appends this package name to the store link in the message and lets the user pick the target
     * app through a chooser.
     */
    private void shareApp() {
        String shareText = "Hey! Download Whats Stories Saver. Here you can keep track of your friend's whatsapp stories with save feature.\n\nhttps://play.google.com/store/apps/details?id="+getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(intent, "Share Using"));
    }

    /**
     * Called only once storage permission is granted, either from onCreate or from the permission
     * callback. The reverse horizontal layout places adapter position 0 at the far end of the
     * strip.
     */
    private void setupStoriesList() {
        rvStories.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setAutoMeasureEnabled(true);
        rvStories.setLayoutManager(layoutManager);
        StoryHomeAdapter adapter = new StoryHomeAdapter(activity, getRecentStories());
        rvStories.setAdapter(adapter);
    }

    /**
     * Takes stories from the end of FileUtils.getRecentStories backwards, capped at four. For
     * example, six stories give indices 5, 4, 3, 2. An empty list gives an empty result.
     */
    private ArrayList<Story> getRecentStories() {
        ArrayList<Story> list = FileUtils.getRecentStories();
        ArrayList<Story> recentList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            recentList.add(list.get(i));
            if (recentList.size() >= 4) {
                break;
            }
        }
        return recentList;
    }

    /**
     * Shown on back press only while "israte" is "false". Rate records the flag, Exit finishes,
     * and Cancel leaves the activity open.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(activity).setTitle(getString(R.string.app_name)).setMessage("We will be grateful if you would share your app experience !").setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                PreferenceStore.putString("israte", "true");
                rateApp(activity);
            }
        }).setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).show();
    }

    /**
     * Buy starts the purchase of "remove_ads". That id must match the checks in the purchase
     * callback and in onBillingInitialized.
     */
    private void showRemoveAdsDialog() {
        BounceTopEnter showAnim = new BounceTopEnter();
        SlideBottomExit dismissAnim = new SlideBottomExit();
        NormalDialog dialog = new NormalDialog(activity);
        dialog.title("Remove Ads")
                .content("Pay $0.99 to remove all ads.").style(1).
                titleTextColor(activity.getResources().getColor(R.color.colorPrimary)).titleTextSize(18).contentTextSize(16).showAnim(showAnim).btnText("Cancel", "Buy").dismissAnim(dismissAnim).show();
        // The first listener serves the left "Cancel" button and the second serves "Buy", in the
        // same order as btnText.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The result comes back through onActivityResult, where handleActivityResult leads
                // to onProductPurchased or onBillingError.
                billingProcessor.purchase(MainActivity.this, "remove_ads");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        Log.d("MainActivity", "onBillingError: " + i + ": " + throwable.toString());
        Toast.makeText(this, "Failed to purchase Product", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (productId.equalsIgnoreCase("remove_ads")) {
            Bundle params = new Bundle();
            params.putString("category", "REMOVE_ADS_PURCHASED");
            params.putString("action", "REMOVE_ADS_PURCHASED");
            params.putString("label", "BUTTON");
            analytics.logEvent("REMOVE_ADS_PURCHASED", params);
            ibRemoveAds.setVisibility(View.GONE);
            cvRemoveAds.setVisibility(View.GONE);
            showPurchaseThanksDialog();
            PreferenceStore.putString("hudibaba", "true");
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onBillingInitialized() {
        String value = "false";
        TransactionDetails details =
                billingProcessor.getPurchaseTransactionDetails("remove_ads");
        if (details != null && details.purchaseInfo.purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully) {
            ibRemoveAds.setVisibility(View.GONE);
            cvRemoveAds.setVisibility(View.GONE);
            value = "true";
        }
        PreferenceStore.putString("hudibaba", value);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Restarts the loop 30 seconds later; because rewardGranted is now true, those runs go to
        // the interstitial.
        handler.postDelayed(adLoopRunnable, 30000);
    }

    /**
     * Chooses one of two messages: users who have not rated yet also get a Rate button that sets
     * "israte". Touching outside the dialog cannot dismiss it.
     */
    public void showPurchaseThanksDialog() {
        if (PreferenceStore.getString("israte", "false").equalsIgnoreCase("false")) {
            rateDialog = new MaterialDialog(this)
                    .setTitle(getResources().getString(R.string.congrats))
                    .setMessage(getResources().getString(R.string.purchasemsg_withrate))
                    .setPositiveButton(getResources().getString(R.string.rate_us), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rateDialog.dismiss();
                            PreferenceStore.putString("israte", "true");
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {

                            }
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.later), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rateDialog.dismiss();
                        }
                    });
        } else {
            rateDialog = new MaterialDialog(this)
                    .setTitle(getResources().getString(R.string.congrats))
                    .setMessage(getResources().getString(R.string.purchasemsg_withoutrate))
                    .setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rateDialog.dismiss();
                        }
                    });
        }
        rateDialog.setCanceledOnTouchOutside(false);
        rateDialog.show();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        try {
            // Billing gets the first chance at every result; super receives it only when billing
            // did not consume it.
            if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (PreferenceStore.getString("israte", "false").equalsIgnoreCase("false")) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must be set before hasStoragePermission on the next line, which uses it as its Context.
        activity = this;
        if (hasStoragePermission()) {
            setupStoriesList();
        } else {
            requestStoragePermission();
        }
        // Created before any Buy press; its result and init callbacks go to this activity's
        // IBillingHandler methods.
        billingProcessor = new BillingProcessor(this, getResources().getString(R.string.license_key), getResources().getString(R.string.merchant_id), this);
        analytics = FirebaseAnalytics.getInstance(this);
        // The list positions 0 to 2 match, by index, the package ids in onItemClick below, so
        // reordering one means reordering the other.
        String[] moreApps = {"Profile Tracker", "Whats Web", "Whats Tracker Chat"};
        // Raises the pop-up list above the views it overlaps in the layout.
        lvMoreApps.bringToFront();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_more_apps, R.id.txt_more_apps, moreApps);
        lvMoreApps.setAdapter(adapter);
        lvMoreApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    openMarketApp("com.ralvinex.profiletracker");
                } else if (i == 1) {
                    openMarketApp("com.appp.whatsweb");
                } else if (i == 2) {
                    openMarketApp("com.wtchat.app");
                }
                // The list hides after any selection, including one that fails to open.
                lvMoreApps.setVisibility(View.GONE);
            }
        });
        // first launch: schedule the rate prompt two days ahead
        if (PreferenceStore.getLongWithDefault("jingadsdslala", 0) == 0) {
            PreferenceStore.putLong("jingadsdslala", (System.currentTimeMillis() + 172800000));
        }
        // Shows the prompt only if the user has not rated and the due time has passed; after a
        // first launch at time T, a launch at T plus 47 hours does not qualify and one at T plus
        // 49 hours does.
        if (PreferenceStore.getString("israte", "false").equalsIgnoreCase("false") && PreferenceStore.getLong("jingadsdslala") < System.currentTimeMillis()) {
            showRateDialog();
        }
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loadRewardedVideo runs below, so every load callback
        // reaches this activity.
        rewardedVideoAd.setRewardedVideoAdListener(MainActivity.this);
        // Created before any postDelayed call, including the ones made from the ad-close
        // callbacks.
        handler = new Handler();
        interstitialAd = new InterstitialAd(this);
        String subscribed = PreferenceStore.getString("hudibaba", "false");
        // When the purchase is recorded, no ad unit is set, nothing loads and the loop is never
        // posted.
        if (subscribed.equalsIgnoreCase("false")) {
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            loadInterstitial();
            loadRewardedVideo();
            handler.postDelayed(adLoopRunnable, 30000);
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending loop run so it cannot fire after this activity is gone, then
        // releases billing and the rewarded ad.
        handler.removeCallbacks(adLoopRunnable);
        billingProcessor.release();
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            try {
                if (hasStoragePermission()) {
                    // The flags set by the card click decide where to go once access arrives; with
                    // both false, the request came from onCreate.
                    if (showRecent) {
                        Intent intent = new Intent(activity, RecentStoriesActivity.class).putExtra("story_type", "recent");
                        startActivity(intent);
                    } else if (showSaved) {
                        Intent intent = new Intent(activity, RecentStoriesActivity.class).putExtra("story_type", "saved");
                        startActivity(intent);
                    } else {
                        setupStoriesList();
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, "Kindly provide storage permission", Toast.LENGTH_SHORT).show();
                    FileUtils.openAppSettings(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.ib_share, R.id.ib_remove_ads, R.id.cv_remove_ads, R.id.cv_saved_stories, R.id.cv_how_to_use, R.id.cv_recent_stories, R.id.ib_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_how_to_use:
                lvMoreApps.setVisibility(View.GONE);
                Intent intent = new Intent(activity, HowToUseActivity.class);
                startActivity(intent);
                break;
            case R.id.cv_recent_stories:
                lvMoreApps.setVisibility(View.GONE);
                showSaved = false;
                showRecent = true;
                if (hasStoragePermission()) {
                    // Passes "recent" as the story_type extra, the same value the permission
                    // callback sends for this card.
                    Intent intent2 = new Intent(activity, RecentStoriesActivity.class).putExtra("story_type", "recent");
                    startActivity(intent2);
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.cv_saved_stories:
                lvMoreApps.setVisibility(View.GONE);
                showSaved = true;
                showRecent = false;
                if (hasStoragePermission()) {
                    // Passes "saved" as story_type, matching the permission callback's value for
                    // this card.
                    Intent intent2 = new Intent(activity, RecentStoriesActivity.class).putExtra("story_type", "saved");
                    startActivity(intent2);
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.cv_remove_ads:
                lvMoreApps.setVisibility(View.GONE);
                showRemoveAdsDialog();
                break;
            case R.id.ib_remove_ads:
                lvMoreApps.setVisibility(View.GONE);
                showRemoveAdsDialog();
                break;
            case R.id.ib_share:
                lvMoreApps.setVisibility(View.GONE);
                shareApp();
                break;
            case R.id.ib_menu:
                if (lvMoreApps.getVisibility() == View.VISIBLE) {
                    lvMoreApps.setVisibility(View.GONE);
                } else {
                    lvMoreApps.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
}
