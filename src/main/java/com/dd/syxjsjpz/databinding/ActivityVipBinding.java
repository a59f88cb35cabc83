/*
 * Holds final, typed references to eight views, assigned once by the constructor, plus a protected
 * @Bindable VipViewModel field that lets the data binding library treat the view model as a
 * bindable property and that subclasses store through the abstract setVipViewModel.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.viewmodel.VipViewModel;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull public final ImageView imgAlipay;
  @NonNull public final ImageView imgWechatPay;
  @NonNull public final LinearLayout llAlipay;
  @NonNull public final LinearLayout llWechatPay;
  @NonNull public final RecyclerView rvPackage;
  @NonNull public final TextView tvPay;
  @NonNull public final TextView tvToVipProtocol;
  @NonNull public final ImageView viewClose;
  @Bindable protected VipViewModel mVipViewModel;

  /**
   * Parameters follow alphabetical field order, so viewClose comes last even though the subclass
   * takes it from slot 1.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAlipay, ImageView imgWechatPay, LinearLayout llAlipay, LinearLayout llWechatPay, RecyclerView rvPackage, TextView tvPay, TextView tvToVipProtocol, ImageView viewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlipay = imgAlipay;
    this.imgWechatPay = imgWechatPay;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.rvPackage = rvPackage;
    this.tvPay = tvPay;
    this.tvToVipProtocol = tvToVipProtocol;
    this.viewClose = viewClose;
  }

  public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);
}
