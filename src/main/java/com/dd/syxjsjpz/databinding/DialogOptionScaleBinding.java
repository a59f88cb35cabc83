/*
 * Exposes the three scale-option image views of its dialog layout and inflates that layout without
 * a parent. The constructor order is by field name, so imgScale169 sits between imgScale11 and
 * imgScale43.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogOptionScaleBinding extends ViewDataBinding {
  @NonNull public final ImageView imgScale11;
  @NonNull public final ImageView imgScale169;
  @NonNull public final ImageView imgScale43;

  protected DialogOptionScaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgScale11, ImageView imgScale169, ImageView imgScale43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScale11 = imgScale11;
    this.imgScale169 = imgScale169;
    this.imgScale43 = imgScale43;
  }

  @NonNull
  public static DialogOptionScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the inflated root is returned detached and must be
    // added to a container by the caller.
    return inflateInternal(inflater, R.layout.dialog_option_scale, null, false, DataBindingUtil.getDefaultComponent());
  }
}
