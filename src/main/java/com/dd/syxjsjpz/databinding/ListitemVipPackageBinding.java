/*
 * Holds typed references to the vip package row's views: the bg and clForever containers, the
 * name, tag and price texts, and an original price shown in a SingleLineZoomTextView. A concrete
 * subclass assigns them once through the protected constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.widget.SingleLineZoomTextView;

public abstract class ListitemVipPackageBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout bg;
  @NonNull public final ConstraintLayout clForever;
  @NonNull public final TextView tvForeverPrice;
  @NonNull public final TextView tvName;
  @NonNull public final SingleLineZoomTextView tvOriginPrice;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvPriceUnit;
  @NonNull public final TextView tvTag;

  /**
   * Parameters are positional. Five of them are declared as TextView, so a reordered subclass call
   * would still compile but attach texts to the wrong fields.
   */
  protected ListitemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bg, ConstraintLayout clForever, TextView tvForeverPrice, TextView tvName, SingleLineZoomTextView tvOriginPrice, TextView tvPrice, TextView tvPriceUnit, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.clForever = clForever;
    this.tvForeverPrice = tvForeverPrice;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTag = tvTag;
  }
}
