/*
 * Holds two TextView references, rootView and tagCount, that the constructor sets; getRoot returns
 * rootView, and no inflate or bind factory is declared.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagCount;

  public ItemVideoTagBinding(@NonNull TextView rootView, @NonNull TextView tagCount) {
    this.rootView = rootView;
    this.tagCount = tagCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
