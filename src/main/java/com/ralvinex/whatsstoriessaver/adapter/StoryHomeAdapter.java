/*
 * Shows a compact set of story thumbnails for the home screen, with no selection support. Each
 * bind decides the video badge per item from the file path and loads a small thumbnail. A tap
 * opens FullScreenStoryActivity with story_type "home", the whole list and the tapped position.
 */
package com.ralvinex.whatsstoriessaver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.activities.FullScreenStoryActivity;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;
import com.ralvinex.whatsstoriessaver.helpers.SquareImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryHomeAdapter extends RecyclerView.Adapter<StoryHomeAdapter.ViewHolder> {
    /**
     * The constructor overwrites this with the caller's list, held by reference, and no method
     * here replaces it afterwards.
     */
    private List<Story> stories = new ArrayList<Story>();
    private Activity activity;

    public StoryHomeAdapter(Activity context, List<Story> stories) {
        this.stories = stories;
        this.activity = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_small, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        SquareImageView ivThumb;
        @BindView(R.id.iv_icon_video)
        ImageView ivIconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Unlike StoryAdapter's single flag, the badge is decided per story: hidden when
        // FileUtils.isPicture accepts the path, shown for anything else.
        if (FileUtils.isPicture(stories.get(position).getPath())) {
            holder.ivIconVideo.setVisibility(View.GONE);

        } else {
            holder.ivIconVideo.setVisibility(View.VISIBLE);

        }

        FileUtils.loadSmallThumbnail(activity, new File(stories.get(position).getPath()), holder.ivThumb);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is sent here, unlike StoryAdapter; the list goes as a
                // Serializable and the bind-time position picks the starting page.
                activity.startActivity(new Intent(activity, FullScreenStoryActivity.class)
                        .putExtra("story_type", "home")
                        .putExtra("story_list", (Serializable) stories)
                        .putExtra("pos", position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
