/*
 * Inflates the load-more footer, a FrameLayout with an error hint text and a Lottie loading view.
 * The two-argument inflate never attaches and does the lookups. The three-argument form calls it
 * and then adds the root to the parent when asked, so a missing view throws before anything is
 * attached.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvirex.dance.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView errorHintText;

  @NonNull
  public final LottieAnimationView loadingView;

  public ItemLoadMoreBinding(@NonNull FrameLayout rootLayout, @NonNull TextView errorHintText,
      @NonNull LottieAnimationView loadingView) {
    this.rootLayout = rootLayout;
    this.errorHintText = errorHintText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Lookups run errorHintText, then loadingView; the first missing one ends the scan and its
    // resource name is thrown.
    View rootView = inflater.inflate(R.layout.item_load_more, parent, false);
    int id;
    missingId: {
      id = R.id.errorHintText;
      TextView errorHintText = ViewBindings.findChildViewById(rootView, id);
      if (errorHintText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ItemLoadMoreBinding((FrameLayout) rootView, errorHintText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView needs a non-null parent when attachToParent is true; with false, this behaves
    // exactly like the two-argument inflate.
    ItemLoadMoreBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
