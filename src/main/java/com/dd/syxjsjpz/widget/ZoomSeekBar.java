package com.dd.syxjsjpz.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The zoom bar, 1x to 10x. Java so that both `progress = x` and setProgress(x) read naturally from
 * Kotlin; setProgress fires the listener only when the value changes, as SeekBar does.
 */
public class ZoomSeekBar extends AppCompatSeekBar {
    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 10;
    private OnSeekChangeListener listener;

    public ZoomSeekBar(Context context) {
        this(context, null);
    }

    public ZoomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX_ZOOM);
        if (Build.VERSION.SDK_INT >= 26) setMin(MIN_ZOOM);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Below API 26 a SeekBar has no minimum: 0 is lifted to 1x.
                if (progress < MIN_ZOOM) {
                    setProgress(MIN_ZOOM);
                } else if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSeekChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
