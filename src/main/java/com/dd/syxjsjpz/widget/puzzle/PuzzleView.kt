package com.dd.syxjsjpz.widget.puzzle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max

/**
 * Draws a collage: each piece centre-cropped into its area of the PuzzleLayout, lines between the
 * areas, and the tapped piece outlined with handle bars.
 */
open class PuzzleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var puzzleLayout: PuzzleLayout? = null
    private val pieces = ArrayList<Bitmap?>()
    private var lineSize = 4
    private var lineColor = Color.WHITE
    private var selectedLineColor = Color.BLACK
    private var handleBarColor = Color.BLACK
    private var needDrawLine = true
    private var selected = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()

    /** Sets the layout and removes the pieces. */
    fun setPuzzleLayout(layout: PuzzleLayout) {
        puzzleLayout = layout
        clearPieces()
    }

    fun clearPieces() = redraw { pieces.clear(); selected = -1 }
    fun addPiece(bitmap: Bitmap?) = redraw { pieces.add(bitmap) }
    fun setLineSize(size: Int) = redraw { lineSize = size }
    fun setLineColor(color: Int) = redraw { lineColor = color }
    fun setNeedDrawLine(need: Boolean) = redraw { needDrawLine = need }
    fun setSelectedLineColor(color: Int) = redraw { selectedLineColor = color }
    fun setHandleBarColor(color: Int) = redraw { handleBarColor = color }

    /** Pieces do not animate. */
    fun setAnimateDuration(duration: Int) {}

    /** Drops the selection, so a drawing of the view holds only the collage. */
    fun clearHandling() = redraw { selected = -1 }

    private inline fun redraw(change: () -> Unit) {
        change()
        invalidate()
    }

    private fun rectOf(area: RectF): RectF {
        val half = if (needDrawLine) lineSize / 2f else 0f
        return RectF(area.left * width + half, area.top * height + half, area.right * width - half, area.bottom * height - half)
    }

    override fun onDraw(canvas: Canvas) {
        val areas = puzzleLayout?.areas ?: return
        canvas.drawColor(if (needDrawLine) lineColor else Color.TRANSPARENT)
        paint.style = Paint.Style.FILL
        areas.forEachIndexed { i, area ->
            val r = rectOf(area)
            val bitmap = pieces.getOrNull(i)
            if (bitmap == null) {
                paint.color = Color.LTGRAY
                canvas.drawRect(r, paint)
                return@forEachIndexed
            }
            val scale = max(r.width() / bitmap.width, r.height() / bitmap.height)
            matrix.setScale(scale, scale)
            matrix.postTranslate(r.centerX() - bitmap.width * scale / 2, r.centerY() - bitmap.height * scale / 2)
            canvas.save()
            canvas.clipRect(r)
            canvas.drawBitmap(bitmap, matrix, paint)
            canvas.restore()
        }
        val sel = areas.getOrNull(selected) ?: return
        val r = rectOf(sel)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = max(lineSize, 2).toFloat()
        paint.color = selectedLineColor
        canvas.drawRect(r, paint)
        paint.style = Paint.Style.FILL
        paint.color = handleBarColor
        val bar = lineSize.toFloat()
        val len = r.width().coerceAtMost(r.height()) / 6
        // One bar at the middle of each side: (centre x, centre y, half width, half height).
        fun handle(x: Float, y: Float, w: Float, h: Float) = canvas.drawRect(x - w, y - h, x + w, y + h, paint)
        handle(r.centerX(), r.top, len, bar)
        handle(r.centerX(), r.bottom, len, bar)
        handle(r.left, r.centerY(), bar, len)
        handle(r.right, r.centerY(), bar, len)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val areas = puzzleLayout?.areas ?: return true
            val hit = areas.indexOfFirst { rectOf(it).contains(event.x, event.y) }
            redraw { selected = if (hit == selected) -1 else hit }
        }
        return true
    }
}
