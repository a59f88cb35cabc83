/*
 * Gives final, typed access to an ImageView, a RecyclerView and a SeekBar, set once by the
 * constructor with no bindable state, and its static inflate creates a detached instance from
 * R.layout.dialog_filter using the default binding component, so the caller must attach the root.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;

public abstract class DialogFilterBinding extends ViewDataBinding {
  @NonNull public final ImageView imgConfirm;
  @NonNull public final RecyclerView rvFilter;
  @NonNull public final SeekBar seekBarBeauty;

  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgConfirm, RecyclerView rvFilter, SeekBar seekBarBeauty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgConfirm = imgConfirm;
    this.rvFilter = rvFilter;
    this.seekBarBeauty = seekBarBeauty;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_filter, null, false, DataBindingUtil.getDefaultComponent());
  }
}
