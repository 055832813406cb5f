/*
 * Binds vip_activity_layout: a ConstraintLayout root with recyclerView, animationView,
 * buyByWechatBtn and adRecyclerView children. Its inflate takes only the inflater, so the tree is
 * never attached to a parent here; after inflating it looks up the four children in order and
 * either returns the binding or throws for the first id not found.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.dance.R;

/**
 * Views under a ConstraintLayout root, including two RecyclerViews, recyclerView and
 * adRecyclerView.
 */
public final class VipActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout buyByWechatBtn;

  @NonNull
  public final RecyclerView adRecyclerView;

  public VipActivityLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout buyByWechatBtn, @NonNull RecyclerView adRecyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.buyByWechatBtn = buyByWechatBtn;
    this.adRecyclerView = adRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VipActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not turned into layout params.
    View rootView = inflater.inflate(R.layout.vip_activity_layout, null, false);
    // Set before each lookup so that after a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buyByWechatBtn;
      LinearLayout buyByWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyByWechatBtn == null) {
        break missingId;
      }

      id = R.id.adRecyclerView;
      RecyclerView adRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adRecyclerView == null) {
        break missingId;
      }

      // recyclerView and adRecyclerView are both RecyclerViews, so the order here is what keeps
      // them in the matching fields.
      return new VipActivityLayoutBinding((ConstraintLayout) rootView, recyclerView, animationView,
          buyByWechatBtn, adRecyclerView);
    }
    // Example: if only adRecyclerView is absent, id is R.id.adRecyclerView and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
