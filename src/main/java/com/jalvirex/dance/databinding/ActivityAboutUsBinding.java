/*
 * Inflates the about-us layout and binds its root ConstraintLayout, its toolbar and two text
 * views. Each view is looked up by id, and inflate fails fast with the resource name of the first
 * id it cannot find.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * Views of the about-us layout. The constructor takes root, toolbar, tvAppVersion, tvBeian,
 * which is not the order the fields are declared in.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvBeian;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion,
      @NonNull AppCompatTextView tvBeian) {
    this.rootLayout = rootLayout;
    this.tvBeian = tvBeian;
    this.tvAppVersion = tvAppVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached here and the caller must place getRoot()
    // itself.
    View rootView = inflater.inflate(R.layout.activity_about_us, null, false);
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found. For example, a missing tvAppVersion stops the scan before tv_beian is
    // searched, and the message names tvAppVersion.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      AppCompatTextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, toolbar, tvAppVersion,
          tvBeian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
