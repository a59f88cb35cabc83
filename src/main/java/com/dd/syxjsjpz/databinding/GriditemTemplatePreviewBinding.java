/*
 * Holds typed references to the template preview grid cell's views, so callers read fields instead
 * of looking views up. A subclass assigns them once through the protected constructor, and inflate
 * builds an instance that is not attached to any parent.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class GriditemTemplatePreviewBinding extends ViewDataBinding {
  @NonNull public final ImageView imgPreview;
  @NonNull public final ImageView imgVipTag;
  @NonNull public final TextView recommend;
  @NonNull public final TextView tvEdit;
  @NonNull public final TextView tvName;
  @NonNull public final View vEditBg;
  @NonNull public final ConstraintLayout vRoot;

  /**
   * Arguments are positional. The three TextViews share a type, so a reordered call would still
   * compile but wire the wrong views.
   */
  protected GriditemTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgPreview, ImageView imgVipTag, TextView recommend, TextView tvEdit, TextView tvName, View vEditBg, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPreview = imgPreview;
    this.imgVipTag = imgVipTag;
    this.recommend = recommend;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.vEditBg = vEditBg;
    this.vRoot = vRoot;
  }

  @NonNull
  public static GriditemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the caller attaches the returned root
    // itself.
    return inflateInternal(inflater, R.layout.griditem_template_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
