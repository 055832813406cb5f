/*
 * Inflates the web screen layout and binds a WebProgress bar, a toolbar, a title text and a
 * WebView from the imported SDK under a ConstraintLayout root. Lookups run progressBar, toolbar,
 * titleText, webView in that order. The first id not found ends the scan, and its resource name
 * goes into a NullPointerException.
 */
package com.jalvirex.dance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvirex.dance.R;

import com.jalvirex.framework.widgets.webview.WebProgress;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebviewX5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * This is the SDK's WebView class, not android.webkit.WebView, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final WebView webView;

  public ActivityWebviewX5Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull WebProgress progressBar, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebviewX5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with a null parent; the caller must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_webview_x5, null, false);
    int id;
    missingId: {
      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic and the type comes from this assignment. A view with this id
      // of another type throws ClassCastException here rather than yielding null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewX5Binding((ConstraintLayout) rootView, progressBar, toolbar,
          titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
