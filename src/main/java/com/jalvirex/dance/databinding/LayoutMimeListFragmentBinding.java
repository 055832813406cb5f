/*
 * Binds layout_mime_list_fragment: a ConstraintLayout root with emptyText, container, recyclerView
 * and swipeRefreshLayout children. inflate creates the tree, attaches it only when attachToParent
 * is true, then looks up the four children in that order; the binding is built only if every
 * lookup succeeds, and otherwise a NullPointerException names the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * List screen views: empty text, container, RecyclerView and SwipeRefreshLayout under a
 * ConstraintLayout root. The refresh layout is a plain field, so getRoot returns rootLayout rather
 * than swipeRefreshLayout.
 */
public final class LayoutMimeListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public LayoutMimeListFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyText, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutMimeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; false keeps the inflater from attaching, so the
    // addView below is the only attach.
    View rootView = inflater.inflate(R.layout.layout_mime_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Kept outside the labeled block so the value set just before a failed lookup is still
    // readable after the break.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both recyclerView and swipeRefreshLayout reports
      // recyclerView.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up: findChildViewById searches below rootView, and a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutMimeListFragmentBinding((ConstraintLayout) rootView, emptyText, container,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
