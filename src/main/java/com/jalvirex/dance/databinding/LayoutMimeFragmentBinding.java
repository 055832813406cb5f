/*
 * Holds thirteen view references for one screen: the CoordinatorLayout root plus avatar, name,
 * VIP, service, settings, tab and pager views. There is no inflate or bind method, so every
 * reference comes straight from the constructor, and the @NonNull annotations are not checked at
 * run time.
 */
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
 * The root is a CoordinatorLayout, and vipBanner is a separate ConstraintLayout field, so
 * getRoot never returns the banner.
 */
public final class LayoutMimeFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView serviceBtn;

  @NonNull
  public final ImageView settingsBtn;

  /**
   * tabLayout and viewPager are stored side by side; nothing here connects them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView vipAdView;

  @NonNull
  public final ConstraintLayout vipBanner;

  @NonNull
  public final TextView vipDescriptionText;

  @NonNull
  public final ImageView vipFlagView;

  /**
   * Four ImageView parameters (avatarView, serviceBtn, settingsBtn, vipFlagView) and four TextView
   * parameters (buyVipBtn, nameText, vipAdView, vipDescriptionText) share types, so a swapped pair
   * still compiles; keep the call order matching the names.
   */
  public LayoutMimeFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView avatarView, @NonNull TextView buyVipBtn,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
      @NonNull ImageView serviceBtn, @NonNull ImageView settingsBtn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView vipAdView,
      @NonNull ConstraintLayout vipBanner, @NonNull TextView vipDescriptionText,
      @NonNull ImageView vipFlagView) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.buyVipBtn = buyVipBtn;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.serviceBtn = serviceBtn;
    this.settingsBtn = settingsBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vipAdView = vipAdView;
    this.vipBanner = vipBanner;
    this.vipDescriptionText = vipDescriptionText;
    this.vipFlagView = vipFlagView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the CoordinatorLayout passed first to the constructor.
    return rootLayout;
  }
}
