/*
 * Shows a how-to-use screen with an optional banner ad and a download button that writes the
 * bundled how-to-use drawable to external storage as a JPEG. A click goes through
 * hasStoragePermission: if access is granted, saveBitmap runs at once; otherwise
 * requestStoragePermission asks with request code 111, and onRequestPermissionsResult repeats the
 * same save once access arrives. A denial with no rationale to show sends the user to the app
 * settings through FileUtils.openAppSettings. onCreate must set the activity field before any
 * click, because hasStoragePermission and the callback toasts use it as their Context.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.WhatsStorySaver;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HowToUseActivity extends AppCompatActivity {

    /**
     * Banner found in onCreate; it either loads an ad or is hidden, depending on the "hudibaba"
     * preference.
     */
    private AdView adView;
    /**
     * Set to this in onCreate and used as the Context for permission checks and toasts, so methods
     * reading it work only after onCreate.
     */
    private Activity activity;
    /**
     * Filled in by the generated binding, which also routes this button's clicks to onViewClicked.
     */
    @BindView(R.id.ib_download)
    ImageButton ibDownload;



    /**
     * Sets the title of the action bar and enables the up button.
     */
    private void setupActionBar() {
        getSupportActionBar().setTitle(getString(R.string.how_to_use));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void requestStoragePermission() {
        try {
            // Request code 111 must match the check in onRequestPermissionsResult. An exception
            // here is only printed, which leaves the screen unchanged.
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the click handler and the permission callback use this single check to decide whether
     * to save now or ask first.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the folder from the external storage root plus the app_name string; for root
     * /storage/emulated/0 and name N the path is /storage/emulated/0/N/. The file name is fixed,
     * so each save overwrites the last one. Returns false only on IOException; both callers pass
     * JPEG at quality 100 and ignore the result.
     */
    boolean saveBitmap(Bitmap bmp, Bitmap.CompressFormat format, int quality) {
        FileOutputStream out = null;
        try {
            String directory_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            String path = directory_path + WhatsStorySaver.getAppContext().getString(R.string.app_name) + File.separator;
            File folder = new File(path);
            // create the app folder, if needed.
            if (!folder.exists()) {
                //noinspection ResultOfMethodCallIgnored
                folder.mkdir();
            }

            File file = new File(folder, "HowToUse.jpeg");
            out = new FileOutputStream(file);
            bmp.compress(format, quality, out);
            // Closing here and then clearing out means the finally block closes the stream only
            // when an exception left it open.
            out.close();
            out = null;
            // Reached only after compress and close return without an exception.
            Toast.makeText(HowToUseActivity.this, "Saved to gallery", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("app", e.getMessage());
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                    out = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        activity = this;
        ButterKnife.bind(this);
        setupActionBar();
        adView = findViewById(R.id.adView);
        // ads are shown only while the remove-ads purchase is absent
        String subscribed = PreferenceStore.getString("hudibaba", "false");
        // The check is case-insensitive and the default is "false", so a missing key loads ads,
        // while any other stored value such as "true" hides the banner.
        if (subscribed.equalsIgnoreCase("false")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            try {
                // Permission is checked again directly rather than read from grantResults; when it
                // is granted, the save that the click could not do runs now.
                if (hasStoragePermission()) {
                    saveBitmap(BitmapFactory.decodeResource(WhatsStorySaver.getAppContext().getResources(), R.drawable.how_to_use), Bitmap.CompressFormat.JPEG, 100);
                }
                else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, "Kindly provide storage permission", Toast.LENGTH_SHORT).show();
                    FileUtils.openAppSettings(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.ib_download)
    public void onViewClicked() {
        if (hasStoragePermission()) {
            saveBitmap(BitmapFactory.decodeResource(WhatsStorySaver.getAppContext().getResources(), R.drawable.how_to_use), Bitmap.CompressFormat.JPEG, 100);
        } else {
            requestStoragePermission();
        }

    }
}
