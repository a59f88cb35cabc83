package com.dd.syxjsjpz.adUtils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object UIUtils {
    /**
     * Rounds half up: 1.5 dp at density 3.0 gives 4.5 + 0.5, which becomes 5 px.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The full screen height in pixels, system bars included (compared with raw touch y). */
    fun getScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
