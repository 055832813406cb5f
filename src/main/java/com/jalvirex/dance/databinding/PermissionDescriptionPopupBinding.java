/*
 * Declares only getRoot; it has no view fields and no inflate or bind method.
 */
package com.jalvirex.dance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
