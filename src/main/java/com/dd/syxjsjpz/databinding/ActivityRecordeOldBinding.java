/*
 * Declares typed, non-null references to the views of the activity_recorde_old layout, plus static
 * entry points that either inflate that layout or attach to a view already inflated from it. The
 * fields are final and are set once by the constructor, whose parameters a concrete binding fills
 * with the views it finds. Every inflate and bind overload ends in the data binding library's
 * lookup for R.layout.activity_recorde_old. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.widget.BrightnessSeekBar;
import com.dd.syxjsjpz.widget.CameraView;
import com.dd.syxjsjpz.widget.FocusImageView;
import com.dd.syxjsjpz.widget.GuideLineView;
import com.dd.syxjsjpz.widget.MyWheelView;
import com.dd.syxjsjpz.widget.TemplateView;
import com.dd.syxjsjpz.widget.ZoomSeekBar;

/**
 * Abstract because a concrete subclass does the view lookup and dirty-flag handling, while callers
 * hold references of this type.
 */
public abstract class ActivityRecordeOldBinding extends ViewDataBinding {
  @NonNull
  public final BrightnessSeekBar brightnessSeekBar;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clLocTip;

  @NonNull
  public final ConstraintLayout clMoreImage;

  @NonNull
  public final ConstraintLayout clMoreOperation;

  @NonNull
  public final FocusImageView focusImageView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so showing or
   * hiding it acts on that whole set at once.
   */
  @NonNull
  public final Group gRecodingGroup;

  @NonNull
  public final GuideLineView guideLineView;

  /**
   * A plain GridView, so its cells come from whatever Adapter is set on it.
   */
  @NonNull
  public final GridView gvMoreImage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCameraClose;

  @NonNull
  public final ImageView imgCameraSwitch;

  @NonNull
  public final ImageView imgGoSetting;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgScreenSize;

  @NonNull
  public final ImageView imgStopRecord;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final MyWheelView mwvWheelView;

  @NonNull
  public final TemplateView tmvWatermark;

  @NonNull
  public final TextView tvBackStep;

  @NonNull
  public final TextView tvDelayNumber;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGalley;

  @NonNull
  public final TextView tvLocIgnore;

  @NonNull
  public final TextView tvLocSetting;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoreImageCancel;

  @NonNull
  public final TextView tvMoreImageCount;

  @NonNull
  public final TextView tvMoreImageSave;

  @NonNull
  public final TextView tvRecordingPause;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvSeekBar;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvZoomMax;

  @NonNull
  public final TextView tvZoomMiddle;

  @NonNull
  public final TextView tvZoomMin;

  /**
   * uselessPoint is typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View uselessPoint;

  @NonNull
  public final LinearLayout uselessShowTime;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vBottomBgCopy;

  /**
   * vRoot is the root of the layout, the same view this binding is attached to.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final ZoomSeekBar zoomSeekBar;

  /**
   * The parameter order is the contract with subclasses, which pass views by position. Inserting
   * or reordering a parameter shifts every argument after it, and where the types still agree it
   * wires the wrong view without any error. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  public ActivityRecordeOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightnessSeekBar brightnessSeekBar, CameraView cameraView, ConstraintLayout clLocTip,
      ConstraintLayout clMoreImage, ConstraintLayout clMoreOperation,
      FocusImageView focusImageView, Group gRecodingGroup, GuideLineView guideLineView,
      GridView gvMoreImage, ImageView imgCamera, ImageView imgCameraClose,
      ImageView imgCameraSwitch, ImageView imgGoSetting, ImageView imgLight, ImageView imgScreenSize,
      ImageView imgStopRecord, LinearLayout llZoom, MyWheelView mwvWheelView,
      TemplateView tmvWatermark, TextView tvBackStep, TextView tvDelayNumber, TextView tvFilter,
      TextView tvGalley, TextView tvLocIgnore, TextView tvLocSetting, TextView tvLocation,
      TextView tvMoreImageCancel, TextView tvMoreImageCount, TextView tvMoreImageSave,
      TextView tvRecordingPause, TextView tvRecordingTime, TextView tvSeekBar, TextView tvWater,
      TextView tvZoomMax, TextView tvZoomMiddle, TextView tvZoomMin, View uselessPoint,
      LinearLayout uselessShowTime, View vBottomBg, View vBottomBgCopy, RelativeLayout vRoot,
      View vTopBg, ZoomSeekBar zoomSeekBar) {
    // The parent call must come first. After it, each final field is assigned exactly once, and a
    // new field needs both a parameter and an assignment here or the class won't compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.cameraView = cameraView;
    this.clLocTip = clLocTip;
    this.clMoreImage = clMoreImage;
    this.clMoreOperation = clMoreOperation;
    this.focusImageView = focusImageView;
    this.gRecodingGroup = gRecodingGroup;
    this.guideLineView = guideLineView;
    this.gvMoreImage = gvMoreImage;
    this.imgCamera = imgCamera;
    this.imgCameraClose = imgCameraClose;
    this.imgCameraSwitch = imgCameraSwitch;
    this.imgGoSetting = imgGoSetting;
    this.imgLight = imgLight;
    this.imgScreenSize = imgScreenSize;
    this.imgStopRecord = imgStopRecord;
    this.llZoom = llZoom;
    this.mwvWheelView = mwvWheelView;
    this.tmvWatermark = tmvWatermark;
    this.tvBackStep = tvBackStep;
    this.tvDelayNumber = tvDelayNumber;
    this.tvFilter = tvFilter;
    this.tvGalley = tvGalley;
    this.tvLocIgnore = tvLocIgnore;
    this.tvLocSetting = tvLocSetting;
    this.tvLocation = tvLocation;
    this.tvMoreImageCancel = tvMoreImageCancel;
    this.tvMoreImageCount = tvMoreImageCount;
    this.tvMoreImageSave = tvMoreImageSave;
    this.tvRecordingPause = tvRecordingPause;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSeekBar = tvSeekBar;
    this.tvWater = tvWater;
    this.tvZoomMax = tvZoomMax;
    this.tvZoomMiddle = tvZoomMiddle;
    this.tvZoomMin = tvZoomMin;
    this.uselessPoint = uselessPoint;
    this.uselessShowTime = uselessShowTime;
    this.vBottomBg = vBottomBg;
    this.vBottomBgCopy = vBottomBgCopy;
    this.vRoot = vRoot;
    this.vTopBg = vTopBg;
    this.zoomSeekBar = zoomSeekBar;
  }

  @NonNull
  public static ActivityRecordeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever component DataBindingUtil currently holds as its default, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it. With attachToRoot true the tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRecordeOldBinding>inflateInternal(inflater, R.layout.activity_recorde_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return ViewDataBinding.<ActivityRecordeOldBinding>inflateInternal(inflater, R.layout.activity_recorde_old, null, false, component);
  }

  public static ActivityRecordeOldBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, so view is expected to be the root of an
    // inflated activity_recorde_old.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordeOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to create for view. The cast relies on that
    // binding being a subclass of this type.
    return (ActivityRecordeOldBinding)bind(component, view, R.layout.activity_recorde_old);
  }
}
