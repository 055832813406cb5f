package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvirex.framework.widgets.PlayerView;
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar;

/**
 * Player screen views: action bar, back and lock icons, and a PlayerView.
 */
public final class LayoutPlayerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EdgeActionButtonBar actionButtonBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView lockIcon;

  /**
   * backIcon and lockIcon are both ImageViews, so passing them swapped still compiles; keep the
   * argument order matching the parameter names.
   */
  public LayoutPlayerFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EdgeActionButtonBar actionButtonBar, @NonNull ImageView backIcon,
      @NonNull PlayerView playerView, @NonNull ImageView lockIcon) {
    this.rootLayout = rootLayout;
    this.actionButtonBar = actionButtonBar;
    this.backIcon = backIcon;
    this.playerView = playerView;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
