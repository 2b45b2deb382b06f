/*
 * Shows one story as a full-size image inside a pager page. newInstance puts the Story into the
 * arguments, onCreate reads it back, and onCreateView loads the file into the image view while
 * hiding the video view of the shared page layout.
 */
package com.ralvinex.whatsstoriessaver.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.WhatsStorySaver;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;

import java.io.File;

public class StoryPagerFragment extends Fragment {
    Story story;

    public static StoryPagerFragment newInstance(Story story) {
        StoryPagerFragment f = new StoryPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("story", story);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pager_item_video, container, false);
        VideoView videoView = view.findViewById(R.id.videoView);
        ImageView imageView = view.findViewById(R.id.imageView);

        // Loads through the application context instead of the fragment's host activity.
        FileUtils.loadFullImage(WhatsStorySaver.getAppContext(), new File(story.getPath()), imageView);
        videoView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so story is set by then; with no arguments it stays
        // null and the getPath call in onCreateView would throw.
        story = getArguments() != null
                ? (Story) getArguments().getSerializable("story")
                : null;
    }

}
