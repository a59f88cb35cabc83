/*
 * Exposes the city prefix window layout's prefix list RecyclerView as a single field, which a
 * concrete subclass sets once through the protected constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;

public abstract class WindowCityPrefixBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvPrefixList;

  protected WindowCityPrefixBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPrefixList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPrefixList = rvPrefixList;
  }

  @NonNull
  public static WindowCityPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller places the returned root itself.
    return inflateInternal(inflater, R.layout.window_city_prefix, null, false, DataBindingUtil.getDefaultComponent());
  }
}
