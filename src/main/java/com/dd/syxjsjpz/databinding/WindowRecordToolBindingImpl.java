/*
 * Resolves the eleven id-bearing views of window_record_tool once, at construction, and hands them
 * to the abstract parent. mapBindings walks the inflated root and fills an array by the slot
 * numbers in sViewsWithIds. The private constructor then reorders those slots to match the
 * parent's parameters. A single dirty-flag long, locked on this, tracks rebind state:
 * invalidateAll sets it and schedules a rebind, executeBindings resets it to zero, and
 * hasPendingBindings tests it.
 */
package com.dd.syxjsjpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dd.syxjsjpz.R;

public class WindowRecordToolBindingImpl extends WindowRecordToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root (tagged layout/window_record_tool_0), so the eleven id views take slots 1 to 11 in
        // this order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_light_off, 1);
        sViewsWithIds.put(R.id.option_light_on, 2);
        sViewsWithIds.put(R.id.option_light_auto, 3);
        sViewsWithIds.put(R.id.option_scale_1_1, 4);
        sViewsWithIds.put(R.id.option_scale_4_3, 5);
        sViewsWithIds.put(R.id.option_scale_16_9, 6);
        sViewsWithIds.put(R.id.option_delay_0, 7);
        sViewsWithIds.put(R.id.option_delay_3, 8);
        sViewsWithIds.put(R.id.option_delay_5, 9);
        sViewsWithIds.put(R.id.to_resolution, 10);
        sViewsWithIds.put(R.id.to_setting, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WindowRecordToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, because slot 11, to_setting, is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WindowRecordToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, option_light_off is slot 1, so
        // bindings[1] arrives as the fifth argument, optionLightOff.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set and a rebind is requested only once all fields hold
        // their views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the count passed above is 0), so every change notification is
        // reported as not handled.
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
