package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the welcome layout's animation view. getRoot returns rootLayout, the view to attach.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animationView) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
