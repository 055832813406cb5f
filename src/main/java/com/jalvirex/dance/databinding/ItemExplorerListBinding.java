package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * nameText and sizeText are adjacent TextView parameters. Swapping them compiles but shows the
 * name and size in each other's place.
 */
public final class ItemExplorerListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  public ItemExplorerListBinding(@NonNull CardView rootCard, @NonNull TextView nameText,
      @NonNull TextView sizeText, @NonNull ImageView iconImage) {
    this.rootCard = rootCard;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}
