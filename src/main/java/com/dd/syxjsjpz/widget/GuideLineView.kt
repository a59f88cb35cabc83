package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Reference lines over the preview area. Type 0: a 3x3 grid, 1: a 4x4 grid, 2: the diagonals.
 */
class GuideLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var type = TYPE_GRID_3
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x99FFFFFF.toInt()
        strokeWidth = resources.displayMetrics.density
    }

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    /** Redraws after the preview area's size or position changed. */
    fun updateLineView() {
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (type == TYPE_DIAGONAL) {
            canvas.drawLine(0f, 0f, w, h, paint)
            canvas.drawLine(w, 0f, 0f, h, paint)
            return
        }
        val cells = if (type == TYPE_GRID_4) 4 else 3
        for (i in 1 until cells) {
            canvas.drawLine(w * i / cells, 0f, w * i / cells, h, paint)
            canvas.drawLine(0f, h * i / cells, w, h * i / cells, paint)
        }
    }

    companion object {
        const val TYPE_GRID_3 = 0
        const val TYPE_GRID_4 = 1
        const val TYPE_DIAGONAL = 2
    }
}
