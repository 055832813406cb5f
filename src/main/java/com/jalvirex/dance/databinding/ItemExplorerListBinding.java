/*
 * Inflates one explorer list item: a CardView holding a thumbnail and the download and favorite
 * count texts. inflate may attach the root to the parent. It then looks up downloadCountText,
 * favoriteCountText and thumbView in order and throws a NullPointerException naming the first id
 * not found.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * downloadCountText and favoriteCountText are adjacent TextView parameters. Swapping them compiles
 * but shows the two counts in each other's place.
 */
public final class ItemExplorerListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView downloadCountText;

  @NonNull
  public final TextView favoriteCountText;

  public ItemExplorerListBinding(@NonNull CardView rootCard, @NonNull TextView downloadCountText,
      @NonNull TextView favoriteCountText, @NonNull ImageView thumbView) {
    this.rootCard = rootCard;
    this.thumbView = thumbView;
    this.downloadCountText = downloadCountText;
    this.favoriteCountText = favoriteCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemExplorerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the item root. Attachment happens only through the
    // attachToParent check, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_explorer_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // For example, if favoriteCountText is missing, id holds R.id.favoriteCountText at the
      // break, so thumbView is never searched and the message names favoriteCountText.
      id = R.id.downloadCountText;
      TextView downloadCountText = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountText == null) {
        break missingId;
      }

      id = R.id.favoriteCountText;
      TextView favoriteCountText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountText == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a CardView root.
      return new ItemExplorerListBinding((CardView) rootView, downloadCountText, favoriteCountText,
          thumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
