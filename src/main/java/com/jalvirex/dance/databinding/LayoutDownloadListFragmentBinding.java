/*
 * Builds the download list binding from layout_download_list_fragment. inflate creates the tree,
 * attaches it only on request, then finds emptyHint, emptyLayout and recyclerView in that order;
 * all three must be present, or it throws a NullPointerException naming the first missing id. The
 * public constructor accepts the same views directly and skips these checks.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * Views for a download list: emptyHint, emptyLayout and recyclerView share one ConstraintLayout
 * root. This class sets no visibility; it only hands out the references.
 */
public final class LayoutDownloadListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutDownloadListFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyHint, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyHint = emptyHint;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutDownloadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's layout params without attaching; attaching
    // inside the inflater as well would make the addView below throw, since a view can have only
    // one parent.
    View rootView = inflater.inflate(R.layout.layout_download_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Updated before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutDownloadListFragmentBinding((ConstraintLayout) rootView, emptyHint,
          emptyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
