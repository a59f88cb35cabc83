/*
 * Exposes the single RecyclerView of the puzzle fragment layout and inflates that layout with no
 * parent, leaving the root detached.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dd.syxjsjpz.R;

public abstract class FragmentPuzzleBinding extends ViewDataBinding {
  @NonNull public final RecyclerView puzzleFormatList;

  protected FragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView puzzleFormatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.puzzleFormatList = puzzleFormatList;
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets a binding whose root is not yet in any view hierarchy.
    return inflateInternal(inflater, R.layout.fragment_puzzle, null, false, DataBindingUtil.getDefaultComponent());
  }
}
