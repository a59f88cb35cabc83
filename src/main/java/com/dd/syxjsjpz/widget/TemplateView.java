package com.dd.syxjsjpz.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dd.syxjsjpz.MyApplication;
import com.dd.syxjsjpz.R;
import com.dd.syxjsjpz.adUtils.UIUtils;
import com.dd.syxjsjpz.adapter.TemplatePageAdapter;
import com.dd.syxjsjpz.bean.TimeFormat;
import com.dd.syxjsjpz.bean.templateWatermark.BaseWatermarkAttributes;
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark;
import com.dd.syxjsjpz.dialog.CitySearchDialog;
import com.dd.syxjsjpz.ui.editwater.TemplateEditActivity;
import com.dd.syxjsjpz.ui.mine.VipLauncher;
import com.dd.syxjsjpz.utils.DataUtils;
import com.dd.syxjsjpz.utils.LocationUtils;

/**
 * Shows the current watermark over the camera preview or a picture, keeps its time and place
 * current, and holds the template chooser that opens over its bottom. Java because Kotlin callers
 * use both the getter and the property forms.
 */
public class TemplateView extends FrameLayout {

    /** Implemented by the views that show a template (see DataUtils.getTemplateView). */
    public interface Impl {
        void onDataUpdated(@NonNull TemplateWatermark watermark);

        void onTimeUpdated(@NonNull TimeFormat format, long timeMillis);

        void onLocationUpdated(@NonNull String location);
    }

    public interface OnDialogListener {
        void onClosed();
    }

    public interface OnEditWatermarkListener {
        void onEditNormal(@Nullable TemplateWatermark watermark, boolean vip);

        void onEditVip(@Nullable TemplateWatermark watermark);
    }

    /** The preview area; the watermark sits at its bottom left. */
    private final FrameLayout area;
    private View watermark;
    private TemplateWatermark data;
    private View bottomPanel;
    private ViewPager pager;
    private TemplatePageAdapter pageAdapter;
    private OnDialogListener onDialogListener;
    private OnEditWatermarkListener onEditWatermarkListener;
    private CitySearchDialog citySearchDialog;
    private boolean tickRegistered;

    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        area = new FrameLayout(context);
        addView(area, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the first template. */
    public void initWatermark() {
        setData(DataUtils.INSTANCE.newTemplate(6, 0));
    }

    public void setData(@NonNull TemplateWatermark w) {
        int id = (int) w.getId();
        if (watermark == null || data == null || data.getId() != w.getId()) {
            if (watermark != null) area.removeView(watermark);
            watermark = DataUtils.INSTANCE.getTemplateView(getContext(), id);
            if (watermark != null) {
                LayoutParams lp = new LayoutParams(DataUtils.INSTANCE.templateNeedMatch(id)
                        ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
                int m = UIUtils.INSTANCE.dip2px(getContext(), 12);
                lp.setMargins(m, m, m, m);
                area.addView(watermark, lp);
            }
        }
        data = w;
        if (watermark instanceof Impl) {
            ((Impl) watermark).onDataUpdated(w);
            updateTime();
            if (LocationUtils.INSTANCE.getCurrentLocation() != null) updateLocationData();
        }
        registerTick();
    }

    @Nullable
    public View getWatermark() {
        return watermark;
    }

    public int getWatermarkId() {
        return data == null ? 0 : (int) data.getId();
    }

    @Nullable
    private BaseWatermarkAttributes row(String title) {
        if (data == null) return null;
        for (BaseWatermarkAttributes a : data.getDefaultAttrList()) {
            if (title.equals(a.getTitle())) return a;
        }
        return null;
    }

    /** Current time, or the time the user set for this watermark. */
    private void updateTime() {
        if (data == null || !(watermark instanceof Impl)) return;
        BaseWatermarkAttributes time = row(DataUtils.TIME_TITLE);
        long millis = System.currentTimeMillis();
        if (time != null) {
            if (data.getHasChangedTime()) {
                try {
                    millis = Long.parseLong(time.getValue());
                } catch (NumberFormatException ignored) {
                }
            } else {
                time.setValue(String.valueOf(millis));
            }
        }
        ((Impl) watermark).onTimeUpdated(data.getTimeFormat(), millis);
    }

    /** Re-reads LocationUtils into the place row and the shown watermark. */
    public void updateLocationData() {
        String location = LocationUtils.INSTANCE.getWholeLocation();
        BaseWatermarkAttributes place = row(DataUtils.ADDRESS_TITLE);
        if (place != null) place.setValue(location);
        if (watermark instanceof Impl) ((Impl) watermark).onLocationUpdated(location);
    }

    /** Top and height of the preview, so the watermark stays inside it. */
    public void setWatermarkAreaHeight(int top, int height) {
        LayoutParams lp = (LayoutParams) area.getLayoutParams();
        lp.topMargin = top;
        lp.height = height;
        lp.gravity = Gravity.TOP;
        area.setLayoutParams(lp);
    }

    /** The watermark drawn into a bitmap; null when none is shown or laid out. */
    @Nullable
    public Bitmap getWatermarkBitmap() {
        if (watermark == null || watermark.getWidth() == 0 || watermark.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(watermark.getWidth(), watermark.getHeight(), Bitmap.Config.ARGB_8888);
        watermark.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Left of the watermark within the preview area. */
    public int getLeftDistance() {
        return watermark == null ? 0 : watermark.getLeft();
    }

    /** Top of the watermark within the preview area. */
    public int getTopDistance() {
        return watermark == null ? 0 : watermark.getTop();
    }

    //region chooser
    public void openBottomDialog() {
        if (bottomPanel == null) {
            bottomPanel = LayoutInflater.from(getContext()).inflate(R.layout.view_template_chooser, this, false);
            pager = bottomPanel.findViewById(R.id.template_chooser_pager);
            pageAdapter = new TemplatePageAdapter(getContext());
            pageAdapter.setOnTemplateClickListener(new TemplatePageAdapter.OnTemplateClickListener() {
                @Override
                public void updateCallback(int count) {
                }

                @Override
                public void doSelect(int type, int pos) {
                    pageAdapter.clearChecked(pager.getCurrentItem());
                    setData(DataUtils.INSTANCE.newTemplate(type, pos));
                }

                @Override
                public void doEdit(int type, int pos) {
                    editWatermark(DataUtils.INSTANCE.isVipTemplate(type, pos));
                }

                @Override
                public boolean allowSelect(int type, int pos) {
                    return true;
                }
            });
            pager.setAdapter(pageAdapter);
            bottomPanel.findViewById(R.id.template_chooser_close).setOnClickListener(v -> closeBottomDialog());
            addView(bottomPanel);
        }
        bottomPanel.setVisibility(VISIBLE);
        // Over the screen's own bottom controls while open.
        setTranslationZ(UIUtils.INSTANCE.dip2px(getContext(), 8));
    }

    /**
     * Free templates (any for a VIP user) open the editor here; VIP ones go to the listener's gate,
     * or without a listener to the app's VIP gate.
     */
    private void editWatermark(boolean vip) {
        if (data == null) return;
        if (!vip || MyApplication.getUserInfo().isVip()) {
            openEditor();
            if (onEditWatermarkListener != null) onEditWatermarkListener.onEditNormal(data, vip);
        } else if (onEditWatermarkListener != null) {
            onEditWatermarkListener.onEditVip(data);
        } else if (getContext() instanceof Activity) {
            new VipLauncher((Activity) getContext()).optionVip(false, null, () -> {
                openEditor();
                return true;
            });
        }
    }

    private void openEditor() {
        Intent intent = new Intent(getContext(), TemplateEditActivity.class);
        intent.putExtra("watermark_id", data);
        getContext().startActivity(intent);
    }

    public void closeBottomDialog() {
        if (bottomPanel != null) bottomPanel.setVisibility(GONE);
        setTranslationZ(0);
        if (onDialogListener != null) onDialogListener.onClosed();
    }

    public boolean isOpenedForDialog() {
        return bottomPanel != null && bottomPanel.getVisibility() == VISIBLE;
    }

    public void setOnDialogListener(OnDialogListener listener) {
        onDialogListener = listener;
    }

    public void setOnEditWatermarkListener(OnEditWatermarkListener listener) {
        onEditWatermarkListener = listener;
    }
    //endregion

    public void showCitySearchDialog() {
        if (citySearchDialog == null) {
            citySearchDialog = new CitySearchDialog(getContext());
            citySearchDialog.setOnEventListener(this::updateLocationData);
        }
        citySearchDialog.show();
    }

    //region time ticks
    private void registerTick() {
        if (tickRegistered || data == null) return;
        getContext().registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        tickRegistered = true;
    }

    private void unregisterTick() {
        if (!tickRegistered) return;
        getContext().unregisterReceiver(tickReceiver);
        tickRegistered = false;
    }

    /** Ticks again when the screen comes back, also after a pause that kept it visible. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && data != null) {
            updateTime();
            registerTick();
        }
    }

    public void onActivityPause() {
        unregisterTick();
    }

    public void onActivityDestroy() {
        unregisterTick();
        if (citySearchDialog != null) citySearchDialog.dismiss();
    }
    //endregion
}
