package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A dim layer with a transparent cut-out (oval or rounded rectangle) over a target view. A tap
 * inside the cut-out calls onHollow, any other tap onNormal. How dim it is comes from the view's
 * alpha.
 */
class HollowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val cutout = RectF()
    private var isRound = false
    private var cornerRadius = 0f
    private var onHollow: (() -> Unit)? = null
    private var onNormal: (() -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val path = Path()

    /** The target's bounds in this view's coordinates. */
    fun calculateRectFromMargin(target: View): Rect {
        val own = IntArray(2)
        val other = IntArray(2)
        getLocationOnScreen(own)
        target.getLocationOnScreen(other)
        val left = other[0] - own[0]
        val top = other[1] - own[1]
        return Rect(left, top, left + target.width, top + target.height)
    }

    /**
     * Places the cut-out at rect, each side moved outwards by the margin given (null = 0). isRound
     * gives an oval, else a rectangle with cornerRadius.
     */
    fun setCutoutPosAndShape(
        marginLeft: Int?, marginTop: Int?, marginRight: Int?, marginBottom: Int?,
        rect: Rect, isRound: Boolean, cornerRadius: Float
    ) {
        cutout.set(
            (rect.left - (marginLeft ?: 0)).toFloat(), (rect.top - (marginTop ?: 0)).toFloat(),
            (rect.right + (marginRight ?: 0)).toFloat(), (rect.bottom + (marginBottom ?: 0)).toFloat()
        )
        this.isRound = isRound
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setOnClickListener(onHollow: () -> Unit, onNormal: () -> Unit) {
        this.onHollow = onHollow
        this.onNormal = onNormal
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (isRound) path.addOval(cutout, Path.Direction.CW)
        else path.addRoundRect(cutout, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (cutout.contains(event.x, event.y)) onHollow?.invoke() else onNormal?.invoke()
            performClick()
        }
        return true
    }
}
