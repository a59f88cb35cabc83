/*
 * Gives typed access to the views of the activity_puzzle layout: an ImageView (back), a
 * RecyclerView, a SquarePuzzleView, two TextViews and a ConstraintLayout. Each view sits in a
 * final field that the constructor sets once. The static inflate and bind methods go through
 * ViewDataBinding for R.layout.activity_puzzle, which builds a concrete subclass and hands it back
 * cast to this type. Callers then reach views through the fields instead of looking them up by id.
 */
package com.dd.syxjsjpz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.widget.puzzle.SquarePuzzleView;

public abstract class ActivityPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView puzzleList;

  @NonNull
  public final SquarePuzzleView puzzleView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must arrive
   * in this exact order, because save and tip are both TextViews and a swap would still compile.
   */
  public ActivityPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView puzzleList, SquarePuzzleView puzzleView, TextView save,
      TextView tip, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.puzzleList = puzzleList;
    this.puzzleView = puzzleView;
    this.save = save;
    this.tip = tip;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app registered one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the inflateInternal
    // result is cast to this type.
    return (ActivityPuzzleBinding)ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return (ActivityPuzzleBinding)ViewDataBinding.<ActivityPuzzleBinding>inflateInternal(inflater, R.layout.activity_puzzle, null, false, component);
  }

  public static ActivityPuzzleBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from activity_puzzle, and reuses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can find or build the binding for this layout before
    // the cast.
    return (ActivityPuzzleBinding)bind(component, view, R.layout.activity_puzzle);
  }
}
