package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvirex.framework.widgets.tabs.BottomTabBar;

/**
 * Holds the main screen's bottom tab bar and pager. getRoot returns rootLayout, the single view to
 * attach for this screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomTabBar bottomTabBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomTabBar bottomTabBar, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.bottomTabBar = bottomTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
