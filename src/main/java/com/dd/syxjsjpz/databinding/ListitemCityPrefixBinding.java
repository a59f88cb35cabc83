/*
 * Gives direct access to the city prefix list row's single prefix TextView, which a concrete
 * subclass supplies through the protected constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class ListitemCityPrefixBinding extends ViewDataBinding {
  @NonNull public final TextView tvPrefix;

  protected ListitemCityPrefixBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrefix = tvPrefix;
  }

  @NonNull
  public static ListitemCityPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated detached, as a list adapter needs, using the default binding component.
    return inflateInternal(inflater, R.layout.listitem_city_prefix, null, false, DataBindingUtil.getDefaultComponent());
  }
}
