/*
 * Fills the parent's view fields for window_image_more_select by looking up each view once, at
 * construction. The public constructor runs mapBindings over the root and gets an array indexed by
 * the slots in sViewsWithIds. The private constructor then casts each slot into the parent's
 * parameter order. After that, all state is one dirty-flag long, read and written under
 * synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.dd.syxjsjpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class WindowImageMoreSelectBindingImpl extends WindowImageMoreSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the FrameLayout root,
        // tagged layout/window_image_more_select_0, so the ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_more_type_4, 1);
        sViewsWithIds.put(R.id.image_more_type_3, 2);
        sViewsWithIds.put(R.id.image_more_type_2, 3);
        sViewsWithIds.put(R.id.image_more_type_1, 4);
        sViewsWithIds.put(R.id.tip_1, 5);
        sViewsWithIds.put(R.id.complete_num, 6);
        sViewsWithIds.put(R.id.tip_2, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(R.id.max_num, 9);
        sViewsWithIds.put(R.id.miu, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WindowImageMoreSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 11 is one past the highest slot, which is 10 for miu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WindowImageMoreSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, which matches onFieldChange always reporting no change. For
        // example, bindings[8], the view with id add, becomes the parent's add field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.robinhood.ticker.TickerView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.robinhood.ticker.TickerView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag, then tags the root with this binding, so DataBindingUtil
        // can find the binding from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and keeps nothing, so no setVariable call alters a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
