/*
 * Gives typed access to the ten views of the activity_record_after layout, plus one bindable
 * variable holding a RecordAfterViewModel. The constructor fills the view fields once. The view
 * model field stays mutable: getRecordAfterViewModel reads it, and the abstract setter leaves
 * storing it to the concrete subclass. The static inflate and bind methods delegate to
 * ViewDataBinding with R.layout.activity_record_after, which supplies the subclass instance.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.ui.camera.RecordAfterViewModel;

public abstract class ActivityRecordAfterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @Bindable
  public RecordAfterViewModel mRecordAfterViewModel;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass views in that same
   * order. Several parameters share a type (two ImageViews, two TextViews, two Views), so a swap
   * would still compile.
   */
  public ActivityRecordAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView imgPlay, ImageView imgPreview, LinearLayout llBottom,
      RelativeLayout rlContent, SeekBar seekBar, View topView, TextView tvCurrentTime,
      TextView tvTotalTime, VideoView videoView) {
    // The view model is not a constructor argument, so it stays null until setRecordAfterViewModel
    // or setVariable stores one.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.imgPlay = imgPlay;
    this.imgPreview = imgPreview;
    this.llBottom = llBottom;
    this.rlContent = rlContent;
    this.seekBar = seekBar;
    this.topView = topView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityRecordAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal for this layout is cast to the abstract type. With
    // attachToRoot true, the tree is also added to root.
    return (ActivityRecordAfterBinding)ViewDataBinding.<ActivityRecordAfterBinding>inflateInternal(inflater, R.layout.activity_record_after, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return (ActivityRecordAfterBinding)ViewDataBinding.<ActivityRecordAfterBinding>inflateInternal(inflater, R.layout.activity_record_after, null, false, component);
  }

  public static ActivityRecordAfterBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_record_after, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordAfterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding find or build the binding that belongs to this layout.
    return (ActivityRecordAfterBinding)bind(component, view, R.layout.activity_record_after);
  }

  /**
   * Gets the recordAfterViewModel for this binding.
   *
   * @return recordAfterViewModel
   */
  @Nullable
  public RecordAfterViewModel getRecordAfterViewModel() {
    // Returns the value last stored by the subclass setter, or null if no setter has run.
    return mRecordAfterViewModel;
  }

  /**
   * Sets the recordAfterViewModel for this binding.
   *
   * @param recordAfterViewModel 可以为null
   */
  public abstract void setRecordAfterViewModel(
      @Nullable RecordAfterViewModel recordAfterViewModel);
}
