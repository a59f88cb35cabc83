/*
 * Exposes the puzzle item layout's single photo ImageView as a field, which a concrete subclass
 * sets once through the protected constructor.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dd.syxjsjpz.R;

public abstract class ItemPuzzleBinding extends ViewDataBinding {
  @NonNull public final ImageView puzzlePhoto;

  protected ItemPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView puzzlePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.puzzlePhoto = puzzlePhoto;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflateInternal(inflater, R.layout.item_puzzle, null, false, DataBindingUtil.getDefaultComponent());
  }
}
