package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a background image, a TabLayout and a ViewPager2 under one root. The tab layout and pager
 * are separate fields, and nothing in this class links them.
 */
public final class LayoutExplorerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public LayoutExplorerFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
