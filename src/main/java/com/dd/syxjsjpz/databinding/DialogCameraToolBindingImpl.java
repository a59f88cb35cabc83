/*
 * Concrete binding for dialog_camera_tool. Its constructor walks the inflated view tree once,
 * collects the root and each view in the id table into a nine-slot array, and passes the eight
 * id'd views to the parent constructor. The layout has no variables or observed fields, so the
 * only state is a dirty-flag word. invalidateAll sets that flag and requests a rebind, and
 * executeBindings only clears it.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class DialogCameraToolBindingImpl extends DialogCameraToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
        // 1 to 8 and mapBindings is sized 9. For example, R.id.img_guideLine maps to 2, and
        // bindings[2] becomes the imgGuideLine argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_guideLine, 1);
        sViewsWithIds.put(R.id.img_guideLine, 2);
        sViewsWithIds.put(R.id.v_vibrate, 3);
        sViewsWithIds.put(R.id.img_vibrate, 4);
        sViewsWithIds.put(R.id.v_sound, 5);
        sViewsWithIds.put(R.id.img_sound, 6);
        sViewsWithIds.put(R.id.v_official, 7);
        sViewsWithIds.put(R.id.img_official, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogCameraToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogCameraToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // run 2, 8, 6, 4, then 1, 7, 5, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the single bit this class sets.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
