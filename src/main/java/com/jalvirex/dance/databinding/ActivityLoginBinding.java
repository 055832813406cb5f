package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * codeEditText and phoneEditText are both EditText, so passing them in each other's place compiles
 * and silently swaps them. The argument order is root, titleText, loginButton, closeImage,
 * codeEditText, agreeRadio, phoneEditText, toolbar.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton agreeRadio;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull Button loginButton,
      @NonNull ImageView closeImage, @NonNull EditText codeEditText,
      @NonNull RadioButton agreeRadio, @NonNull EditText phoneEditText, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.agreeRadio = agreeRadio;
    this.closeImage = closeImage;
    this.codeEditText = codeEditText;
    this.loginButton = loginButton;
    this.phoneEditText = phoneEditText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
