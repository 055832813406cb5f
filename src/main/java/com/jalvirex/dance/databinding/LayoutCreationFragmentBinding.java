/*
 * Implements ViewBinding with no view fields or factory methods; getRoot is its only method.
 */
package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCreationFragmentBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
