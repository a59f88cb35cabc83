/*
 * Exposes nine ImageViews and two ConstraintLayouts from the window_record_tool layout as final
 * fields, assigned once in the constructor. The bind overloads attach to views already inflated
 * from that layout, and the inflate overloads create the views from the resource. Each overload
 * that omits the component reads DataBindingUtil's default component. It then hands off to a
 * deprecated overload that passes R.layout.window_record_tool to ViewDataBinding and casts the
 * result.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public abstract class WindowRecordToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView optionDelay0;

  @NonNull
  public final ImageView optionDelay3;

  @NonNull
  public final ImageView optionDelay5;

  @NonNull
  public final ImageView optionLightAuto;

  @NonNull
  public final ImageView optionLightOff;

  @NonNull
  public final ImageView optionLightOn;

  @NonNull
  public final ImageView optionScale11;

  @NonNull
  public final ImageView optionScale169;

  @NonNull
  public final ImageView optionScale43;

  @NonNull
  public final ConstraintLayout toResolution;

  @NonNull
  public final ConstraintLayout toSetting;

  /**
   * Parameters follow field order. Nine of them share the ImageView type, so a swapped argument
   * compiles and silently binds the wrong view.
   */
  public WindowRecordToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView optionDelay0, ImageView optionDelay3, ImageView optionDelay5,
      ImageView optionLightAuto, ImageView optionLightOff, ImageView optionLightOn,
      ImageView optionScale11, ImageView optionScale169, ImageView optionScale43,
      ConstraintLayout toResolution, ConstraintLayout toSetting) {
    // _localFieldCount sizes the parent's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionDelay0 = optionDelay0;
    this.optionDelay3 = optionDelay3;
    this.optionDelay5 = optionDelay5;
    this.optionLightAuto = optionLightAuto;
    this.optionLightOff = optionLightOff;
    this.optionLightOn = optionLightOn;
    this.optionScale11 = optionScale11;
    this.optionScale169 = optionScale169;
    this.optionScale43 = optionScale43;
    this.toResolution = toResolution;
    this.toSetting = toSetting;
  }

  /**
   * If no default component has been set, the component forwarded here is null.
   */
  public static WindowRecordToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRecordToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, so the cast matches only for views from
    // window_record_tool.
    return (WindowRecordToolBinding)bind(component, view, R.layout.window_record_tool);
  }

  @NonNull
  public static WindowRecordToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowRecordToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowRecordToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowRecordToolBinding)inflateInternal(inflater, R.layout.window_record_tool, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowRecordToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new root gets no layout parameters from a parent
    // and is not attached anywhere.
    return (WindowRecordToolBinding)inflateInternal(inflater, R.layout.window_record_tool, null, false, component);
  }
}
