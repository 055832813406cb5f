/*
 * Inflates the welcome layout and binds its single LottieAnimationView under a ConstraintLayout
 * root. If the animationView id is absent, inflate throws a NullPointerException naming it.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.dance.R;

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

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached; getRoot() returns the inflated root for the caller to place.
    View rootView = inflater.inflate(R.layout.activity_welcome, null, false);
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. With only one lookup, the
      // missing-id branch can only name animationView.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
