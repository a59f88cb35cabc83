/*
 * Concrete binding for the watermark template row. mapBindings fills a six-slot array, slots 1 to
 * 5 go to the parent in the same order they are mapped, and slot 0 is kept as the root
 * LinearLayout. There are no variables or expressions, so rebinding only clears the dirty flag.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class ListitemWatermarkTemplateBindingImpl extends ListitemWatermarkTemplateBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_coverBg, 1);
        sViewsWithIds.put(R.id.iv_watermarkTemplateBg, 2);
        sViewsWithIds.put(R.id.iv_watermarkTemplateFg, 3);
        sViewsWithIds.put(R.id.tag, 4);
        // Slot order matches parameter order here. cl_coverBg in slot 1 becomes clCoverBg, and
        // tv_watermarkTemplateTip in slot 5 becomes the last field.
        sViewsWithIds.put(R.id.tv_watermarkTemplateTip, 5);
    }
    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListitemWatermarkTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListitemWatermarkTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dd.syxjsjpz.widget.shadow.FixShadowLayout) bindings[1]
            , (com.dd.syxjsjpz.widget.AutoSizeImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is a LinearLayout in this layout. Any other root type would make this cast
        // throw when the binding is created.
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
     * The layout declares no variables, so any id is answered with true and nothing is stored.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
}
