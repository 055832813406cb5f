/*
 * Ties the settings layout to typed view fields. bind looks up each child by id in a fixed order
 * and builds the binding; inflate creates the layout and then binds it. The first id that is not
 * found stops the lookups and is reported in the thrown error. The root is not looked up: it is
 * the view passed to bind, cast to LinearLayout.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * Views of the settings screen; loginLayout holds the rows shown only while signed in.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root view that bind received and cast; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvLogOutAccount;

  /**
   * Takes views that bind has already found and stores them as they are, without checks.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvFeedback, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvAboutUs,
      @NonNull LinearLayout loginLayout, @NonNull TextView tvLogOut,
      @NonNull TextView tvLogOutAccount) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvFeedback = tvFeedback;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvAboutUs = tvAboutUs;
    this.loginLayout = loginLayout;
    this.tvLogOut = tvLogOut;
    this.tvLogOutAccount = tvLogOutAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places it, for example with setContentView.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that is missing.
    int id;
    // A labelled block: any break jumps past the return to the throw below it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvLogOutAccount;
      TextView tvLogOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOutAccount == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout throws ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, toolbar, tvFeedback,
          tvPrivacyPolicy, tvUserAgreement, tvAboutUs, loginLayout, tvLogOut, tvLogOutAccount);
    }
    // getResourceName turns the int id into its resource name, so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
