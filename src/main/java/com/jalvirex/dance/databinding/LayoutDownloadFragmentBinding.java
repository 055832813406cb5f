package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root is a CoordinatorLayout holding a ViewPager2; the pager is the only child view exposed
 * to callers.
 */
public final class LayoutDownloadFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ViewPager2 pager;

  public LayoutDownloadFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
