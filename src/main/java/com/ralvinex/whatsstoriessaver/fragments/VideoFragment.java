/*
 * Plays one story's video in a pager page, starting only while the page is the current one. The
 * Story arrives through the arguments. setMenuVisibility, which a pager calls as pages become
 * current or not, prepares playback or stops it. onCreateView also prepares playback if the page
 * was already marked current. prepareVideo attaches a media controller and starts playback once
 * the video is prepared.
 */
package com.ralvinex.whatsstoriessaver.fragments;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.model.Story;

public class VideoFragment extends Fragment {
    VideoView videoView;
    Story story;
    private Activity activity;

    /**
     * position is only logged; it is not stored in the arguments.
     */
    public static VideoFragment newInstance(Story story, int position) {
        Log.d("VideoFragment", "init: " + position);
        VideoFragment f = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("story", story);
        f.setArguments(args);

        return f;
    }

    /**
     * Needs videoView and activity to be set already; the controller is built on the host
     * activity, and start and show are deferred to the prepared callback so they run only once the
     * media is ready.
     */
    private void prepareVideo() {
        final MediaController mediaController= new MediaController(activity);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mediaController.show();
            }
        });
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);

        videoView.setVideoURI(Uri.parse(story.getPath()));
        videoView.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pager_item_video, container, false);
        videoView = view.findViewById(R.id.videoView);

        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setVisibility(View.GONE);

        Log.d("VideoFragment", "onCreateView: "+isMenuVisible());
        // Off-screen pages skip this and wait for a later setMenuVisibility(true).
        if (isMenuVisible()) {
            prepareVideo();
        }
        return view;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // Recorded first, so a page marked current before onCreateView is started there.
        super.setMenuVisibility(isVisibleToUser);
        // When this arrives before onCreateView, prepareVideo meets a null videoView or activity;
        // the exception is caught and printed here, and onCreateView starts playback instead.
        try {
            if (isVisibleToUser) {
                prepareVideo();

            } else {

                if (videoView != null) {
                    videoView.stopPlayback();
                }
            }
            Log.d("VideoFragment", "setMenuVisibility: "+isVisibleToUser);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        story = getArguments() != null
                ? (Story) getArguments().getSerializable("story")
                : null;
    }
}
