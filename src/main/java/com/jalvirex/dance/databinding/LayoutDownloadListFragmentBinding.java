package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views for a download list: emptyText, container and recyclerView share one ConstraintLayout
 * root. This class sets no visibility; it only hands out the references.
 */
public final class LayoutDownloadListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutDownloadListFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyText, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
