package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes its two AppCompatEditText and two AppCompatTextView arguments in a fixed
 * order. Swapping contactEditText with contentEditText, or counterTextView with titleTextView,
 * still compiles but binds the wrong views.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText contactEditText;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final AppCompatTextView counterTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleTextView;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button submitButton, @NonNull AppCompatEditText contactEditText,
      @NonNull AppCompatEditText contentEditText, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView counterTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootLayout = rootLayout;
    this.contactEditText = contactEditText;
    this.contentEditText = contentEditText;
    this.counterTextView = counterTextView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
