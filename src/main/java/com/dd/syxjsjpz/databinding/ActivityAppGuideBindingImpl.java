/*
 * Implements the guide binding by mapping the layout's views into an array and handing them to the
 * base class. The public constructor has mapBindings collect the root and the two id-tagged views,
 * and the private one casts each slot, tags the root and marks all bindings dirty. No expressions
 * are bound, so executeBindings only clears the flags, and setVariable stores the view model when
 * given its id.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class ActivityAppGuideBindingImpl extends ActivityAppGuideBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_continue, 2);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAppGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any non-zero flag makes hasPendingBindings report true until executeBindings resets it to 0;
     * the all-ones start value is replaced here during construction.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the variable id of guideViewModel
        if (3 != variableId) return false;
        setGuideViewModel((com.dd.syxjsjpz.viewmodel.GuideViewModel) variable);
        return true;
    }

    @Override public void setGuideViewModel(@Nullable com.dd.syxjsjpz.viewmodel.GuideViewModel guideViewModel) { this.mGuideViewModel = guideViewModel; }
}
