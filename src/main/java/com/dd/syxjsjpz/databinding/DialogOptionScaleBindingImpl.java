/*
 * Binds the scale option dialog's views to DialogOptionScaleBinding. mapBindings fills four slots
 * from the id table, the constructor reorders them into the superclass fields, and the dirty flag
 * tracks whether a rebind is pending. With no variables, a rebind just zeroes the flag.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class DialogOptionScaleBindingImpl extends DialogOptionScaleBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout order: img_scale_1_1 is slot 1, img_scale_4_3 is slot 2 and img_scale_16_9 is slot 3.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_scale_1_1, 1);
        sViewsWithIds.put(R.id.img_scale_4_3, 2);
        sViewsWithIds.put(R.id.img_scale_16_9, 3);
    }
    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogOptionScaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogOptionScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is 11, 169, 43, so the middle argument, imgScale169, is bindings[3]
        // and the last, imgScale43, is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a rebind with the flag at 1; executeBindings later sets it back to 0.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
