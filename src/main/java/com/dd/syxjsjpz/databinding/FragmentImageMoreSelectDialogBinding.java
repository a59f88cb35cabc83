/*
 * Exposes the ten views of the multi-select image dialog layout, two of them TickerView counters,
 * and inflates that layout without a parent. The protected constructor takes the views in
 * field-name order, add through miu, not in the order they appear in the layout.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;
import com.robinhood.ticker.TickerView;

public abstract class FragmentImageMoreSelectDialogBinding extends ViewDataBinding {
  @NonNull public final ImageView add;
  @NonNull public final TextView close;
  /**
   * One of the two TickerView counters; maxNum is the other.
   */
  @NonNull public final TickerView completeNum;
  @NonNull public final TextView confirm;
  @NonNull public final LinearLayout imageMoreType1;
  @NonNull public final LinearLayout imageMoreType2;
  @NonNull public final LinearLayout imageMoreType3;
  @NonNull public final LinearLayout imageMoreType4;
  @NonNull public final TickerView maxNum;
  @NonNull public final ImageView miu;

  /**
   * Four LinearLayouts, two ImageViews, two TextViews and two TickerViews share types, so
   * arguments swapped within a type compile but bind the wrong views.
   */
  protected FragmentImageMoreSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, TextView close, TickerView completeNum, TextView confirm, LinearLayout imageMoreType1, LinearLayout imageMoreType2, LinearLayout imageMoreType3, LinearLayout imageMoreType4, TickerView maxNum, ImageView miu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.completeNum = completeNum;
    this.confirm = confirm;
    this.imageMoreType1 = imageMoreType1;
    this.imageMoreType2 = imageMoreType2;
    this.imageMoreType3 = imageMoreType3;
    this.imageMoreType4 = imageMoreType4;
    this.maxNum = maxNum;
    this.miu = miu;
  }

  @NonNull
  public static FragmentImageMoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and attachToParent is false.
    return inflateInternal(inflater, R.layout.fragment_image_more_select_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
