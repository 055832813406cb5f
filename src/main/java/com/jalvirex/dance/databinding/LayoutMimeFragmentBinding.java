package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The root is a CoordinatorLayout, and headerLayout is a separate ConstraintLayout field, so
 * getRoot never returns the header.
 */
public final class LayoutMimeFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Thirteen views in one argument list, with four ImageViews and four TextViews among them.
   * Swapped arguments of the same type still compile, so callers must pass them in exactly the
   * parameter order.
   */
  public LayoutMimeFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull LinearLayout container, @NonNull TextView descText,
      @NonNull ImageView coverImage, @NonNull ImageView playIcon,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull TextView timeText,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView countText,
      @NonNull ImageView closeIcon) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.container = container;
    this.descText = descText;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.timeText = timeText;
    this.headerLayout = headerLayout;
    this.countText = countText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
