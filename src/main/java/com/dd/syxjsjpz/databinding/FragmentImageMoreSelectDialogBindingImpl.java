/*
 * Binds the multi-select image dialog's views to FragmentImageMoreSelectDialogBinding. mapBindings
 * files ten listed views into an eleven-slot array, with the root LinearLayout at 0. The
 * constructor casts each slot into the superclass fields in that class's parameter order. With no
 * variables, the dirty-flag methods only track whether a rebind is pending and clear it.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class FragmentImageMoreSelectDialogBindingImpl extends FragmentImageMoreSelectDialogBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout order: close 1, confirm 2, image_more_type_1 to _4 at 3 to 6, complete_num 7, miu 8,
     * max_num 9 and add 10.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.image_more_type_1, 3);
        sViewsWithIds.put(R.id.image_more_type_2, 4);
        sViewsWithIds.put(R.id.image_more_type_3, 5);
        sViewsWithIds.put(R.id.image_more_type_4, 6);
        sViewsWithIds.put(R.id.complete_num, 7);
        sViewsWithIds.put(R.id.miu, 8);
        sViewsWithIds.put(R.id.max_num, 9);
        sViewsWithIds.put(R.id.add, 10);
    }
    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImageMoreSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentImageMoreSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass starts with add, so the first argument is bindings[10]. Example:
        // completeNum reads slot 7 and maxNum reads slot 9, both cast to TickerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.robinhood.ticker.TickerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.robinhood.ticker.TickerView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending with the flag at 1; executeBindings sets it back to 0.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
