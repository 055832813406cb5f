/*
 * Binds layout_explorer_fragment: a ConstraintLayout root with moreBtn, tabLayout and pager
 * children. inflate builds the tree, adds it to parent only when attachToParent is true, then
 * looks the three children up in that order and either returns the binding or throws for the first
 * id not found.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvirex.dance.R;

/**
 * Holds a more button, a TabLayout and a ViewPager2 under one root. The tab layout and pager
 * are separate fields, and nothing in this class links them.
 */
public final class LayoutExplorerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public LayoutExplorerFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView moreBtn, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.moreBtn = moreBtn;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  /**
   * Returns the same object as the public pager field, so either can be used.
   */
  @NonNull
  public ViewPager2 getViewPager() {
    return pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutExplorerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated for the root; false avoids a second
    // attach, which would make addView below throw.
    View rootView = inflater.inflate(R.layout.layout_explorer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Declared before the labeled block so its last value is still in scope after a break.
    int id;
    missingId: {
      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new LayoutExplorerFragmentBinding((ConstraintLayout) rootView, moreBtn, tabLayout,
          pager);
    }
    // Example: moreBtn and tabLayout found but pager absent leaves id at R.id.pager, so
    // getResourceName reports pager's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
