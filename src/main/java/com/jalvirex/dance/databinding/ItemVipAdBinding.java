package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * References for one ad item: title, image and action text under a ConstraintLayout root. The
 * fields are final, so a binding stays tied to the views it was built with.
 */
public final class ItemVipAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView actionText;

  public ItemVipAdBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ImageView adImage, @NonNull TextView actionText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.adImage = adImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
