/*
 * Holds typed references to four views of the dialog_city_prefix layout (an ImageView, a
 * RecyclerView and two TextViews) and provides static bind and inflate entry points that return
 * this abstract type. The plain overloads supply DataBindingUtil's default component and forward
 * to deprecated overloads. Those pass the layout id to ViewDataBinding and cast what it returns to
 * this class.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.syxjsjpz.R;

public abstract class DialogCityPrefixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvPrefixList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentPrefix;

  /**
   * Subclasses must pass views in this parameter order; tvConfirm and tvCurrentPrefix are both
   * TextView, so swapping them would still compile but point each field at the other view.
   */
  public DialogCityPrefixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView rvPrefixList, TextView tvConfirm, TextView tvCurrentPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvPrefixList = rvPrefixList;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPrefix = tvCurrentPrefix;
  }

  public static DialogCityPrefixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCityPrefixBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library's bind result for the dialog_city_prefix layout id is cast to this type.
    return (DialogCityPrefixBinding)bind(bindingComponent, view, R.layout.dialog_city_prefix);
  }

  @Deprecated
  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogCityPrefixBinding)inflateInternal(inflater, R.layout.dialog_city_prefix, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCityPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new root unattached and without parent
    // layout params.
    return (DialogCityPrefixBinding)inflateInternal(inflater, R.layout.dialog_city_prefix, null, false, bindingComponent);
  }
}
