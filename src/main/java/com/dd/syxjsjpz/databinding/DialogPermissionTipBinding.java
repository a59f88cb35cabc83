/*
 * Exposes the confirm and message TextViews of the permission tip dialog and inflates that layout
 * with no parent; tvConfirm comes first in the constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogPermissionTipBinding extends ViewDataBinding {
  @NonNull public final TextView tvConfirm;
  @NonNull public final TextView tvMessage;

  protected DialogPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root is detached, because no parent is given and attachToParent is
    // false.
    return inflateInternal(inflater, R.layout.dialog_permission_tip, null, false, DataBindingUtil.getDefaultComponent());
  }
}
