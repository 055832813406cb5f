/*
 * Inflates one item_mime_list row: a CardView root holding a Lottie animation, a cancel image, the
 * createFiledLayout container and a thumbnail. inflate may add the root to a parent before any
 * lookup. It then finds animationView, cancelBtn, createFiledLayout and thumbView in order,
 * throwing a NullPointerException with the resource name of the first missing id.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.dance.R;

/**
 * cancelBtn and thumbView are both ImageView, so passing them in each other's place compiles but
 * swaps them. The argument order is root, animationView, cancelBtn, createFiledLayout, thumbView.
 */
public final class ItemMimeListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout createFiledLayout;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final LottieAnimationView animationView;

  public ItemMimeListBinding(@NonNull CardView rootCard, @NonNull LottieAnimationView animationView,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout createFiledLayout,
      @NonNull ImageView thumbView) {
    this.rootCard = rootCard;
    this.cancelBtn = cancelBtn;
    this.createFiledLayout = createFiledLayout;
    this.thumbView = thumbView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemMimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params until the
    // addView below.
    View rootView = inflater.inflate(R.layout.item_mime_list, parent, false);
    // Because the root is added before the lookups, a missing view throws after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.createFiledLayout;
      LinearLayout createFiledLayout = ViewBindings.findChildViewById(rootView, id);
      if (createFiledLayout == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a CardView.
      return new ItemMimeListBinding((CardView) rootView, animationView, cancelBtn,
          createFiledLayout, thumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing thumbView is reported by its XML
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
