/*
 * Shows stories in a RecyclerView, each item a thumbnail with an optional video badge and a
 * selection checkbox. The adapter holds the story list and a selectionMode flag. A long press
 * turns selection mode on and selects that story, and after that taps toggle selection. Outside
 * selection mode, a tap opens FullScreenStoryActivity with the whole list and the tapped position.
 * updateStories replaces the list and the flag together and redraws every item.
 */
package com.ralvinex.whatsstoriessaver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.activities.FullScreenStoryActivity;
import com.ralvinex.whatsstoriessaver.activities.RecentStoriesActivity;
import com.ralvinex.whatsstoriessaver.model.Story;
import com.ralvinex.whatsstoriessaver.utils.FileUtils;
import com.ralvinex.whatsstoriessaver.helpers.SquareImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    /**
     * The constructor overwrites this with the caller's list, which the adapter keeps by
     * reference, and selection is toggled on those Story objects in place.
     */
    private List<Story> stories = new ArrayList<Story>();
    private String storyType;
    /**
     * One flag for the whole adapter, so every item shows or hides the video badge alike; it is
     * also sent to the full-screen activity under the "type" extra.
     */
    private boolean showVideoIcon;
    private boolean selectionMode;
    private Activity activity;

    public StoryAdapter(Activity context, List<Story> stories, String type, boolean showVideoIcon) {
        this.stories = stories;
        this.activity = context;
        this.showVideoIcon = showVideoIcon;
        this.storyType = type;
    }


    public void updateStories(List<Story> stories,boolean selectionMode) {
        this.stories = stories;
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_thumb)
        SquareImageView ivThumb;
        @BindView(R.id.ib_check)
        ImageButton ibCheck;

        @BindView(R.id.iv_icon_video)
        ImageView ivIconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (selectionMode) {
            holder.ibCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ibCheck.setVisibility(View.GONE);
        }

        if (showVideoIcon) {
            holder.ivIconVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivIconVideo.setVisibility(View.GONE);
        }

        // Selection is stored on the Story, not the holder, so a recycled holder picks up the
        // right checkbox state on each bind.
        if (stories.get(position).isSelected()) {
            holder.ibCheck.setBackgroundResource(R.drawable.checkbox_select);
        } else {
            holder.ibCheck.setBackgroundResource(R.drawable.checkbox_unselect);
        }


        FileUtils.loadThumbnail(activity, new File(stories.get(position).getPath()), holder.ivThumb);

        // Both listeners capture the bind-time position; notifyDataSetChanged rebinds every item,
        // which keeps the captured positions current after each change.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectionMode = true;
                stories.get(position).setSelected(true);
                // Redraws all items so every checkbox appears, then opens the activity's floating
                // menu; that cast requires the adapter to have been built with a
                // RecentStoriesActivity.
                notifyDataSetChanged();
                ((RecentStoriesActivity) activity).floatingMenu.open(true);
                // Consumed, so lifting the finger doesn't also click and unselect the story.
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
                    stories.get(position).setSelected(!stories.get(position).isSelected());
                    notifyDataSetChanged();
                } else {

                    // The list goes into the Intent as a Serializable, so both the List
                    // implementation and Story must be serializable; "pos" tells the full-screen
                    // screen where to start.
                    activity.startActivity(new Intent(activity, FullScreenStoryActivity.class)
                            .putExtra("story_type", storyType)
                            .putExtra("type", showVideoIcon)
                            .putExtra("story_list", (Serializable) stories)
                            .putExtra("pos", position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
