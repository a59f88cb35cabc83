/*
 * Implements the picture-editing binding by mapping its views into an eight-slot array. The
 * private constructor casts each slot to its view type, passes it to the base class, then tags the
 * root and marks everything dirty. No binding expressions exist, so executeBindings only clears
 * the flags, onFieldChange reports no change, and setVariable accepts just the view model's id.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class ActivityLocalPictureEditBindingImpl extends ActivityLocalPictureEditBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers decide which array entry each field receives in the private constructor, e.g.
     * R.id.tmv_watermark in slot 5 becomes tmvWatermark.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.fl_photoParent, 3);
        sViewsWithIds.put(R.id.img_picture, 4);
        sViewsWithIds.put(R.id.tmv_watermark, 5);
        sViewsWithIds.put(R.id.ll_watermark, 6);
        sViewsWithIds.put(R.id.ll_filter, 7);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLocalPictureEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root ConstraintLayout and 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLocalPictureEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dd.syxjsjpz.widget.FilterImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dd.syxjsjpz.widget.TemplateView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x2L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of editLocalPictureViewModel
        if (2 != variableId) return false;
        // A matching id stores the value even when it is null; a value of another type fails this
        // cast with ClassCastException.
        setEditLocalPictureViewModel((com.dd.syxjsjpz.viewmodel.EditLocalPictureViewModel) variable);
        return true;
    }

    @Override public void setEditLocalPictureViewModel(@Nullable com.dd.syxjsjpz.viewmodel.EditLocalPictureViewModel editLocalPictureViewModel) { this.mEditLocalPictureViewModel = editLocalPictureViewModel; }
}
