package com.dd.syxjsjpz.utils

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

/** dp to px by the system display metrics, for code without a Context. */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Removes every item decoration, so one added next does not stack on old ones. */
fun RecyclerView.removeAllItemDecorations(rv: RecyclerView = this) {
    // Always removes index 0, since the indexes shift down after each removal.
    while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
}
