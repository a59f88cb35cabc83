/*
 * Gives typed access to the 42 views of the activity_recorde layout, each held in a final field
 * that the constructor sets once. Unlike the record-after binding, it declares no bindable
 * variable and no getter or setter. Fields and constructor parameters run in alphabetical order,
 * and a concrete subclass must pass the views in exactly that order. The static inflate and bind
 * methods route through ViewDataBinding with R.layout.activity_recorde, which builds that subclass
 * and returns it cast to this type.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.widget.BrightnessSeekBar;
import com.dd.syxjsjpz.widget.CameraView;
import com.dd.syxjsjpz.widget.FocusImageView;
import com.dd.syxjsjpz.widget.GuideLineView;
import com.dd.syxjsjpz.widget.MyWheelView;
import com.dd.syxjsjpz.widget.TemplateView;
import com.dd.syxjsjpz.widget.ZoomSeekBar;
import com.lihang.ShadowLayout;

public abstract class ActivityRecordeBinding extends ViewDataBinding {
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
   * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to the
   * views it references, so changing it shows or hides all of them together.
   */
  @NonNull
  public final Group gRecodingGroup;

  @NonNull
  public final GuideLineView guideLineView;

  /**
   * Typed as a RecyclerView, so adapter and layout manager calls go through this field.
   */
  @NonNull
  public final RecyclerView gvMoreImage;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCameraSwitch;

  @NonNull
  public final ImageView imgGoSetting;

  @NonNull
  public final ImageView imgStopRecord;

  @NonNull
  public final ImageView imgTool;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final MyWheelView mwvWheelView;

  /**
   * Typed as ShadowLayout from an imported library rather than as a platform view class.
   */
  @NonNull
  public final ShadowLayout puzzleFormat;

  @NonNull
  public final TemplateView tmvWatermark;

  @NonNull
  public final ConstraintLayout topBar;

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

  @NonNull
  public final LinearLayout uselessShowTime;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vBottomBgCopy;

  /**
   * This is a separate mapped RelativeLayout. getRoot returns the _root passed to the constructor,
   * which may be a different view.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final ZoomSeekBar zoomSeekBar;

  /**
   * Takes 42 views after the three ViewDataBinding arguments. Seventeen of them are TextViews,
   * from tvBackStep to tvZoomMin, so a subclass that swaps two of them still compiles but wires
   * the wrong fields.
   */
  public ActivityRecordeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrightnessSeekBar brightnessSeekBar, CameraView cameraView, ConstraintLayout clLocTip,
      ConstraintLayout clMoreImage, ConstraintLayout clMoreOperation,
      FocusImageView focusImageView, Group gRecodingGroup, GuideLineView guideLineView,
      RecyclerView gvMoreImage, ImageView imgCamera, ImageView imgCameraSwitch,
      ImageView imgGoSetting, ImageView imgStopRecord, ImageView imgTool, LinearLayout llZoom,
      MyWheelView mwvWheelView, ShadowLayout puzzleFormat, TemplateView tmvWatermark,
      ConstraintLayout topBar, TextView tvBackStep, TextView tvDelayNumber, TextView tvFilter,
      TextView tvGalley, TextView tvLocIgnore, TextView tvLocSetting, TextView tvLocation,
      TextView tvMoreImageCancel, TextView tvMoreImageCount, TextView tvMoreImageSave,
      TextView tvRecordingPause, TextView tvRecordingTime, TextView tvSeekBar, TextView tvWater,
      TextView tvZoomMax, TextView tvZoomMiddle, TextView tvZoomMin, LinearLayout uselessShowTime,
      View vBottomBg, View vBottomBgCopy, RelativeLayout vRoot, View vTopBg,
      ZoomSeekBar zoomSeekBar) {
    // The parent has to be built before any field is assigned. The assignments below only store
    // references and call nothing on the views.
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
    this.imgCameraSwitch = imgCameraSwitch;
    this.imgGoSetting = imgGoSetting;
    this.imgStopRecord = imgStopRecord;
    this.imgTool = imgTool;
    this.llZoom = llZoom;
    this.mwvWheelView = mwvWheelView;
    this.puzzleFormat = puzzleFormat;
    this.tmvWatermark = tmvWatermark;
    this.topBar = topBar;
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
    this.uselessShowTime = uselessShowTime;
    this.vBottomBg = vBottomBg;
    this.vBottomBgCopy = vBottomBgCopy;
    this.vRoot = vRoot;
    this.vTopBg = vTopBg;
    this.zoomSeekBar = zoomSeekBar;
  }

  @NonNull
  public static ActivityRecordeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. In both cases, the
    // inflateInternal result is cast to this type.
    return (ActivityRecordeBinding)ViewDataBinding.<ActivityRecordeBinding>inflateInternal(inflater, R.layout.activity_recorde, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return (ActivityRecordeBinding)ViewDataBinding.<ActivityRecordeBinding>inflateInternal(inflater, R.layout.activity_recorde, null, false, component);
  }

  public static ActivityRecordeBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_recorde, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding find or build the binding for this layout before
    // the cast.
    return (ActivityRecordeBinding)bind(component, view, R.layout.activity_recorde);
  }
}
