/*
 * Wires a StoryAdapter.ViewHolder's three view fields to views found by id inside its item layout,
 * and clears them again on unbind. The constructor looks each view up with a required, typed
 * lookup. unbind nulls the stored target first, so it can succeed only once.
 */
package com.ralvinex.whatsstoriessaver.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.helpers.SquareImageView;

public class StoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryAdapter.ViewHolder target;

  public StoryAdapter$ViewHolder_ViewBinding(StoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ibCheck = Utils.findRequiredViewAsType(source, R.id.ib_check, "field 'ibCheck'", ImageButton.class);
    target.ivIconVideo = Utils.findRequiredViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ibCheck = null;
    target.ivIconVideo = null;
  }
}
