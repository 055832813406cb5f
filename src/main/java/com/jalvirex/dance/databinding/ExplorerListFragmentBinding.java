/*
 * Inflates the explorer list layout and binds its RecyclerView, its SwipeRefreshLayout and the
 * empty-state views under a ConstraintLayout root. inflate can attach the root to a parent. It
 * then finds emptyText, emptyLayout, recyclerView and swipeRefreshLayout in that order, throwing a
 * NullPointerException with the resource name of the first one missing.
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
 * Holds the list, its pull-to-refresh container and the empty-state views. Arguments go in the
 * order emptyText, emptyLayout, recyclerView, swipeRefreshLayout after the root.
 */
public final class ExplorerListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ExplorerListFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExplorerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params come from that container while the flag
    // below decides attachment. A fragment's onCreateView must pass false, since the fragment
    // manager adds the returned view itself.
    View rootView = inflater.inflate(R.layout.explorer_list_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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

      // Last lookup; once swipeRefreshLayout is found, every required view exists and the binding
      // is built.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ExplorerListFragmentBinding((ConstraintLayout) rootView, emptyText, emptyLayout,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
