/*
 * Holds the title and value TextViews and the switch ImageView of the template attribute edit row.
 * A subclass assigns them once through the protected constructor, and inflate builds a detached
 * row.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class ListitemTemplateAttrEditBinding extends ViewDataBinding {
  @NonNull public final ImageView imgSwitch;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvValue;

  /**
   * Arguments are positional. tvTitle and tvValue share a type, so swapping them would compile and
   * wire each field to the other view.
   */
  protected ListitemTemplateAttrEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSwitch, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSwitch = imgSwitch;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ListitemTemplateAttrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.listitem_template_attr_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
