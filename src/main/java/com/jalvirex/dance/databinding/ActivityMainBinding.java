/*
 * Inflates the main layout and binds its BottomTabBar and ViewPager2 under a ConstraintLayout
 * root. It throws a NullPointerException with the resource name of whichever id is missing,
 * checking bottomTab first.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvirex.dance.R;
import com.jalvirex.framework.widgets.tabs.BottomTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomTabBar bottomTab;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomTabBar bottomTab, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.bottomTab = bottomTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    missingId: {
      id = R.id.bottomTab;
      BottomTabBar bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
