package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView, not videoRecyclerView; the constructor does not check whether the two
 * are the same view.
 */
public final class VideoTagListFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  public VideoTagListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
