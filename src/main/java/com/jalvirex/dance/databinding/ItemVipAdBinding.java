/*
 * Builds an ItemVipAdBinding from the item_vip_ad layout. Unlike the other item bindings, inflate
 * does the id lookups itself instead of calling a bind method, checking titleText, then iconView,
 * then desText, and throws on the first one absent. No method here binds a view that was inflated
 * elsewhere.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * References for one ad item: title, icon and description text under a ConstraintLayout root. The
 * fields are final, so a binding stays tied to the views it was built with.
 */
public final class ItemVipAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView desText;

  public ItemVipAdBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView desText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.desText = desText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and false keeps the inflater from attaching it,
    // since the addView below would otherwise throw for a view that already has a parent.
    View rootView = inflater.inflate(R.layout.item_vip_ad, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id being checked so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.desText;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      return new ItemVipAdBinding((ConstraintLayout) rootView, titleText, iconView, desText);
    }
    // If titleText and iconView are found but desText is not, id is R.id.desText and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
