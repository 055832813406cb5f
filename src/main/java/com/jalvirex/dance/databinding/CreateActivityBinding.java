/*
 * Holds the create screen's button, selected-tag text, tab layout, toolbar and ViewPager2 under a
 * ConstraintLayout root. It has no inflate or bind method, so whoever builds it must find each
 * view and pass it to the constructor.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The constructor takes createBtn before selectedTagText and tabLayout before toolbar. Arguments
 * must follow this parameter order, not the field order above.
 */
public final class CreateActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView selectedTagText;

  @NonNull
  public final ViewPager2 viewPager;

  public CreateActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button createBtn,
      @NonNull TextView selectedTagText, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.createBtn = createBtn;
    this.selectedTagText = selectedTagText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor; where it is attached is up to the caller.
    return rootLayout;
  }

}
