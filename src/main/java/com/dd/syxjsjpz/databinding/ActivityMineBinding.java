/*
 * Typed holder for the views of the activity_mine layout, which has 21 named views. The static
 * inflate methods build the layout and its binding, and the bind methods attach a binding to a
 * view that is already inflated. The overloads without a component read the default data binding
 * component and forward to the deprecated overloads, which pass the layout resource to
 * ViewDataBinding. The constructor keeps every view in a final field so callers reach them without
 * lookups.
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

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountManage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgPersonalized;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvNotVipTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds a LinearLayout, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvVersion;

  @NonNull
  public final LinearLayout vAboutUs;

  @NonNull
  public final LinearLayout vAgreement;

  @NonNull
  public final LinearLayout vContactUs;

  /**
   * A TextView, unlike the LinearLayout rows that sit around it.
   */
  @NonNull
  public final TextView vContactUsNum;

  /**
   * Typed as a plain View, so only View methods apply.
   */
  @NonNull
  public final View vGoLogin;

  @NonNull
  public final LinearLayout vPersonalCenter;

  @NonNull
  public final LinearLayout vPersonalized;

  @NonNull
  public final LinearLayout vPolicy;

  @NonNull
  public final LinearLayout vSecretCenter;

  @NonNull
  public final LinearLayout vSetting;

  @NonNull
  public final LinearLayout vSuggest;

  @NonNull
  public final TextView versionTip;

  /**
   * Parameters arrive in field declaration order and are each assigned once to a final field, so a
   * binding's views cannot be swapped after construction.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountManage, ImageView back, ImageView imgHeadPhoto, ImageView imgPersonalized,
      ImageView imgVipTag, TextView tvGoVip, TextView tvNotVipTip, TextView tvUserName,
      LinearLayout tvVersion, LinearLayout vAboutUs, LinearLayout vAgreement,
      LinearLayout vContactUs, TextView vContactUsNum, View vGoLogin, LinearLayout vPersonalCenter,
      LinearLayout vPersonalized, LinearLayout vPolicy, LinearLayout vSecretCenter,
      LinearLayout vSetting, LinearLayout vSuggest, TextView versionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountManage = accountManage;
    this.back = back;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgPersonalized = imgPersonalized;
    this.imgVipTag = imgVipTag;
    this.tvGoVip = tvGoVip;
    this.tvNotVipTip = tvNotVipTip;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.vAboutUs = vAboutUs;
    this.vAgreement = vAgreement;
    this.vContactUs = vContactUs;
    this.vContactUsNum = vContactUsNum;
    this.vGoLogin = vGoLogin;
    this.vPersonalCenter = vPersonalCenter;
    this.vPersonalized = vPersonalized;
    this.vPolicy = vPolicy;
    this.vSecretCenter = vSecretCenter;
    this.vSetting = vSetting;
    this.vSuggest = vSuggest;
    this.versionTip = versionTip;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_mine and returns its binding; with attachToRoot true the
    // new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view comes back detached and its layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from activity_mine instead of inflating a new
    // one.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
