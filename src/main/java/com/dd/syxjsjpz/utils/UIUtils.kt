package com.dd.syxjsjpz.utils

import android.content.Context

object UIUtils {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
