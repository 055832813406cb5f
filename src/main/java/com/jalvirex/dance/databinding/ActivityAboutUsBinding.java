package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the about-us layout. The constructor takes root, toolbar, textView, appCompatTextView,
 * which is not the order the fields are declared in.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull TextView textView,
      @NonNull AppCompatTextView appCompatTextView) {
    this.rootLayout = rootLayout;
    this.appCompatTextView = appCompatTextView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
