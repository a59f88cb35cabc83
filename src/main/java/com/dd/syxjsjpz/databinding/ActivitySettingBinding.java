/*
 * Holds final, typed references to six ImageViews and five ConstraintLayouts, each assigned once
 * by the constructor, with no bindable field, so it serves purely for view access and can be
 * created detached through the static inflate.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView imgGuideLine;
  @NonNull public final ImageView imgOfficial;
  @NonNull public final ImageView imgSaveOld;
  @NonNull public final ImageView imgSound;
  @NonNull public final ImageView imgVibrate;
  @NonNull public final ConstraintLayout vGuideLine;
  @NonNull public final ConstraintLayout vOfficial;
  @NonNull public final ConstraintLayout vSaveOld;
  @NonNull public final ConstraintLayout vSound;
  @NonNull public final ConstraintLayout vVibrate;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView imgGuideLine, ImageView imgOfficial, ImageView imgSaveOld, ImageView imgSound, ImageView imgVibrate, ConstraintLayout vGuideLine, ConstraintLayout vOfficial, ConstraintLayout vSaveOld, ConstraintLayout vSound, ConstraintLayout vVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgGuideLine = imgGuideLine;
    this.imgOfficial = imgOfficial;
    this.imgSaveOld = imgSaveOld;
    this.imgSound = imgSound;
    this.imgVibrate = imgVibrate;
    this.vGuideLine = vGuideLine;
    this.vOfficial = vOfficial;
    this.vSaveOld = vSaveOld;
    this.vSound = vSound;
    this.vVibrate = vVibrate;
  }

  /**
   * Null parent with attachToRoot false: the returned root is not attached anywhere until the
   * caller adds it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.activity_setting, null, false, DataBindingUtil.getDefaultComponent());
  }
}
