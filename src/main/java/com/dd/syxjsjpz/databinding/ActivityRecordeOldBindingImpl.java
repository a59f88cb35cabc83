/*
 * Concrete binding for activity_recorde_old: it finds views by id, casts them, passes them to the
 * parent constructor, and then tracks only whether a rebind is pending. sViewsWithIds gives every
 * id a slot, and mapBindings fills a 43-slot array from the inflated tree. The private constructor
 * wires each slot to its parameter. With no variables or expressions, executeBindings just clears
 * the single dirty flag that invalidateAll sets.
 */
package com.dd.syxjsjpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dd.syxjsjpz.R;

public class ActivityRecordeOldBindingImpl extends ActivityRecordeOldBinding  {

    /**
     * There are no included layouts, so only id lookups and the root tag feed the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 42 with no gaps or repeats. Slot 0 is the tagged root, so the array
        // built below holds 43 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.guide_line_view, 2);
        sViewsWithIds.put(R.id.v_topBg, 3);
        sViewsWithIds.put(R.id.img_goSetting, 4);
        sViewsWithIds.put(R.id.img_screenSize, 5);
        sViewsWithIds.put(R.id.img_light, 6);
        sViewsWithIds.put(R.id.imgCameraSwitch, 7);
        sViewsWithIds.put(R.id.v_bottomBgCopy, 8);
        sViewsWithIds.put(R.id.tmv_watermark, 9);
        sViewsWithIds.put(R.id.tv_seekBar, 10);
        sViewsWithIds.put(R.id.brightness_seek_bar, 11);
        sViewsWithIds.put(R.id.zoom_seek_bar, 12);
        sViewsWithIds.put(R.id.v_bottomBg, 13);
        sViewsWithIds.put(R.id.ll_zoom, 14);
        sViewsWithIds.put(R.id.tv_zoom_min, 15);
        sViewsWithIds.put(R.id.tv_zoom_middle, 16);
        sViewsWithIds.put(R.id.tv_zoom_max, 17);
        sViewsWithIds.put(R.id.mwv_wheelView, 18);
        sViewsWithIds.put(R.id.uselessPoint, 19);
        sViewsWithIds.put(R.id.img_camera, 20);
        sViewsWithIds.put(R.id.img_cameraClose, 21);
        sViewsWithIds.put(R.id.tv_galley, 22);
        sViewsWithIds.put(R.id.tv_filter, 23);
        sViewsWithIds.put(R.id.tv_location, 24);
        sViewsWithIds.put(R.id.tv_water, 25);
        sViewsWithIds.put(R.id.tv_delayNumber, 26);
        sViewsWithIds.put(R.id.tv_backStep, 27);
        sViewsWithIds.put(R.id.g_recodingGroup, 28);
        sViewsWithIds.put(R.id.uselessShowTime, 29);
        sViewsWithIds.put(R.id.tv_recordingTime, 30);
        sViewsWithIds.put(R.id.img_stopRecord, 31);
        sViewsWithIds.put(R.id.tv_recordingPause, 32);
        sViewsWithIds.put(R.id.cl_moreImage, 33);
        sViewsWithIds.put(R.id.gv_moreImage, 34);
        sViewsWithIds.put(R.id.cl_moreOperation, 35);
        sViewsWithIds.put(R.id.tv_moreImageCancel, 36);
        sViewsWithIds.put(R.id.tv_moreImageCount, 37);
        sViewsWithIds.put(R.id.tv_moreImageSave, 38);
        sViewsWithIds.put(R.id.focusImageView, 39);
        sViewsWithIds.put(R.id.cl_locTip, 40);
        sViewsWithIds.put(R.id.tv_locIgnore, 41);
        sViewsWithIds.put(R.id.tv_locSetting, 42);
    }

    public ActivityRecordeOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 must stay one greater than the highest slot. A slot past the end would throw when
        // mapBindings writes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityRecordeOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.img_cameraClose is put at 21, so bindings[21] is cast to ImageView and
        // passed as the eleventh view argument, the parent's imgCameraClose. Likewise bindings[19]
        // becomes uselessPoint. A view that is absent from the tree arrives as null, despite the
        // parent's @NonNull.
        super(bindingComponent, root, 0
            , (com.dd.syxjsjpz.widget.BrightnessSeekBar) bindings[11]
            , (com.dd.syxjsjpz.widget.CameraView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.dd.syxjsjpz.widget.FocusImageView) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (com.dd.syxjsjpz.widget.GuideLineView) bindings[2]
            , (android.widget.GridView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dd.syxjsjpz.widget.MyWheelView) bindings[18]
            , (com.dd.syxjsjpz.widget.TemplateView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.dd.syxjsjpz.widget.ZoomSeekBar) bindings[12]
            );
        // mapBindings has already used the root's tag. Once the tag is cleared, setRootTag records
        // this binding on the root view.
        this.vRoot.setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and any non-zero value means a pass is still owed.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so it cannot see a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
