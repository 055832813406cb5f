/*
 * Ties one plan row's layout to typed fields. inflate builds the row, attaches it if asked, then
 * finds each child by id in order and throws on the first one missing. There is no separate bind
 * method, so all lookups happen inside inflate.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * One plan row: a badge over a box with the plan's name, price, per-day price and cycle tag.
 */
public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTag;

  public ItemVipPriceBinding(@NonNull FrameLayout rootLayout, @NonNull TextView tvPreferential,
      @NonNull LinearLayout llPrice, @NonNull TextView tvTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvOriginal, @NonNull TextView tvTag) {
    this.rootLayout = rootLayout;
    this.tvPreferential = tvPreferential;
    this.llPrice = llPrice;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOriginal = tvOriginal;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added to it yet.
    View rootView = inflater.inflate(R.layout.item_vip_price, parent, false);
    // The view is added before the lookups, so it stays in parent even if a later lookup throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Tracks the id being looked up, so the error below can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw after it.
    missingId: {
      id = R.id.tvPreferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A layout root that is not a FrameLayout throws ClassCastException here.
      return new ItemVipPriceBinding((FrameLayout) rootView, tvPreferential, llPrice, tvTitle,
          tvPrice, tvOriginal, tvTag);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
