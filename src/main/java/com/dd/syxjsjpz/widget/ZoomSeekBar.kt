package com.dd.syxjsjpz.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

/** The zoom bar, 1x to 10x; setProgress fires the listener only when the value changes, as SeekBar does. */
class ZoomSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    init {
        max = 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) min = MIN_ZOOM
    }

    fun setListener(listener: OnSeekChangeListener) = setOnSeekBarChangeListener(object : OnSeekChangeListener by listener {
        // Below API 26 a SeekBar has no minimum: 0 is lifted to 1x.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
            if (progress < MIN_ZOOM) setProgress(MIN_ZOOM) else listener.onProgressChanged(seekBar, progress, fromUser)
    })

    interface OnSeekChangeListener : OnSeekBarChangeListener

    private companion object {
        const val MIN_ZOOM = 1
    }
}
