/*
 * Holds final, typed references to seven views of a layout, among them the app's own
 * FilterImageView and TemplateView widgets. All are assigned once by the constructor. The
 * protected @Bindable EditLocalPictureViewModel field is exposed to the data binding library as a
 * bindable property and is written by the subclass through the abstract setter.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.viewmodel.EditLocalPictureViewModel;
import com.dd.syxjsjpz.widget.FilterImageView;
import com.dd.syxjsjpz.widget.TemplateView;

public abstract class ActivityLocalPictureEditBinding extends ViewDataBinding {
  @NonNull public final ImageView close;
  @NonNull public final FrameLayout flPhotoParent;
  @NonNull public final FilterImageView imgPicture;
  @NonNull public final LinearLayout llFilter;
  @NonNull public final LinearLayout llWatermark;
  @NonNull public final TemplateView tmvWatermark;
  @NonNull public final TextView tvSave;
  @Bindable protected EditLocalPictureViewModel mEditLocalPictureViewModel;

  /**
   * The subclass picks each argument from a numbered bindings slot, so reordering these parameters
   * without matching changes there would put views in the wrong fields.
   */
  protected ActivityLocalPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, FrameLayout flPhotoParent, FilterImageView imgPicture, LinearLayout llFilter, LinearLayout llWatermark, TemplateView tmvWatermark, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.flPhotoParent = flPhotoParent;
    this.imgPicture = imgPicture;
    this.llFilter = llFilter;
    this.llWatermark = llWatermark;
    this.tmvWatermark = tmvWatermark;
    this.tvSave = tvSave;
  }

  public abstract void setEditLocalPictureViewModel(@Nullable EditLocalPictureViewModel editLocalPictureViewModel);
}
