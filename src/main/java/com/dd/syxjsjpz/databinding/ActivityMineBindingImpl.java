/*
 * Binds the activity_mine layout. The constructor resolves 21 id-bearing views and the root layout
 * into a 22-slot array, casts each to the type the superclass expects and stores this binding on
 * the root view. No variables or observable fields exist, so mDirtyFlags alone tells whether a
 * pass is pending.
 */
package com.dd.syxjsjpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dd.syxjsjpz.R;

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.img_headPhoto, 2);
        sViewsWithIds.put(R.id.tv_userName, 3);
        sViewsWithIds.put(R.id.img_vipTag, 4);
        sViewsWithIds.put(R.id.tv_notVipTip, 5);
        sViewsWithIds.put(R.id.account_manage, 6);
        sViewsWithIds.put(R.id.v_goLogin, 7);
        sViewsWithIds.put(R.id.tv_goVip, 8);
        sViewsWithIds.put(R.id.v_suggest, 9);
        sViewsWithIds.put(R.id.v_policy, 10);
        sViewsWithIds.put(R.id.v_agreement, 11);
        sViewsWithIds.put(R.id.v_secret_center, 12);
        sViewsWithIds.put(R.id.v_personal_center, 13);
        sViewsWithIds.put(R.id.v_about_us, 14);
        sViewsWithIds.put(R.id.tv_version, 15);
        sViewsWithIds.put(R.id.version_tip, 16);
        sViewsWithIds.put(R.id.v_contact_us, 17);
        sViewsWithIds.put(R.id.v_contact_us_num, 18);
        sViewsWithIds.put(R.id.v_personalized, 19);
        sViewsWithIds.put(R.id.img_personalized, 20);
        sViewsWithIds.put(R.id.v_setting, 21);
    }
    // all flags set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 mapped ids plus the root slot; an id mapped to slot 22 or above would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order: slot 6 (account_manage) first, then slot 1
        // (back), ending with slot 16 (version_tip). tv_version at slot 15 is cast to LinearLayout
        // and v_goLogin at slot 7 to a plain View, so the layout's view types must match these
        // casts or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used during mapping, before setRootTag
        // stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass.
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
            // Nonzero means invalidateAll ran with no executeBindings after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and value are not stored and the result is true
            // for every call.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so no field change leads to
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
        }
}
