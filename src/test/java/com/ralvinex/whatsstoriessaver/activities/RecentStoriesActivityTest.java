/*
 * Robolectric tests drive RecentStoriesActivity in its two modes, chosen by the "story_type"
 * extra: "recent" lists the files that status() creates, and "saved" lists the folder that saved
 * stories are written to. Each test builds its files first and only then opens the activity with
 * open(), because the lists are filled during setup; to see a changed folder, a test opens a fresh
 * activity. Taps, long presses and dialog clicks go through TestSupport helpers. Results are read
 * from the next started intent, from adapter counts, or from the files on disk.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static com.ralvinex.whatsstoriessaver.TestSupport.click;
import static com.ralvinex.whatsstoriessaver.TestSupport.clickInDialog;
import static com.ralvinex.whatsstoriessaver.TestSupport.grantStorage;
import static com.ralvinex.whatsstoriessaver.TestSupport.holder;
import static com.ralvinex.whatsstoriessaver.TestSupport.longPress;
import static com.ralvinex.whatsstoriessaver.TestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.preferences.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentStoriesActivityTest {
    private File savedFolder;

    @Before
    public void setUp() {
        // Storage is granted before any activity opens, because every list reads files under
        // external storage.
        grantStorage();
        // The tests expect saved stories to land in this folder, and they read from it in the
        // "saved" mode.
        savedFolder = new File(Environment.getExternalStorageDirectory(), "Whats Stories Saver");
    }

    static RecentStoriesActivity open(String storyType) {
        // setup() takes the activity through create, start and resume, so its lists and views are
        // ready when it is returned.
        return Robolectric.buildActivity(RecentStoriesActivity.class,
                new Intent().putExtra("story_type", storyType)).setup().get();
    }

    /**
     * Pictures and videos are interleaved so that each tab must filter by type. The smaller number
     * comes first in the list: p2 (20) is listed before p1 (40). The .nomedia entry must appear in
     * neither list, since each tab counts exactly 2.
     */
    static void statuses() throws Exception {
        status("p1.png", 40);
        status("v1.mp4", 30);
        status("p2.png", 20);
        status("v2.mp4", 10);
        status(".nomedia", 0);
    }

    /**
     * The path that a tap on the item sends to the viewer.
     */
    static String tapped(RecentStoriesActivity activity, RecyclerView list, int position) {
        // A plain tap, with no selection active, opens the viewer.
        click(holder(list, position).itemView);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // The viewer receives the whole list plus an index rather than a single path. A missing
        // "pos" gives -1, and get(-1) throws, which fails the test.
        return ((List<Story>) viewer.getSerializableExtra("story_list")).get(viewer.getIntExtra("pos", -1)).getPath();
    }

    @Test
    public void recentStoriesAreListedNewestFirstInTabsThatSwitch() throws Exception {
        statuses();
        RecentStoriesActivity activity = open("recent");
        assertEquals("Recent Stories", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView pictures = activity.findViewById(R.id.rv_picture_stories);
        RecyclerView videos = activity.findViewById(R.id.rv_video_stories);
        // Pictures are laid out in 3 columns and videos in 2 (checked below).
        assertEquals(3, ((GridLayoutManager) pictures.getLayoutManager()).getSpanCount());
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(tapped(activity, pictures, 0).endsWith("p2.png"));
        // Only the pictures tab is shown when the activity opens.
        assertEquals(View.GONE, videos.getVisibility());

        click(activity.findViewById(R.id.ll_videos));
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(View.GONE, pictures.getVisibility());
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        assertTrue(tapped(activity, videos, 0).endsWith("v2.mp4"));
        assertTrue(tapped(activity, videos, 1).endsWith("v1.mp4"));

        click(activity.findViewById(R.id.ll_pictures));
        assertEquals(View.VISIBLE, pictures.getVisibility());
    }

    @Test
    public void selectedRecentPicturesAreSavedAndThenListedAsSaved() throws Exception {
        statuses();
        RecentStoriesActivity activity = open("recent");
        RecyclerView pictures = activity.findViewById(R.id.rv_picture_stories);
        // A long press starts selection with item 0 and opens the floating menu. After that, the
        // plain click below adds item 1 to the selection instead of opening the viewer.
        longPress(holder(pictures, 0).itemView);
        assertTrue(activity.floatingMenu.isOpened());
        click(holder(pictures, 1).itemView);
        // In recent mode, fab_delete copies the selection into the saved folder; it does not
        // remove anything.
        click(activity.findViewById(R.id.fab_delete));
        assertTrue(new File(savedFolder, "p1.png").isFile());
        assertTrue(new File(savedFolder, "p2.png").isFile());

        // A fresh activity in saved mode reads the folder again and finds both copies.
        RecyclerView saved = open("saved").findViewById(R.id.rv_picture_stories);
        assertEquals(2, saved.getAdapter().getItemCount());
    }

    @Test
    public void deleteInSavedStoriesAsksThenRemovesTheSelectedFile() throws Exception {
        // The folder must exist first, or renameTo fails and the files stay where status() created
        // them.
        savedFolder.mkdirs();
        File kept = status("kept.png", 20);
        File gone = status("gone.png", 10);
        // The assignment inside the argument points kept and gone at their moved paths, so the
        // later checks look at the saved copies.
        kept.renameTo(kept = new File(savedFolder, "kept.png"));
        gone.renameTo(gone = new File(savedFolder, "gone.png"));
        RecentStoriesActivity activity = open("saved");
        RecyclerView pictures = activity.findViewById(R.id.rv_picture_stories);
        // The assertions require position 1 of the saved list to hold gone.png.
        longPress(holder(pictures, 1).itemView);

        click(activity.findViewById(R.id.fab_delete));
        // In saved mode, delete first asks for confirmation, and Cancel leaves the file in place
        // and the selection intact.
        clickInDialog("Cancel");
        assertTrue(gone.exists());
        // The same selection is still held, so a second press followed by Delete removes only
        // gone.png.
        click(activity.findViewById(R.id.fab_delete));
        clickInDialog("Delete");
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        // The adapter drops the deleted item without the activity being reopened.
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheSelectedStoriesOfTheVisibleTab() throws Exception {
        statuses();
        RecentStoriesActivity activity = open("recent");
        click(activity.findViewById(R.id.ll_videos));
        // The long press alone selects item 0, which is v2.mp4 because it is the newest video.
        longPress(holder((RecyclerView) activity.findViewById(R.id.rv_video_stories), 0).itemView);
        click(activity.findViewById(R.id.fab_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        List<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertTrue(files.get(0).toString().endsWith("v2.mp4"));
    }

    @Test
    public void withoutAStatusesFolderHomeAndRecentStoriesAreEmpty() {
        // status() is never called here, so no statuses folder exists. Both the recent list and
        // MainActivity's strip must come up empty rather than fail.
        assertEquals(0, ((RecyclerView) open("recent").findViewById(R.id.rv_picture_stories)).getAdapter().getItemCount());
        RecyclerView strip = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.rv_stories);
        assertEquals(0, strip.getAdapter().getItemCount());
    }

    @Test
    public void bannerLoadsUntilAdsAreRemovedAndUpCloses() {
        RecentStoriesActivity activity = open("saved");
        // The stub AdView shows "Ad" only after loadAd, so this proves that the banner was
        // requested.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // Once "hudibaba" is stored as "true", the next activity hides the banner instead of
        // loading it.
        PreferenceStore.putString("hudibaba", "true");
        assertEquals(View.GONE, open("saved").findViewById(R.id.adView).getVisibility());
    }
}
