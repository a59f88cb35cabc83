/*
 * Exposes the watermark template row's views: a FixShadowLayout cover background, an
 * AutoSizeImageView background, a plain ImageView foreground, and the tag and tip TextViews. The
 * fields are final and set once by a concrete subclass through the protected constructor; inflate
 * returns a detached instance.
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
import com.dd.syxjsjpz.widget.AutoSizeImageView;
import com.dd.syxjsjpz.widget.shadow.FixShadowLayout;

public abstract class ListitemWatermarkTemplateBinding extends ViewDataBinding {
  @NonNull public final FixShadowLayout clCoverBg;
  @NonNull public final AutoSizeImageView ivWatermarkTemplateBg;
  @NonNull public final ImageView ivWatermarkTemplateFg;
  @NonNull public final TextView tag;
  @NonNull public final TextView tvWatermarkTemplateTip;

  /**
   * tag and tvWatermarkTemplateTip are both TextView, so only the argument order keeps them apart.
   */
  protected ListitemWatermarkTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, FixShadowLayout clCoverBg, AutoSizeImageView ivWatermarkTemplateBg, ImageView ivWatermarkTemplateFg, TextView tag, TextView tvWatermarkTemplateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoverBg = clCoverBg;
    this.ivWatermarkTemplateBg = ivWatermarkTemplateBg;
    this.ivWatermarkTemplateFg = ivWatermarkTemplateFg;
    this.tag = tag;
    this.tvWatermarkTemplateTip = tvWatermarkTemplateTip;
  }

  @NonNull
  public static ListitemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent, so the caller attaches it.
    return inflateInternal(inflater, R.layout.listitem_watermark_template, null, false, DataBindingUtil.getDefaultComponent());
  }
}
