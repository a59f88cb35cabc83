/*
 * Exposes one FrameLayout as a final field set by the constructor and keeps no bindable state, so
 * it serves only for typed view access.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class BaseDialogLayoutBinding extends ViewDataBinding {
  @NonNull public final FrameLayout outsideLayout;

  protected BaseDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout outsideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outsideLayout = outsideLayout;
  }
}
