/*
 * Holds typed references to the ten named views of the menu dialog layout and offers an inflate
 * entry point that builds that layout with no parent. A subclass casts the views out of a bindings
 * array and passes them to the protected constructor. The parameters follow field-name order, not
 * the order of the views in the layout.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class DialogMenuBinding extends ViewDataBinding {
  @NonNull public final ImageView back;
  @NonNull public final TextView closeAd;
  @NonNull public final LinearLayout contactUs;
  @NonNull public final ImageView imgSaveOld;
  @NonNull public final ImageView imgSchedule;
  @NonNull public final ImageView imgScreenSize;
  @NonNull public final ImageView imgSetting;
  @NonNull public final LinearLayout suggest;
  @NonNull public final TextView tvGoVip;
  @NonNull public final ConstraintLayout vSaveOld;

  /**
   * Arguments must arrive in this exact order; swapping two ImageViews or the two LinearLayouts
   * would still compile and silently bind the wrong views.
   */
  protected DialogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView closeAd, LinearLayout contactUs, ImageView imgSaveOld, ImageView imgSchedule, ImageView imgScreenSize, ImageView imgSetting, LinearLayout suggest, TextView tvGoVip, ConstraintLayout vSaveOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.closeAd = closeAd;
    this.contactUs = contactUs;
    this.imgSaveOld = imgSaveOld;
    this.imgSchedule = imgSchedule;
    this.imgScreenSize = imgScreenSize;
    this.imgSetting = imgSetting;
    this.suggest = suggest;
    this.tvGoVip = tvGoVip;
    this.vSaveOld = vSaveOld;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root view detached, so the caller has to
    // place it into a dialog or window itself.
    return inflateInternal(inflater, R.layout.dialog_menu, null, false, DataBindingUtil.getDefaultComponent());
  }
}
