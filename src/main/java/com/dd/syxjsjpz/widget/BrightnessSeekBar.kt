package com.dd.syxjsjpz.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The exposure bar in percent, 0 to 100 over the camera's exposure-compensation range (50 = EV 0).
 */
class BrightnessSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    private var listener: OnSeekChangeListener? = null

    init {
        max = 100
        progress = 50
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(seekBar, progress, fromUser)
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
        fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }
}
