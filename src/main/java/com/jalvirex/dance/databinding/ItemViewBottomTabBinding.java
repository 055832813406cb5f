package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one bottom tab's icon and label. getRoot returns rootLayout, so the whole ConstraintLayout
 * is what gets attached as the tab.
 */
public final class ItemViewBottomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabLabel;

  public ItemViewBottomTabBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView tabIcon, @NonNull TextView tabLabel) {
    this.rootLayout = rootLayout;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
