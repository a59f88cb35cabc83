/*
 * Holds typed references to three views in the dialog_edit_attr layout (an EditText, an ImageView
 * and a TextView) and offers static bind and inflate entry points that return this abstract type.
 * The plain overloads supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those pass the layout id to ViewDataBinding and cast the result.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public abstract class DialogEditAttrBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the concrete
   * subclass passes 0.
   */
  public DialogEditAttrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView imgClose, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
  }

  public static DialogEditAttrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so both the plain and
    // the deprecated paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditAttrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogEditAttrBinding)bind(bindingComponent, view, R.layout.dialog_edit_attr);
  }

  @Deprecated
  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogEditAttrBinding)inflateInternal(inflater, R.layout.dialog_edit_attr, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back unattached.
    return (DialogEditAttrBinding)inflateInternal(inflater, R.layout.dialog_edit_attr, null, false, bindingComponent);
  }
}
