/*
 * Holds typed references to ten views of the dialog_city_search layout: an EditText, a
 * RecyclerView, four TextViews, three ImageViews and one plain View. It also offers static bind
 * and inflate entry points that return this abstract type. Non-deprecated overloads add
 * DataBindingUtil's default component and delegate to deprecated ones. Those pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dd.syxjsjpz.R;

public abstract class DialogCitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View prefixBg;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final TextView tvCityPrefix;

  @NonNull
  public final TextView tvGoCityPrefix;

  /**
   * Despite its tv prefix, this field is typed ImageView, not TextView.
   */
  @NonNull
  public final ImageView tvGoCityPrefixBtn;

  @NonNull
  public final TextView tvNearTitle;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Subclasses must pass all ten views in this exact order. Several neighbours share a type
   * (tvCityPrefix and tvGoCityPrefix, tvNearTitle and tvRefresh), so a swap would compile and
   * silently assign the wrong views to fields.
   */
  public DialogCitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgClearSearch, ImageView imgClose, View prefixBg,
      RecyclerView rvCityList, TextView tvCityPrefix, TextView tvGoCityPrefix,
      ImageView tvGoCityPrefixBtn, TextView tvNearTitle, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClearSearch = imgClearSearch;
    this.imgClose = imgClose;
    this.prefixBg = prefixBg;
    this.rvCityList = rvCityList;
    this.tvCityPrefix = tvCityPrefix;
    this.tvGoCityPrefix = tvGoCityPrefix;
    this.tvGoCityPrefixBtn = tvGoCityPrefixBtn;
    this.tvNearTitle = tvNearTitle;
    this.tvRefresh = tvRefresh;
  }

  public static DialogCitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogCitySearchBinding)bind(bindingComponent, view, R.layout.dialog_city_search);
  }

  @Deprecated
  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogCitySearchBinding)inflateInternal(inflater, R.layout.dialog_city_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent with attachToRoot false, so the inflated root is returned unattached and
    // without parent layout params.
    return (DialogCitySearchBinding)inflateInternal(inflater, R.layout.dialog_city_search, null, false, bindingComponent);
  }
}
