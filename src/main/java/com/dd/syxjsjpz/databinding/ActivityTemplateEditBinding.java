/*
 * Gives typed, final access to an ImageView, a RecyclerView and a plain View, set once by the
 * constructor, with no bindable state, and its static inflate builds a detached instance from
 * R.layout.activity_template_edit with the default binding component, so the caller attaches the
 * root.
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

public abstract class ActivityTemplateEditBinding extends ViewDataBinding {
  @NonNull public final ImageView imgBack;
  @NonNull public final RecyclerView rvAttrList;
  @NonNull public final View vAttrListBg;

  protected ActivityTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RecyclerView rvAttrList, View vAttrListBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvAttrList = rvAttrList;
    this.vAttrListBg = vAttrListBg;
  }

  @NonNull
  public static ActivityTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.activity_template_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
