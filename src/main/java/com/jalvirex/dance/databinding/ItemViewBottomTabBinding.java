/*
 * Maps the item_view_bottom_tab layout onto its root ConstraintLayout, a tabIcon ImageView and a
 * tabLabel TextView. inflate creates the tree, adds it to parent only when attachToParent is true,
 * and hands it to bind, which checks tabIcon then tabLabel and builds the binding only when both
 * are present.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.jalvirex.dance.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemViewBottomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabLabel;

  public ItemViewBottomTabBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView tabIcon, @NonNull TextView tabLabel) {
    this.rootLayout = rootLayout;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemViewBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and can name the missing view
    // after it.
    int id;
    missingId: {
      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewBottomTabBinding((ConstraintLayout) rootView, tabIcon, tabLabel);
    }
    // With tabIcon missing, id is still R.id.tabIcon and tabLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
