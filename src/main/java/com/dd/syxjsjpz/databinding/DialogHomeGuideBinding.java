/*
 * Holds final references to a ConstraintLayout and the app's HollowView widget, both set once by
 * the constructor in parameter order, with no bindable state or inflate helper, so it only
 * provides typed view access.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.widget.HollowView;

public abstract class DialogHomeGuideBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clBox;
  @NonNull public final HollowView viewHollow;

  protected DialogHomeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBox, HollowView viewHollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBox = clBox;
    this.viewHollow = viewHollow;
  }
}
