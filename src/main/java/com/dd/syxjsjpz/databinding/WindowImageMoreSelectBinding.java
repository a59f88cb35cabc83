/*
 * Gives callers typed access to ten views of the window_image_more_select layout: four
 * LinearLayouts, two TickerViews, two ImageViews and two TextViews. Each view is held in a final
 * field that the constructor sets once. The static bind overloads wrap a view tree that already
 * exists, and the inflate overloads build a new tree from the layout resource. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * matching deprecated overload. That overload calls ViewDataBinding.bind or inflateInternal and
 * casts the returned binding to this type.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;
import com.robinhood.ticker.TickerView;

public abstract class WindowImageMoreSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TickerView completeNum;

  @NonNull
  public final LinearLayout imageMoreType1;

  @NonNull
  public final LinearLayout imageMoreType2;

  @NonNull
  public final LinearLayout imageMoreType3;

  @NonNull
  public final LinearLayout imageMoreType4;

  @NonNull
  public final TickerView maxNum;

  @NonNull
  public final ImageView miu;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  /**
   * Takes the views in the same order as the fields. Four parameters share the LinearLayout type,
   * so a subclass that passes two of them out of order still compiles and leaves fields pointing
   * at the wrong views without any error.
   */
  public WindowImageMoreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, TickerView completeNum, LinearLayout imageMoreType1,
      LinearLayout imageMoreType2, LinearLayout imageMoreType3, LinearLayout imageMoreType4,
      TickerView maxNum, ImageView miu, TextView tip1, TextView tip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.completeNum = completeNum;
    this.imageMoreType1 = imageMoreType1;
    this.imageMoreType2 = imageMoreType2;
    this.imageMoreType3 = imageMoreType3;
    this.imageMoreType4 = imageMoreType4;
    this.maxNum = maxNum;
    this.miu = miu;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  public static WindowImageMoreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowImageMoreSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here chooses which binding class is built, so the cast matches only for
    // views inflated from window_image_more_select.
    return (WindowImageMoreSelectBinding)bind(component, view, R.layout.window_image_more_select);
  }

  @NonNull
  public static WindowImageMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static WindowImageMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowImageMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowImageMoreSelectBinding)inflateInternal(inflater, R.layout.window_image_more_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowImageMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WindowImageMoreSelectBinding)inflateInternal(inflater, R.layout.window_image_more_select, null, false, component);
  }
}
