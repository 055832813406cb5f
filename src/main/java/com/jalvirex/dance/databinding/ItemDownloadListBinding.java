package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a CardView, so getRoot returns rootCard. Arguments go in the order titleText,
 * contentLayout, coverImage after the root.
 */
public final class ItemDownloadListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public ItemDownloadListBinding(@NonNull CardView rootCard, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage) {
    this.rootCard = rootCard;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}
