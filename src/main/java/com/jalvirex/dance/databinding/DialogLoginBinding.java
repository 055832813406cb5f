package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The root of this dialog layout is a CardView, so getRoot returns rootCard. Arguments go in the
 * order rootCard, agreeRadio, closeImage.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final RadioButton agreeRadio;

  @NonNull
  public final ImageView closeImage;

  public DialogLoginBinding(@NonNull CardView rootCard, @NonNull RadioButton agreeRadio,
      @NonNull ImageView closeImage) {
    this.rootCard = rootCard;
    this.agreeRadio = agreeRadio;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}
