/*
 * Exposes the auto, off and on image views of the light option dialog and inflates its layout
 * detached from any parent. The constructor takes the views in auto, off, on order.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogOptionLightBinding extends ViewDataBinding {
  @NonNull public final ImageView imgLightAuto;
  @NonNull public final ImageView imgLightOff;
  @NonNull public final ImageView imgLightOn;

  protected DialogOptionLightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLightAuto, ImageView imgLightOff, ImageView imgLightOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLightAuto = imgLightAuto;
    this.imgLightOff = imgLightOff;
    this.imgLightOn = imgLightOn;
  }

  @NonNull
  public static DialogOptionLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's current default component, so any component set through
    // setDefaultComponent also applies to this layout.
    return inflateInternal(inflater, R.layout.dialog_option_light, null, false, DataBindingUtil.getDefaultComponent());
  }
}
