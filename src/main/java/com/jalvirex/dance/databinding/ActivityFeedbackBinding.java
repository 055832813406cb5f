/*
 * Inflates the feedback layout and binds its two edit fields, two text views, commit button and
 * toolbar under a ConstraintLayout root. inflate looks the views up in a fixed order and throws
 * with the resource name of the first one missing. getRoot returns that root for the caller to
 * attach.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * The constructor takes its two AppCompatEditText and two AppCompatTextView arguments in a fixed
 * order. Swapping etContactWay with etInput, or tvTotal with tvClear, still compiles but binds the
 * wrong views.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etContactWay;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClear;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button commitBtn, @NonNull AppCompatEditText etContactWay,
      @NonNull AppCompatEditText etInput, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvClear) {
    this.rootLayout = rootLayout;
    this.etContactWay = etContactWay;
    this.etInput = etInput;
    this.tvTotal = tvTotal;
    this.commitBtn = commitBtn;
    this.toolbar = toolbar;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container and
    // nothing is attached here.
    View rootView = inflater.inflate(R.layout.activity_feedback, null, false);
    int id;
    // Lookup order is commitBtn, etContactWay, etInput, toolbar, tvTotal, tv_clear. The first null
    // breaks out with id still holding that view's id, so later views are never searched.
    missingId: {
      id = R.id.commitBtn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.etContactWay;
      AppCompatEditText etContactWay = ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, commitBtn, etContactWay,
          etInput, toolbar, tvTotal, tvClear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message identifies the view by its XML id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
