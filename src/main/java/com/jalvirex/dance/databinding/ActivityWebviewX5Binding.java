package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvirex.framework.widgets.webview.WebProgress;
import com.tencent.smtt.sdk.WebView;

/**
 * webView is the SDK WebView imported above, not android.webkit.WebView. APIs expecting the
 * platform class will not accept it. progressBar is a WebProgress, not a ProgressBar.
 */
public final class ActivityWebviewX5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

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

}
