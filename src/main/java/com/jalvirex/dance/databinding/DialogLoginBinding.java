/*
 * Binds an already inflated login dialog view. bind takes the root, finds protocolRadioBtn and
 * then wechatLoginBtn beneath it, and throws with the resource name of the first one missing.
 */
package com.jalvirex.dance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvirex.dance.R;

/**
 * The root of this dialog layout is a CardView, so getRoot returns rootCard. Arguments go in the
 * order rootCard, protocolRadioBtn, wechatLoginBtn.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final RadioButton protocolRadioBtn;

  @NonNull
  public final ImageView wechatLoginBtn;

  public DialogLoginBinding(@NonNull CardView rootCard, @NonNull RadioButton protocolRadioBtn,
      @NonNull ImageView wechatLoginBtn) {
    this.rootCard = rootCard;
    this.protocolRadioBtn = protocolRadioBtn;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  /**
   * Does no inflation. rootView must already be the inflated dialog layout whose root is a
   * CardView, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.protocolRadioBtn;
      RadioButton protocolRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (protocolRadioBtn == null) {
        break missingId;
      }

      id = R.id.wechatLoginBtn;
      ImageView wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      return new DialogLoginBinding((CardView) rootView, protocolRadioBtn, wechatLoginBtn);
    }
    // id holds the id of the lookup that failed, so the message names either protocolRadioBtn or
    // wechatLoginBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
