/*
 * Reaches the viewer the way a user does: storage granted, statuses written by
 * RecentStoriesActivityTest's helpers, the videos tab opened and its first item tapped, and the
 * intent that tap starts replayed into FullScreenStoryActivity. Video pages must play on becoming
 * current and stop when left; a hand-built intent covers the picture page and the up arrow.
 */
package com.ralvinex.whatsstoriessaver.activities;

import static com.ralvinex.whatsstoriessaver.TestSupport.click;
import static com.ralvinex.whatsstoriessaver.TestSupport.grantStorage;
import static com.ralvinex.whatsstoriessaver.TestSupport.holder;
import static com.ralvinex.whatsstoriessaver.TestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.model.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullScreenStoryActivityTest {

    /**
     * Uses the tag FragmentPagerAdapter gives each page; only pages the pager has created are
     * found, others throw on getView.
     */
    private static View page(FullScreenStoryActivity viewer, int position) {
        return viewer.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    private static FullScreenStoryActivity viewerFromTheVideosTab() throws Exception {
        grantStorage();
        RecentStoriesActivityTest.statuses();
        RecentStoriesActivity list = RecentStoriesActivityTest.open("recent");
        click(list.findViewById(R.id.ll_videos));
        click(holder((RecyclerView) list.findViewById(R.id.rv_video_stories), 0).itemView);
        // The tap is expected to have started the viewer, whose intent is read here.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(FullScreenStoryActivity.class, intent).setup().get();
    }

    /**
     * Robolectric's VideoView does not prepare media by itself, so the prepared listener the page
     * set is fired by hand, with a null player.
     */
    private static ShadowVideoView playing(View page) {
        ShadowVideoView video = shadowOf((VideoView) page.findViewById(R.id.videoView));
        video.getOnPreparedListener().onPrepared(null);
        return video;
    }

    @Test
    public void aTappedVideoOpensInTheViewerAndPlays() throws Exception {
        FullScreenStoryActivity viewer = viewerFromTheVideosTab();
        ShadowVideoView first = playing(page(viewer, 0));
        // Item 0 of the videos tab is expected to be v2.mp4.
        assertTrue(first.getVideoURIString().endsWith("v2.mp4"));
        assertEquals(ShadowVideoView.START, first.getCurrentVideoState());
    }

    @Test
    public void swipingToTheNextVideoStopsTheFirstAndPlaysTheSecond() throws Exception {
        FullScreenStoryActivity viewer = viewerFromTheVideosTab();
        ShadowVideoView first = playing(page(viewer, 0));
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling runs the page-change work the pager posts, which must stop the first video.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowVideoView.STOP, first.getCurrentVideoState());
        // Page 1 already exists because the pager keeps one neighbour of the current page alive by
        // default.
        ShadowVideoView second = playing(page(viewer, 1));
        assertTrue(second.getVideoURIString().endsWith("v1.mp4"));
        assertEquals(ShadowVideoView.START, second.getCurrentVideoState());
    }

    @Test
    public void aPicturePageShowsItsPictureAndUpCloses() throws Exception {
        File picture = status("p.png", 1);
        Intent intent = new Intent().putExtra("story_list",
                new ArrayList<>(Arrays.asList(new Story(picture.getPath()), new Story("v.mp4"))));
        FullScreenStoryActivity viewer = Robolectric.buildActivity(FullScreenStoryActivity.class, intent).setup().get();
        assertNotNull(((ImageView) page(viewer, 0).findViewById(R.id.imageView)).getDrawable());
        // The picture page's layout holds a VideoView too, which must be hidden.
        assertEquals(View.GONE, page(viewer, 0).findViewById(R.id.videoView).getVisibility());
        // The home item is what the up arrow sends, and the viewer finishes on it.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }
}
