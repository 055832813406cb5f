/*
 * Inflates one download list item and binds its thumbnail, count text and emptyLayout under a
 * CardView root. inflate can add the root to a parent. It then finds downloadCountText,
 * emptyLayout and thumbView in that order, throwing with the resource name of the first missing
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * The root is a CardView, so getRoot returns rootCard. Arguments go in the order
 * downloadCountText, emptyLayout, thumbView after the root.
 */
public final class ItemDownloadListBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView downloadCountText;

  public ItemDownloadListBinding(@NonNull CardView rootCard, @NonNull TextView downloadCountText,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView thumbView) {
    this.rootCard = rootCard;
    this.thumbView = thumbView;
    this.emptyLayout = emptyLayout;
    this.downloadCountText = downloadCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView item the parent is the list and attachToParent must be false, since the
    // RecyclerView adds item views itself.
    View rootView = inflater.inflate(R.layout.item_download_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.downloadCountText;
      TextView downloadCountText = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountText == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // emptyLayout is typed as a ConstraintLayout here. A view with this id of a different type
      // throws ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a CardView.
      return new ItemDownloadListBinding((CardView) rootView, downloadCountText, emptyLayout,
          thumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
