package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import kotlin.math.abs

/**
 * A horizontal text wheel: the selected item sits in the middle, highlighted, its neighbours to
 * either side. A swipe moves one item, a tap selects the tapped item. selectIndex does not call the
 * listener.
 */
class MyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var items: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    private var selected = 0
    private var listener: OnWheelItemSelectedListener? = null
    private val density = resources.displayMetrics.density
    private val itemWidth = 64 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 15 * density
        textAlign = Paint.Align.CENTER
    }

    fun selectIndex(index: Int) {
        selected = index
        invalidate()
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((40 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        items.forEachIndexed { i, text ->
            paint.color = if (i == selected) 0xFFFFD200.toInt() else Color.WHITE
            canvas.drawText(text, width / 2f + (i - selected) * itemWidth, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val target = if (abs(dx) > touchSlop) {
                    selected + if (dx < 0) 1 else -1
                } else {
                    selected + Math.round((event.x - width / 2f) / itemWidth)
                }
                if (target in items.indices && target != selected) {
                    selected = target
                    invalidate()
                    listener?.onWheelItemChanged(this, target)
                    listener?.onWheelItemSelected(this, target)
                }
                performClick()
            }
        }
        return true
    }

    interface OnWheelItemSelectedListener {
        fun onWheelItemChanged(picker: MyWheelView?, position: Int)
        fun onWheelItemSelected(picker: MyWheelView?, position: Int)
    }
}
