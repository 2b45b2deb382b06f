/*
 * Reads the story list once in onCreate and hands it to a pager adapter, which builds each page on
 * demand and picks its kind with FileUtils.isPicture, so a picture page and a video page follow
 * the same extension rule as thumbnails. The up arrow enabled on the action bar arrives as
 * android.R.id.home and finishes the screen.
 */
package com.ralvinex.whatsstoriessaver.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.fragments.StoryPagerFragment;
import com.ralvinex.whatsstoriessaver.fragments.VideoFragment;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;

import java.util.List;

/**
 * Full-screen viewer. Pages through the "story_list" extra, opening at "pos": a picture page for
 * each picture and a video page, which plays while it is the current page, for each video.
 */
public class FullScreenStoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_story);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra comes back as a plain Serializable, hence the unchecked cast; the sender must
        // put a List of Story under story_list, since a missing list fails as soon as the adapter
        // asks for its count.
        @SuppressWarnings("unchecked")
        final List<Story> stories = (List<Story>) getIntent().getSerializableExtra("story_list");
        ViewPager viewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter keeps each created page under the tag android:switcher:<pager
        // id>:<position>, which the viewer tests use to find pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Story story = stories.get(position);
                if (FileUtils.isPicture(story.getPath())) {
                    return StoryPagerFragment.newInstance(story);
                }
                // Any path without a picture extension lands here, and only the video page also
                // receives its position.
                return VideoFragment.newInstance(story, position);
            }

            @Override
            public int getCount() {
                return stories.size();
            }
        });
        // A missing pos opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
