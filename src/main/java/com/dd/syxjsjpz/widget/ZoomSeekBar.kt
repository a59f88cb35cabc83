package com.dd.syxjsjpz.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

/** The zoom bar, 1x to 10x; setProgress fires the listener only when the value changes, as SeekBar does. */
class ZoomSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    private var listener: OnSeekChangeListener? = null

    init {
        max = MAX_ZOOM
        if (Build.VERSION.SDK_INT >= 26) min = MIN_ZOOM
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Below API 26 a SeekBar has no minimum: 0 is lifted to 1x.
                if (progress < MIN_ZOOM) setProgress(MIN_ZOOM)
                else listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    fun setListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    interface OnSeekChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    private companion object {
        const val MIN_ZOOM = 1
        const val MAX_ZOOM = 10
    }
}
