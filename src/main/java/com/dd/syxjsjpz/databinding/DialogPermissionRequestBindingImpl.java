/*
 * Binds the permission request dialog's views to DialogPermissionRequestBinding. mapBindings files
 * the five listed views into a six-slot array with the root at 0. The constructor then casts them
 * into the superclass fields in that class's own order. The dirty flag only tracks a pending
 * rebind, which clears it.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class DialogPermissionRequestBindingImpl extends DialogPermissionRequestBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout order gives camera slot 1, micro 2, storage 3, location 4 and tv_goOpen 5.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.permission_camera, 1);
        sViewsWithIds.put(R.id.permission_micro, 2);
        sViewsWithIds.put(R.id.permission_storage, 3);
        sViewsWithIds.put(R.id.permission_location, 4);
        sViewsWithIds.put(R.id.tv_goOpen, 5);
    }
    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPermissionRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the superclass order: camera 1, location 4, micro 2, storage 3,
        // then the TextView from 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending with the flag at 1 until executeBindings zeroes it.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
