package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views under a ConstraintLayout root, including two RecyclerViews, planRecyclerView and
 * benefitRecyclerView.
 */
public final class VipActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView benefitRecyclerView;

  /**
   * Both list arguments are RecyclerViews, so a swap compiles; the second parameter must be the
   * plan list and the fifth the benefit list.
   */
  public VipActivityLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView planRecyclerView, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout container, @NonNull RecyclerView benefitRecyclerView) {
    this.rootLayout = rootLayout;
    this.planRecyclerView = planRecyclerView;
    this.animationView = animationView;
    this.container = container;
    this.benefitRecyclerView = benefitRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
