/*
 * Holds typed references to the eight views of the dialog_camera_tool layout (four ImageView and
 * four ConstraintLayout) and offers static bind and inflate entry points that return this abstract
 * type. Each non-deprecated overload supplies DataBindingUtil's default component and delegates to
 * a deprecated overload. That overload passes the layout id to ViewDataBinding's bind or
 * inflateInternal and casts the result, while the concrete subclass looks up the actual views.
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

public abstract class DialogCameraToolBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so the references stay fixed for
   * the life of the binding.
   */
  @NonNull
  public final ImageView imgGuideLine;

  @NonNull
  public final ImageView imgOfficial;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVibrate;

  @NonNull
  public final ConstraintLayout vGuideLine;

  @NonNull
  public final ConstraintLayout vOfficial;

  @NonNull
  public final ConstraintLayout vSound;

  @NonNull
  public final ConstraintLayout vVibrate;

  /**
   * Subclasses must pass views in exactly this parameter order; the four ImageView and the four
   * ConstraintLayout arguments each share a type, so a swapped pair would still compile and
   * silently point fields at the wrong views.
   */
  public DialogCameraToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGuideLine, ImageView imgOfficial, ImageView imgSound, ImageView imgVibrate,
      ConstraintLayout vGuideLine, ConstraintLayout vOfficial, ConstraintLayout vSound,
      ConstraintLayout vVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGuideLine = imgGuideLine;
    this.imgOfficial = imgOfficial;
    this.imgSound = imgSound;
    this.imgVibrate = imgVibrate;
    this.vGuideLine = vGuideLine;
    this.vOfficial = vOfficial;
    this.vSound = vSound;
    this.vVibrate = vVibrate;
  }

  public static DialogCameraToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraToolBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogCameraToolBinding)bind(bindingComponent, view, R.layout.dialog_camera_tool);
  }

  @Deprecated
  @NonNull
  public static DialogCameraToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflater creates the view tree and binds it in one step; root and attachToRoot mean the
    // same as in LayoutInflater.inflate.
    return (DialogCameraToolBinding)inflateInternal(inflater, R.layout.dialog_camera_tool, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCameraToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached and without layout params
    // from a parent, so the caller must add it somewhere.
    return (DialogCameraToolBinding)inflateInternal(inflater, R.layout.dialog_camera_tool, null, false, bindingComponent);
  }
}
