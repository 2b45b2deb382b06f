/*
 * Wires a StoryHomeAdapter.ViewHolder's thumbnail and video-badge fields to the matching views in
 * its item layout, and nulls them on unbind. The lookups are required and typed, so a missing id
 * or a wrong view class fails at binding time. A second unbind throws because the target was
 * already cleared.
 */
package com.ralvinex.whatsstoriessaver.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.helpers.SquareImageView;

public class StoryHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryHomeAdapter.ViewHolder target;

  public StoryHomeAdapter$ViewHolder_ViewBinding(StoryHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ivIconVideo = Utils.findRequiredViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ivIconVideo = null;
  }
}
