package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for one action button: an icon and a label inside a ConstraintLayout root. All
 * are final and set only here.
 */
public final class ItemVerticalActionButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public ItemVerticalActionButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
