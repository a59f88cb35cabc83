/*
 * Exposes two ImageViews, a RecyclerView and a TabLayout of the template fragment layout, and
 * inflates that layout detached from any parent. The constructor takes them in field-name order:
 * ivToMine, ivToVip, rcWatermark, templateTabs.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  @NonNull public final ImageView ivToMine;
  @NonNull public final ImageView ivToVip;
  @NonNull public final RecyclerView rcWatermark;
  @NonNull public final TabLayout templateTabs;

  /**
   * The two ImageViews share a type, so swapping ivToMine and ivToVip would compile and bind each
   * field to the other view.
   */
  protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivToMine, ImageView ivToVip, RecyclerView rcWatermark, TabLayout templateTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToMine = ivToMine;
    this.ivToVip = ivToVip;
    this.rcWatermark = rcWatermark;
    this.templateTabs = templateTabs;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToParent false, so the root view is returned unattached.
    return inflateInternal(inflater, R.layout.fragment_template, null, false, DataBindingUtil.getDefaultComponent());
  }
}
