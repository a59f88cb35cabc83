/*
 * Binds the recording screen's layout to typed view references, with no layout variables and no
 * binding expressions. The static table gives each view id a slot in the array that mapBindings
 * fills while it walks the inflated tree. The private constructor casts those slots and passes
 * them to the parent constructor in parameter order. After construction the dirty flag marks one
 * pending pass, and executeBindings only clears that flag, so a rebind does no work on the views.
 */
package com.dd.syxjsjpz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dd.syxjsjpz.R;

public class ActivityRecordeBindingImpl extends ActivityRecordeBinding  {

    /**
     * There are no included layouts, so mapBindings resolves views only by id and by the root's
     * layout tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 41. Slot 0 belongs to the tagged root view, which is
        // why the array size passed below is 42. A new view with an id needs an unused slot here,
        // a larger size and a matching argument in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.guide_line_view, 2);
        sViewsWithIds.put(R.id.v_topBg, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.img_goSetting, 5);
        sViewsWithIds.put(R.id.img_tool, 6);
        sViewsWithIds.put(R.id.imgCameraSwitch, 7);
        sViewsWithIds.put(R.id.puzzle_format, 8);
        sViewsWithIds.put(R.id.v_bottomBgCopy, 9);
        sViewsWithIds.put(R.id.tmv_watermark, 10);
        sViewsWithIds.put(R.id.tv_seekBar, 11);
        sViewsWithIds.put(R.id.brightness_seek_bar, 12);
        sViewsWithIds.put(R.id.zoom_seek_bar, 13);
        sViewsWithIds.put(R.id.v_bottomBg, 14);
        sViewsWithIds.put(R.id.ll_zoom, 15);
        sViewsWithIds.put(R.id.tv_zoom_min, 16);
        sViewsWithIds.put(R.id.tv_zoom_middle, 17);
        sViewsWithIds.put(R.id.tv_zoom_max, 18);
        sViewsWithIds.put(R.id.mwv_wheelView, 19);
        sViewsWithIds.put(R.id.img_camera, 20);
        sViewsWithIds.put(R.id.tv_galley, 21);
        sViewsWithIds.put(R.id.tv_location, 22);
        sViewsWithIds.put(R.id.tv_filter, 23);
        sViewsWithIds.put(R.id.tv_water, 24);
        sViewsWithIds.put(R.id.tv_delayNumber, 25);
        sViewsWithIds.put(R.id.tv_backStep, 26);
        sViewsWithIds.put(R.id.g_recodingGroup, 27);
        sViewsWithIds.put(R.id.uselessShowTime, 28);
        sViewsWithIds.put(R.id.tv_recordingTime, 29);
        sViewsWithIds.put(R.id.img_stopRecord, 30);
        sViewsWithIds.put(R.id.tv_recordingPause, 31);
        sViewsWithIds.put(R.id.cl_moreImage, 32);
        sViewsWithIds.put(R.id.gv_moreImage, 33);
        sViewsWithIds.put(R.id.cl_moreOperation, 34);
        sViewsWithIds.put(R.id.tv_moreImageCancel, 35);
        sViewsWithIds.put(R.id.tv_moreImageCount, 36);
        sViewsWithIds.put(R.id.tv_moreImageSave, 37);
        sViewsWithIds.put(R.id.focusImageView, 38);
        sViewsWithIds.put(R.id.cl_locTip, 39);
        sViewsWithIds.put(R.id.tv_locIgnore, 40);
        sViewsWithIds.put(R.id.tv_locSetting, 41);
    }

    public ActivityRecordeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 42 entries. If an id is not in the inflated
        // tree, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityRecordeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must match the parent constructor's parameter at
        // the same position. For example, R.id.zoom_seek_bar is put at 13, so that view lands in
        // bindings[13] and is cast to ZoomSeekBar as the last argument. The 0 is the number of
        // observable local fields, which fits onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (com.dd.syxjsjpz.widget.BrightnessSeekBar) bindings[12]
            , (com.dd.syxjsjpz.widget.CameraView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.dd.syxjsjpz.widget.FocusImageView) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (com.dd.syxjsjpz.widget.GuideLineView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dd.syxjsjpz.widget.MyWheelView) bindings[19]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.dd.syxjsjpz.widget.TemplateView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.dd.syxjsjpz.widget.ZoomSeekBar) bindings[13]
            );
        // vRoot is slot 0, the root itself. Its layout tag has already been read by mapBindings
        // and is cleared before setRootTag stores this binding on the root for later lookup.
        this.vRoot.setTag(null);
        setRootTag(root);
        // Leaves one pass pending right away, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write and read of mDirtyFlags happens under this instance's lock, so this set and
        // the clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending. Only executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. Every call returns true, whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent received a count of 0. There is
        // nothing to react to here, and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
