/*
 * Wraps the template preview tab row, exposing its single tab TextView as a field that a concrete
 * subclass assigns once through the protected constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class ListitemTemplatePreviewTabBinding extends ViewDataBinding {
  @NonNull public final TextView tvTab;

  protected ListitemTemplatePreviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTab = tvTab;
  }

  @NonNull
  public static ListitemTemplatePreviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Built without a parent, so the caller's list or container must attach the returned root.
    return inflateInternal(inflater, R.layout.listitem_template_preview_tab, null, false, DataBindingUtil.getDefaultComponent());
  }
}
