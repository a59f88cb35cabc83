/*
 * Implements ActivityVipBinding by mapping the root ConstraintLayout and eight id-tagged views
 * into nine slots. The private constructor casts each slot and passes it to the base class, then
 * tags the root and marks everything dirty. The only variable is the view model, accepted by id in
 * setVariable, and executeBindings evaluates nothing and just clears the dirty flags.
 */
package com.dd.syxjsjpz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers set the array index each view lands in, e.g. R.id.img_alipay at 6 becomes the
     * first constructor argument, imgAlipay.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_close, 1);
        sViewsWithIds.put(R.id.rv_package, 2);
        sViewsWithIds.put(R.id.ll_wechatPay, 3);
        sViewsWithIds.put(R.id.img_wechatPay, 4);
        sViewsWithIds.put(R.id.ll_alipay, 5);
        sViewsWithIds.put(R.id.img_alipay, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
        sViewsWithIds.put(R.id.tv_toVipProtocol, 8);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once the root has been mapped into slot 0.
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
        // 7 is the variable id of vipViewModel
        if (7 != variableId) return false;
        setVipViewModel((com.dd.syxjsjpz.viewmodel.VipViewModel) variable);
        return true;
    }

    /**
     * Assigns the field only; no dirty flag is raised and no rebind requested, so a later change
     * is not pushed to the views by this class.
     */
    @Override public void setVipViewModel(@Nullable com.dd.syxjsjpz.viewmodel.VipViewModel vipViewModel) { this.mVipViewModel = vipViewModel; }
}
