/*
 * Holds typed, final references to a layout's TextView and ViewPager, assigned once by the
 * constructor, plus a protected GuideViewModel field that a subclass sets through
 * setGuideViewModel and that @Bindable exposes to the data binding library as a bindable property.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.viewmodel.GuideViewModel;

public abstract class ActivityAppGuideBinding extends ViewDataBinding {
  @NonNull public final TextView tvContinue;
  @NonNull public final ViewPager viewPager;
  @Bindable protected GuideViewModel mGuideViewModel;

  protected ActivityAppGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContinue, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.viewPager = viewPager;
  }

  public abstract void setGuideViewModel(@Nullable GuideViewModel guideViewModel);
}
