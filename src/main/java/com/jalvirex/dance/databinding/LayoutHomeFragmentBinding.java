/*
 * Binds the home screen layout from a view tree that already exists; there is no inflate method,
 * so the caller creates the tree and passes its root to bind. bind looks up createBtn,
 * edgeActionButtonBar, container, animationView and videoFeedViewPager in that order and stops at
 * the first one missing. Three getters expose the pager, the action bar and the container under
 * other names.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.dance.R;
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar;

/**
 * Home screen views under a ConstraintLayout root: create button, EdgeActionButtonBar, container,
 * LottieAnimationView and ViewPager2.
 */
public final class LayoutHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final EdgeActionButtonBar edgeActionButtonBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ViewPager2 videoFeedViewPager;

  public LayoutHomeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView createBtn, @NonNull EdgeActionButtonBar edgeActionButtonBar,
      @NonNull LinearLayout container, @NonNull LottieAnimationView animationView,
      @NonNull ViewPager2 videoFeedViewPager) {
    this.rootLayout = rootLayout;
    this.createBtn = createBtn;
    this.edgeActionButtonBar = edgeActionButtonBar;
    this.container = container;
    this.animationView = animationView;
    this.videoFeedViewPager = videoFeedViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Same object as the public videoFeedViewPager field.
   */
  @NonNull
  public ViewPager2 getPager() { return videoFeedViewPager; }

  /**
   * Same object as the public edgeActionButtonBar field.
   */
  @NonNull
  public EdgeActionButtonBar getActionButtonBar() { return edgeActionButtonBar; }

  /**
   * Returns container; there is no separate field for an empty layout.
   */
  @NonNull
  public LinearLayout getEmptyLayout() { return container; }

  /**
   * rootView must be the layout's ConstraintLayout root; its children are searched, and the root
   * itself is cast rather than looked up.
   */
  @NonNull
  public static LayoutHomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a view is missing the exception can name it after
    // leaving the block.
    int id;
    missingId: {
      id = R.id.createBtn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.edgeActionButtonBar;
      EdgeActionButtonBar edgeActionButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (edgeActionButtonBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.videoFeedViewPager;
      ViewPager2 videoFeedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedViewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new LayoutHomeFragmentBinding((ConstraintLayout) rootView, createBtn,
          edgeActionButtonBar, container, animationView, videoFeedViewPager);
    }
    // With the first four found and videoFeedViewPager absent, id is R.id.videoFeedViewPager; with
    // createBtn absent, no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
