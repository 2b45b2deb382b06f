/*
 * Binds RecentStoriesActivity's fields to a layout tree and sends clicks on the two tab rows and
 * the two floating buttons to target.onViewClicked. Those four views are required and are also
 * kept in private fields so their listeners can be removed later. Every other field, including
 * floatingMenu and both recycler views, is optional and stays null if the layout lacks it. unbind
 * may run once; it nulls the activity's fields and detaches the four listeners.
 */
package com.ralvinex.whatsstoriessaver.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.textstyle.RegularTextView;

public class RecentStoriesActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private RecentStoriesActivity target;

  /**
   * Each clickable view is also held here so unbind can detach its listener after the activity's
   * field has been cleared.
   */
  private View llPicturesView;

  private View llVideosView;

  private View fabShareView;

  private View fabDeleteView;

  /**
   * Each required view is looked up, cast into its field and given a debouncing listener, in that
   * order; findRequiredView throws if the id is absent, leaving binding partly done.
   */
  public RecentStoriesActivity_ViewBinding(final RecentStoriesActivity target, View source) {
    this.target = target;

    View view;
    target.cvTop = Utils.findOptionalViewAsType(source, R.id.cv_top, "field 'cvTop'", CardView.class);
    target.icPictures = Utils.findOptionalViewAsType(source, R.id.ic_pictures, "field 'icPictures'", ImageView.class);
    target.txtPictures = Utils.findOptionalViewAsType(source, R.id.txt_pictures, "field 'txtPictures'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pictures, "field 'llPictures' and method 'onViewClicked'");
    target.llPictures = Utils.castView(view, R.id.ll_pictures, "field 'llPictures'", LinearLayout.class);
    llPicturesView = view;
    // Debounced forwarding collapses a quick double tap into a single onViewClicked call, so a tab
    // switch or share runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icVideos = Utils.findOptionalViewAsType(source, R.id.ic_videos, "field 'icVideos'", ImageView.class);
    target.txtVideos = Utils.findOptionalViewAsType(source, R.id.txt_videos, "field 'txtVideos'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_videos, "field 'llVideos' and method 'onViewClicked'");
    target.llVideos = Utils.castView(view, R.id.ll_videos, "field 'llVideos'", LinearLayout.class);
    llVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // floatingMenu gets no click listener here; the activity attaches its toggle listener itself
    // in onCreate.
    target.floatingMenu = Utils.findOptionalViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fabShare' and method 'onViewClicked'");
    target.fabShare = Utils.castView(view, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "field 'fabDelete' and method 'onViewClicked'");
    target.fabDelete = Utils.castView(view, R.id.fab_delete, "field 'fabDelete'", FloatingActionButton.class);
    fabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional: if txtTitle is absent from the layout, the field stays null.
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txt_title, "field 'txtTitle'", RegularTextView.class);
    target.rvPictureStories = Utils.findOptionalViewAsType(source, R.id.rv_picture_stories, "field 'rvPictureStories'", RecyclerView.class);
    target.rvVideoStories = Utils.findOptionalViewAsType(source, R.id.rv_video_stories, "field 'rvVideoStories'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared by an earlier call.
   */
  @Override
  public void unbind() {
    RecentStoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvTop = null;
    target.icPictures = null;
    target.txtPictures = null;
    target.llPictures = null;
    target.icVideos = null;
    target.txtVideos = null;
    target.llVideos = null;
    target.llBottom = null;
    target.floatingMenu = null;
    target.fabShare = null;
    target.fabDelete = null;
    target.txtTitle = null;
    target.rvPictureStories = null;
    target.rvVideoStories = null;

    // Listeners are removed through the saved references because the activity's fields were nulled
    // just above; left attached, they would keep the activity reachable from these views.
    llPicturesView.setOnClickListener(null);
    llPicturesView = null;
    llVideosView.setOnClickListener(null);
    llVideosView = null;
    fabShareView.setOnClickListener(null);
    fabShareView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
  }
}
