/*
 * Shows either recent or saved stories, chosen by the "story_type" intent extra, split into a
 * picture grid and a video grid with two tabs for switching. onCreate binds views, sets the title
 * and action icon for the chosen type, loads and splits the stories, then opens the picture tab. A
 * floating menu offers share, plus an action that saves stories in recent mode or, after
 * confirmation, deletes them in saved mode; both act on the visible tab's list. Each menu toggle
 * pushes the open state into the visible tab's adapter. A banner ad loads only while the
 * "hudibaba" preference equals "false".
 */
package com.ralvinex.whatsstoriessaver.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.adapter.StoryAdapter;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;
import com.ralvinex.whatsstoriessaver.textstyle.RegularTextView;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

public class RecentStoriesActivity extends AppCompatActivity {

    @BindView(R.id.cv_top)
     CardView cvTop;
    @BindView(R.id.ic_pictures)
     ImageView icPictures;
    @BindView(R.id.txt_pictures)
     RegularTextView txtPictures;
    @BindView(R.id.ll_pictures)
     LinearLayout llPictures;
    @BindView(R.id.ic_videos)
     ImageView icVideos;
    @BindView(R.id.txt_videos)
     RegularTextView txtVideos;
    @BindView(R.id.ll_videos)
     LinearLayout llVideos;
    @BindView(R.id.ll_bottom)
     LinearLayout llBottom;
    @BindView(R.id.floating_menu)
    public FloatingActionMenu floatingMenu;
    private Activity activity;
    /**
     * Open state from the last menu toggle; only the toggle listener sets it, and it reaches the
     * adapters through updateStories.
     */
    private boolean menuOpened;
    @BindView(R.id.fab_share)
     FloatingActionButton fabShare;
    @BindView(R.id.fab_delete)
     FloatingActionButton fabDelete;
    @BindView(R.id.txt_title)
     RegularTextView txtTitle;
    AdView adView;

    @BindView(R.id.rv_picture_stories)
     RecyclerView rvPictureStories;
    @BindView(R.id.rv_video_stories)
     RecyclerView rvVideoStories;
    private StoryAdapter pictureAdapter, videoAdapter;
    /**
     * True while the video tab is shown; it decides which list share and the delete/save action
     * use and which adapter the toggle listener refreshes.
     */
    private boolean showingVideos;
    /**
     * Stories FileUtils returned for the current type; pictureStories and videoStories are filled
     * from it in loadStories.
     */
    private ArrayList<Story> allStories = new ArrayList<>();
    private ArrayList<Story> pictureStories = new ArrayList<>();
    private ArrayList<Story> videoStories = new ArrayList<>();
    /**
     * Set from the intent in onCreate and compared case-insensitively with "recent"; any other
     * value is treated as saved mode.
     */
    private String storyType = "";

    /**
     * The Up arrow enabled in setupToolbar simply finishes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The same fabDelete button shows a download icon in recent mode, where it saves, and a delete
     * icon in saved mode.
     */
    private void applyTitleAndIcon() {
        if (storyType.equalsIgnoreCase("recent")) {
            txtTitle.setText(getString(R.string.recent_stories));
            fabDelete.setImageResource(R.drawable.ic_download_small);
        } else {
            txtTitle.setText(getString(R.string.saved_stories));
            fabDelete.setImageResource(R.drawable.ic_delete_small);
        }
    }

    /**
     * Splits by FileUtils.isPicture on each path: for stories [a, b, c] where only a and c count
     * as pictures, pictureStories becomes [a, c] and videoStories [b]. The lists are appended to
     * and never cleared, so a second call would add duplicates; onCreate calls it once.
     */
    private void loadStories() {
        if (storyType.equalsIgnoreCase("recent")) {
            allStories = FileUtils.getRecentStories();
        } else {
            allStories = FileUtils.getSavedStories();
        }

        if (allStories != null && allStories.size() > 0) {
            for (int i = 0; i < allStories.size(); i++) {
                if (FileUtils.isPicture(allStories.get(i).getPath())) {
                    pictureStories.add(allStories.get(i));
                } else {
                    videoStories.add(allStories.get(i));
                }
            }
        }

        // Only recent lists are reversed, turning [a, c] into [c, a]; saved lists keep the order
        // FileUtils returned.
        if (storyType.equalsIgnoreCase("recent")) {
            Collections.reverse(pictureStories);
            Collections.reverse(videoStories);
        }

        // The menu is hidden only when there are no stories at all; if every story is a picture,
        // the video tab still shows the menu.
        if (allStories == null || allStories.isEmpty()) {
            floatingMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the action-bar title to match txtTitle and enables the Up arrow handled in
     * onOptionsItemSelected.
     */
    private void setupToolbar() {
        if (storyType.equalsIgnoreCase("recent")) {
            getSupportActionBar().setTitle(getString(R.string.recent_stories));
        } else {
            getSupportActionBar().setTitle(getString(R.string.saved_stories));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_stories);
        // Must come before anything below that touches the annotated fields.
        ButterKnife.bind(this);

        activity = this;

        // Read before the setup calls because every one of them branches on storyType.
        storyType = getIntent().getStringExtra("story_type");

        setupToolbar();
        applyTitleAndIcon();
        loadStories();
        // Runs after loadStories so the picture adapter is first built with the filled list; the
        // screen opens on the pictures tab.
        showPictureTab();

        // On each toggle the visible tab's adapter is refreshed through setupPictureList or
        // setupVideoList so it receives the new menuOpened value.
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                menuOpened = opened;
                if (showingVideos) {
                    setupVideoList();
                } else {
                    setupPictureList();
                }
            }
        });

        adView = findViewById(R.id.adView);
        // Defaults to "false", so the ad loads unless the stored value is something other than
        // "false" in any letter case; otherwise the AdView is hidden.
        String hudibaba = PreferenceStore.getString("hudibaba", "false");
        if (hudibaba.equalsIgnoreCase("false")) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("E1C67BFAE9D36E8231B512F8CF43AE50").build();
            adView.loadAd(adRequest);
        } else {

            adView.setVisibility(View.GONE);

        }
    }

    /**
     * Builds one ACTION_SEND_MULTIPLE intent carrying the share text plus file URIs of the
     * selected stories on the visible tab, with the MIME type following that tab.
     */
    private void shareStories() {
        String shareText = "Hey! Check some awesome stories. Download Whats Stories Saver and keep track of your friend's stories. \nhttps://play.google.com/store/apps/details?id=" + getPackageName();

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        // Allow sharing file:// URIs on Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If nothing is selected the stream list is empty, but the intent is still started.
        ArrayList<Uri> selectedFiles;
        if (showingVideos) {
            sharingIntent.setType("video/*");
            selectedFiles = collectVideoUris();
        } else {
            sharingIntent.setType("image/*");
            selectedFiles = collectPictureUris();
        }

        sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedFiles);
        startActivity(sharingIntent);
    }

    /**
     * Collects file URIs of the picture stories whose isSelected flag is set, in pictureStories
     * order, which is the reversed order in recent mode.
     */
    private ArrayList<Uri> collectPictureUris() {
        ArrayList<Uri> selectedFiles = new ArrayList<>();
        for (int i = 0; i < pictureStories.size(); i++) {
            if (pictureStories.get(i).isSelected()) {
                selectedFiles.add(Uri.fromFile(new File(pictureStories.get(i).getPath())));
            }
        }
        return selectedFiles;
    }

    private ArrayList<Uri> collectVideoUris() {
        ArrayList<Uri> selectedFiles = new ArrayList<>();
        for (int i = 0; i < videoStories.size(); i++) {
            if (videoStories.get(i).isSelected()) {
                selectedFiles.add(Uri.fromFile(new File(videoStories.get(i).getPath())));
            }
        }
        return selectedFiles;
    }

    /**
     * In recent mode the whole visible list goes to FileUtils.saveStories, not just the selected
     * entries; in saved mode the user must confirm a delete first.
     */
    private void onDeleteClicked() {
        if (storyType.equalsIgnoreCase("recent")) {
            FileUtils.saveStories(showingVideos ? videoStories : pictureStories);
            floatingMenu.close(true);
        } else {
            confirmDelete();
        }
    }

    /**
     * Both buttons share one listener, but only BUTTON_POSITIVE has a case, so Cancel just
     * dismisses the dialog; the in-memory story lists are left as they are.
     */
    private void confirmDelete() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        FileUtils.deleteStories(showingVideos ? videoStories : pictureStories);
                        floatingMenu.close(true);
                        break;
                }
            }
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage("Are you sure you want to delete?")
                .setPositiveButton("Delete", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener).show();
    }

    /**
     * One handler for the two tab rows and the two floating buttons, dispatched by view id; the
     * binding class routes the clicks here.
     */
    @OnClick({R.id.fab_delete, R.id.fab_share, R.id.ll_pictures, R.id.ll_videos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_videos: {
                showVideoTab();
                break;
            }
            case R.id.ll_pictures: {
                showPictureTab();
                break;
            }
            case R.id.fab_share: {
                shareStories();
                break;
            }
            case R.id.fab_delete: {
                onDeleteClicked();
                break;
            }
        }
    }

    /**
     * showingVideos is set before setupVideoList because a first-time adapter takes that flag as
     * its last constructor argument.
     */
    private void showVideoTab() {
        floatingMenu.close(true);
        rvVideoStories.setVisibility(View.VISIBLE);
        rvPictureStories.setVisibility(View.GONE);
        showingVideos = true;

        txtVideos.setTextColor(getResources().getColor(R.color.colorPrimary));
        icVideos.setImageResource(R.drawable.ic_videos_tab_select);
        txtPictures.setTextColor(getResources().getColor(R.color.grey));
        icPictures.setImageResource(R.drawable.ic_pictures_tab_unselect);

        setupVideoList();
    }

    /**
     * Same as showVideoTab with the roles swapped; showingVideos becomes false before
     * setupPictureList reads it.
     */
    private void showPictureTab() {
        floatingMenu.close(true);
        rvVideoStories.setVisibility(View.GONE);
        rvPictureStories.setVisibility(View.VISIBLE);
        showingVideos = false;

        txtVideos.setTextColor(getResources().getColor(R.color.grey));
        icVideos.setImageResource(R.drawable.ic_videos_tab_unselect);
        txtPictures.setTextColor(getResources().getColor(R.color.colorPrimary));
        icPictures.setImageResource(R.drawable.ic_pictures_tab_select);

        setupPictureList();
    }

    /**
     * Creates the adapter once, on first show, over a three-column grid; later calls pass the list
     * and menuOpened to the existing adapter and redraw every item.
     */
    private void setupPictureList() {
        if (pictureAdapter == null) {
            rvPictureStories.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager =
                    new GridLayoutManager(activity, 3);
            layoutManager.setAutoMeasureEnabled(true);
            rvPictureStories.setLayoutManager(layoutManager);
            pictureAdapter = new StoryAdapter(activity, pictureStories, storyType, showingVideos);
            rvPictureStories.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.updateStories(pictureStories, menuOpened);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same lazy creation with a two-column grid; later calls hand the list and menu state to the
     * existing adapter through updateStories.
     */
    private void setupVideoList() {
        if (videoAdapter == null) {
            rvVideoStories.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager =
                    new GridLayoutManager(activity, 2);
            layoutManager.setAutoMeasureEnabled(true);
            rvVideoStories.setLayoutManager(layoutManager);
            videoAdapter = new StoryAdapter(activity, videoStories, storyType, showingVideos);
            rvVideoStories.setAdapter(videoAdapter);
        } else {
            videoAdapter.updateStories(videoStories, menuOpened);
        }
    }
}
