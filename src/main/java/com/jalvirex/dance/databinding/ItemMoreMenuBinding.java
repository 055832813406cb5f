/*
 * Holds two TextView references, rootText and menuText, that the constructor sets once; no inflate
 * or bind factory is declared, so callers must find both views themselves.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMoreMenuBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView menuText;

  public ItemMoreMenuBinding(@NonNull TextView rootText, @NonNull TextView menuText) {
    this.rootText = rootText;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootText;
  }
}
