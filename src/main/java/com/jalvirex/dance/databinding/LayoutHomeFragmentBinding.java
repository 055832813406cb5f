package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar;

/**
 * Home screen views under a ConstraintLayout root: title, EdgeActionButtonBar, container,
 * LottieAnimationView and ViewPager2.
 */
public final class LayoutHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EdgeActionButtonBar actionButtonBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the six views in the order the fields are declared; each is stored as given and never
   * replaced, since the fields are final.
   */
  public LayoutHomeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull EdgeActionButtonBar actionButtonBar,
      @NonNull LinearLayout container, @NonNull LottieAnimationView animationView,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButtonBar = actionButtonBar;
    this.container = container;
    this.animationView = animationView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
