/*
 * Binds the player screen from an existing view tree: bind looks up edgeActionButtonBar, playBtn,
 * playerView and thumbView in that order under the root and builds the binding only when all four
 * exist, throwing for the first one missing. There is no inflate method, so the caller inflates
 * the layout and passes its root.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;
import com.jalvirex.framework.widgets.PlayerView;
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar;

/**
 * Player screen views: action bar, play button, cover image and a PlayerView.
 */
public final class LayoutPlayerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EdgeActionButtonBar edgeActionButtonBar;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbView;

  /**
   * playBtn and thumbView are both ImageViews, so passing them swapped still compiles; keep the
   * argument order matching the parameter names.
   */
  public LayoutPlayerFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EdgeActionButtonBar edgeActionButtonBar, @NonNull ImageView playBtn,
      @NonNull PlayerView playerView, @NonNull ImageView thumbView) {
    this.rootLayout = rootLayout;
    this.edgeActionButtonBar = edgeActionButtonBar;
    this.playBtn = playBtn;
    this.playerView = playerView;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Same object as the public edgeActionButtonBar field.
   */
  @NonNull
  public EdgeActionButtonBar getActionButtonBar() { return edgeActionButtonBar; }

  /**
   * rootView must be a ConstraintLayout for the cast below; a missing child is reported before
   * that cast is reached.
   */
  @NonNull
  public static LayoutPlayerFragmentBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block.
    int id;
    missingId: {
      id = R.id.edgeActionButtonBar;
      EdgeActionButtonBar edgeActionButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (edgeActionButtonBar == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // Arguments are passed in parameter order, so playBtn and thumbView land in the matching
      // fields.
      return new LayoutPlayerFragmentBinding((ConstraintLayout) rootView, edgeActionButtonBar,
          playBtn, playerView, thumbView);
    }
    // Example: if playerView is missing, id is R.id.playerView, thumbView is never looked up, and
    // the message names playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
