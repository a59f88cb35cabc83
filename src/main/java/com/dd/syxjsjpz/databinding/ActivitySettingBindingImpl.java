/*
 * Implements the settings binding, which holds no variables. mapBindings fills twelve slots, with
 * the root LinearLayout in slot 0 and the eleven id-tagged views in slots 1 to 11, and the private
 * constructor casts and forwards them in the base class's parameter order. No expressions are
 * bound, so executeBindings only clears the dirty flag and setVariable accepts any id while
 * ignoring the value.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered in listing order, which differs from the base constructor's parameter
     * order; the private constructor reads slots by number, e.g. imgGuideLine from slot 11 is its
     * second argument.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.v_saveOld, 2);
        sViewsWithIds.put(R.id.img_saveOld, 3);
        sViewsWithIds.put(R.id.v_official, 4);
        sViewsWithIds.put(R.id.img_official, 5);
        sViewsWithIds.put(R.id.v_vibrate, 6);
        sViewsWithIds.put(R.id.img_vibrate, 7);
        sViewsWithIds.put(R.id.v_sound, 8);
        sViewsWithIds.put(R.id.img_sound, 9);
        sViewsWithIds.put(R.id.v_guideLine, 10);
        sViewsWithIds.put(R.id.img_guideLine, 11);
    }
    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The root here is a LinearLayout, not a ConstraintLayout; this cast must match the
        // inflated root's type or construction fails with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    /**
     * Reports every variable as set although nothing is stored.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
