package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * arrowImage and iconImage are both ImageView, so passing them in each other's place compiles but
 * swaps them. The argument order is root, loadingView, arrowImage, contentLayout, iconImage.
 */
public final class ItemMimeListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView loadingView;

  public ItemMimeListBinding(@NonNull CardView rootCard, @NonNull LottieAnimationView loadingView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconImage) {
    this.rootCard = rootCard;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}
