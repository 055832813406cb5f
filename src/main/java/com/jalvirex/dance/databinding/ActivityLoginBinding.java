/*
 * Inflates the login layout and binds the phone and SMS-code fields, the code-request text, login
 * button, protocol radio button, loginWechat image and toolbar. inflate can add the root to a
 * given parent. It then finds each view by id in a fixed order and throws with the resource name
 * of the first one missing.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

/**
 * smsCodeEdit and phoneEdit are both EditText, so passing them in each other's place compiles
 * and silently swaps them. The argument order is root, getSmsCodeText, loginBtn, loginWechat,
 * smsCodeEdit, protocolRadioBtn, phoneEdit, toolbar.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton protocolRadioBtn;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView getSmsCodeText;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView getSmsCodeText, @NonNull Button loginBtn,
      @NonNull ImageView loginWechat, @NonNull EditText smsCodeEdit,
      @NonNull RadioButton protocolRadioBtn, @NonNull EditText phoneEdit,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.protocolRadioBtn = protocolRadioBtn;
    this.loginWechat = loginWechat;
    this.smsCodeEdit = smsCodeEdit;
    this.loginBtn = loginBtn;
    this.phoneEdit = phoneEdit;
    this.toolbar = toolbar;
    this.getSmsCodeText = getSmsCodeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are generated for that container, but
    // attachToRoot is false so that attaching stays under this method's control.
    View rootView = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. The root is added before the lookups, so if a view is missing the root
    // is already in the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Seven lookups in the order getSmsCodeText, loginBtn, loginWechat, smsCodeEdit,
    // protocolRadioBtn, phoneEdit, toolbar; a null at any step breaks out with id naming that
    // view.
    missingId: {
      id = R.id.getSmsCodeText;
      TextView getSmsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeText == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.smsCodeEdit;
      EditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = R.id.protocolRadioBtn;
      RadioButton protocolRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (protocolRadioBtn == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, getSmsCodeText, loginBtn,
          loginWechat, smsCodeEdit, protocolRadioBtn, phoneEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without phoneEdit yields "Missing required view with ID: " followed by
    // phoneEdit's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
