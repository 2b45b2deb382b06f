/*
 * Wires MainActivity's view fields and click handling to a layout tree, and can later undo that
 * wiring. The constructor looks up each view by resource id in source and casts it into the
 * matching target field. For the seven clickable views it also keeps a private reference and
 * installs a debouncing listener that forwards to target.onViewClicked, so one activity method
 * dispatches every click by view id. Required views must exist when the binding is built, while
 * optional ones may leave their fields null. unbind may run once; it clears the activity's fields
 * and the listeners so the views no longer reach the activity.
 */
package com.ralvinex.whatsstoriessaver.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinex.whatsstoriessaver.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind nulls it, and that null is the marker that
   * rejects a second unbind.
   */
  private MainActivity target;

  /**
   * Each clickable view is also kept here so unbind can still reach it after the matching target
   * field has been set to null.
   */
  private View ibShareView;

  private View cvRecentStoriesView;

  private View cvSavedStoriesView;

  private View cvHowToUseView;

  private View ibRemoveAdsView;

  private View ibMenuView;

  private View cvRemoveAdsView;

  /**
   * For each clickable view the order is lookup, cast into the field, then listener;
   * findRequiredView throws if source lacks the id, which stops binding with earlier fields
   * already set.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, naming the field and the click
    // method that require this view.
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onViewClicked'");
    target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    ibShareView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: if the layout has no ic_recent the field stays null, so MainActivity code
    // using icRecent must allow for null.
    target.icRecent = Utils.findOptionalViewAsType(source, R.id.ic_recent, "field 'icRecent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_recent_stories, "field 'cvRecentStories' and method 'onViewClicked'");
    target.cvRecentStories = Utils.castView(view, R.id.cv_recent_stories, "field 'cvRecentStories'", CardView.class);
    cvRecentStoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icSaved = Utils.findOptionalViewAsType(source, R.id.ic_saved, "field 'icSaved'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_saved_stories, "field 'cvSavedStories' and method 'onViewClicked'");
    target.cvSavedStories = Utils.castView(view, R.id.cv_saved_stories, "field 'cvSavedStories'", CardView.class);
    cvSavedStoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icHowToUse = Utils.findOptionalViewAsType(source, R.id.ic_how_to_use, "field 'icHowToUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_how_to_use, "field 'cvHowToUse' and method 'onViewClicked'");
    target.cvHowToUse = Utils.castView(view, R.id.cv_how_to_use, "field 'cvHowToUse'", CardView.class);
    cvHowToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ibRate and rvStories get no listener here, so clicks on them never reach onViewClicked
    // through this binding.
    target.ibRate = Utils.findOptionalViewAsType(source, R.id.ib_rate, "field 'ibRate'", ImageButton.class);
    target.rvStories = Utils.findOptionalViewAsType(source, R.id.rv_stories, "field 'rvStories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_remove_ads, "field 'ibRemoveAds' and method 'onViewClicked'");
    target.ibRemoveAds = Utils.castView(view, R.id.ib_remove_ads, "field 'ibRemoveAds'", ImageButton.class);
    ibRemoveAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topRl = Utils.findOptionalViewAsType(source, R.id.top_rl, "field 'topRl'", LinearLayout.class);
    target.lvMoreApps = Utils.findOptionalViewAsType(source, R.id.lv_more_apps, "field 'lvMoreApps'", ListView.class);
    target.icRemoveAds = Utils.findOptionalViewAsType(source, R.id.ic_remove_ads, "field 'icRemoveAds'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_remove_ads, "field 'cvRemoveAds' and method 'onViewClicked'");
    target.cvRemoveAds = Utils.castView(view, R.id.cv_remove_ads, "field 'cvRemoveAds'", CardView.class);
    cvRemoveAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time, because the first call set target to
   * null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibShare = null;
    target.icRecent = null;
    target.cvRecentStories = null;
    target.icSaved = null;
    target.cvSavedStories = null;
    target.icHowToUse = null;
    target.cvHowToUse = null;
    target.ibRate = null;
    target.rvStories = null;
    target.ibRemoveAds = null;
    target.ibMenu = null;
    target.topRl = null;
    target.lvMoreApps = null;
    target.icRemoveAds = null;
    target.cvRemoveAds = null;

    // Listeners are removed through the saved references because the target fields were already
    // nulled above; left in place, each anonymous listener would keep the activity reachable from
    // its view.
    ibShareView.setOnClickListener(null);
    ibShareView = null;
    cvRecentStoriesView.setOnClickListener(null);
    cvRecentStoriesView = null;
    cvSavedStoriesView.setOnClickListener(null);
    cvSavedStoriesView = null;
    cvHowToUseView.setOnClickListener(null);
    cvHowToUseView = null;
    ibRemoveAdsView.setOnClickListener(null);
    ibRemoveAdsView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    cvRemoveAdsView.setOnClickListener(null);
    cvRemoveAdsView = null;
  }
}
