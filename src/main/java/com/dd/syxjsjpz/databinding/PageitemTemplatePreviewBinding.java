/*
 * Holds the template preview page's two RecyclerViews, one for the tab list and one for the
 * preview grid, which a concrete subclass assigns once. inflate builds the page detached from any
 * parent.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;

public abstract class PageitemTemplatePreviewBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvPreviewGrid;
  @NonNull public final RecyclerView rvTabList;

  /**
   * Both views are RecyclerView, so only the argument order decides which becomes the grid and
   * which the tab list.
   */
  protected PageitemTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPreviewGrid, RecyclerView rvTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPreviewGrid = rvPreviewGrid;
    this.rvTabList = rvTabList;
  }

  @NonNull
  public static PageitemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.pageitem_template_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
