/*
 * Holds final references to thirteen views of R.layout.activity_login, including two EditTexts and
 * a ShadowLayout. Every field is assigned once by the constructor and none is bindable, so the
 * class offers typed view access only. The static inflate builds an instance from that layout.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;
import com.lihang.ShadowLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final ShadowLayout loginPhone;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EditText phoneValue;

  @NonNull
  public final TextView privacyProtocol;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView verifyTip;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final EditText verifyValue;

  /**
   * Parameters run in alphabetical order of the field names, and a subclass must pass the views in
   * exactly this sequence.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginOther, ShadowLayout loginPhone, ImageView loginWx, TextView phoneTitle,
      EditText phoneValue, TextView privacyProtocol, LinearLayout protocol, ImageView protocolCheck,
      TextView title, TextView userProtocol, TextView verifyTip, TextView verifyTitle,
      EditText verifyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOther = loginOther;
    this.loginPhone = loginPhone;
    this.loginWx = loginWx;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.privacyProtocol = privacyProtocol;
    this.protocol = protocol;
    this.protocolCheck = protocolCheck;
    this.title = title;
    this.userProtocol = userProtocol;
    this.verifyTip = verifyTip;
    this.verifyTitle = verifyTitle;
    this.verifyValue = verifyValue;
  }

  /**
   * Inflates with a null parent and attachToRoot false using the default component set on
   * DataBindingUtil, so the root comes back detached and the caller must add getRoot() to a window
   * or container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
  }
}
