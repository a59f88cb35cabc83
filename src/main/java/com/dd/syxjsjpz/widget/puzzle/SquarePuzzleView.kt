package com.dd.syxjsjpz.widget.puzzle

import android.content.Context
import android.util.AttributeSet
import kotlin.math.min

/** A PuzzleView that is as high as it is wide (the smaller side when both are bounded). */
class SquarePuzzleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PuzzleView(context, attrs) {

    /**
     * When the height measures 0, min() would make a 0 by 0 view, so the width alone sets the
     * side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = if (measuredHeight == 0) measuredWidth else min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }
}
