/*
 * Typed holder for the views of the activity_personal_center layout. The static inflate methods
 * build the layout and its binding, and bind attaches a binding to a view that is already
 * inflated. The overloads without a component take the default data binding component and forward
 * to the deprecated ones, which pass the layout resource to ViewDataBinding.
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

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout vCancelAccount;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View vGoLogin;

  @NonNull
  public final LinearLayout vLogOut;

  /**
   * Views arrive in field declaration order and are each stored once in a final field;
   * _localFieldCount is how many observable fields the binding tracks.
   */
  public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgHeadPhoto, ImageView imgVipTag, TextView tvGoVip,
      TextView tvUserName, LinearLayout vCancelAccount, View vGoLogin, LinearLayout vLogOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgVipTag = imgVipTag;
    this.tvGoVip = tvGoVip;
    this.tvUserName = tvUserName;
    this.vCancelAccount = vCancelAccount;
    this.vGoLogin = vGoLogin;
    this.vLogOut = vLogOut;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view is detached and its layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
  }

  public static ActivityPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_personal_center instead of inflating a new one.
    return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
  }
}
