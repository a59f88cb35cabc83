package com.dd.syxjsjpz.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The exposure bar in percent, 0 to 100 over the camera's exposure-compensation range (50 = EV 0).
 */
class BrightnessSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    init {
        max = 100
        // Starts at the middle, the EV 0 point. The bar itself never converts percent to an
        // exposure index.
        progress = 50
    }

    /**
     * Null removes the listener.
     */
    fun setListener(listener: OnSeekChangeListener?) = setOnSeekBarChangeListener(listener)

    interface OnSeekChangeListener : OnSeekBarChangeListener
}
