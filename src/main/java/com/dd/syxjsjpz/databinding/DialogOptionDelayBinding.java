/*
 * Exposes the three image views of the delay option dialog and inflates that layout without a
 * parent; the subclass supplies the views in the constructor order 0, 3, 7.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogOptionDelayBinding extends ViewDataBinding {
  @NonNull public final ImageView imgDelay0;
  @NonNull public final ImageView imgDelay3;
  @NonNull public final ImageView imgDelay7;

  protected DialogOptionDelayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDelay0, ImageView imgDelay3, ImageView imgDelay7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelay0 = imgDelay0;
    this.imgDelay3 = imgDelay3;
    this.imgDelay7 = imgDelay7;
  }

  @NonNull
  public static DialogOptionDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned by getRoot() stays detached, because the parent is null and attachToParent
    // is false.
    return inflateInternal(inflater, R.layout.dialog_option_delay, null, false, DataBindingUtil.getDefaultComponent());
  }
}
