/*
 * Typed holder for the views of the activity_login_wx layout. The static inflate and bind methods
 * build or attach a binding for that layout, and the constructor keeps each view in a final field
 * so callers reach it without lookups. The overloads without a component fill in the default data
 * binding component and delegate to the deprecated ones that take it, which pass the layout
 * resource to ViewDataBinding.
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

public abstract class ActivityLoginWxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDivided;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvUser;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewCheck;

  public ActivityLoginWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgCheck, ImageView imgLogo, LinearLayout llLogin,
      TextView tvAccount, TextView tvAgree, TextView tvDivided, TextView tvSecret, TextView tvUser,
      View viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgCheck = imgCheck;
    this.imgLogo = imgLogo;
    this.llLogin = llLogin;
    this.tvAccount = tvAccount;
    this.tvAgree = tvAgree;
    this.tvDivided = tvDivided;
    this.tvSecret = tvSecret;
    this.tvUser = tvUser;
    this.viewCheck = viewCheck;
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_wx, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view comes back detached, and its layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_wx, null, false, component);
  }

  public static ActivityLoginWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from activity_login_wx instead of inflating a new one.
    return (ActivityLoginWxBinding)bind(component, view, R.layout.activity_login_wx);
  }
}
