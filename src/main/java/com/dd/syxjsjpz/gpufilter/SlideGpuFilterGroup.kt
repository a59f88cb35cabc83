package com.dd.syxjsjpz.gpufilter

import android.view.MotionEvent

import com.dd.syxjsjpz.gpufilter.basefilter.GPUImageFilter
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterFactory
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterType
import com.dd.syxjsjpz.utils.dp2px

import kotlin.math.abs

/**
 * The current filter of the camera and the horizontal swipe that moves to the next (swipe left)
 * or the previous (swipe right) one, wrapping around.
 */
class SlideGpuFilterGroup {
    var filterIndex = 0
        set(value) {
            // This wraps into 0 until types.size; Kotlin's % keeps the sign, hence the added size.
            // With 11 types, -1 becomes 10 and 11 becomes 0.
            field = (value % types.size + types.size) % types.size
        }
    private var listener: OnFilterChangeListener? = null
    private var downX = 0f
    private var downY = 0f
    private val minSwipe = dp2px(50f)

    /**
     * A new filter is built on every read. NONE gives the filter that changes nothing.
     */
    val filter: GPUImageFilter
        get() = MagicFilterFactory.initFilters(types[filterIndex]) ?: GPUImageFilter()

    fun setOnFilterChangeListener(listener: OnFilterChangeListener?) {
        this.listener = listener
    }

    /** Returns true when the gesture was a swipe that switched the filter. */
    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // Only a move longer than 50dp and more horizontal than vertical counts. Taps and
                // vertical drags leave the filter as it is.
                if (abs(dx) > minSwipe && abs(dx) > abs(event.y - downY)) {
                    // Swiping left (dx < 0) goes to the next filter.
                    filterIndex += if (dx < 0) 1 else -1
                    listener?.onFilterChange(types[filterIndex])
                    return true
                }
            }
        }
        return false
    }

    fun interface OnFilterChangeListener {
        fun onFilterChange(type: MagicFilterType)
    }

    companion object {
        @JvmField
        val types: Array<MagicFilterType> = MagicFilterType.values()
    }
}
