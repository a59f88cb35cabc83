package com.dd.syxjsjpz.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that takes the width it is given and a height that keeps its drawable's aspect ratio.
 */
class AutoSizeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Without a usable drawable or width, normal measuring applies and the division below is
        // never reached.
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The height spec is ignored. For example, a 400x300 drawable at width 1080 gets height
        // 810.
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
