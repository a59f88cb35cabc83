package com.dd.syxjsjpz.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A one-line TextView that shrinks its text size (down from the size it was given) until the text fits. */
class SingleLineZoomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val maxTextSize = textSize

    init {
        isSingleLine = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun fitText(available: Int) {
        if (available <= 0) return
        val paint = TextPaint(paint).apply { textSize = maxTextSize }
        val content = text.toString()
        var size = maxTextSize
        while (size > MIN_TEXT_SIZE && paint.measureText(content) > available) {
            size -= 1f
            paint.textSize = size
        }
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private companion object {
        const val MIN_TEXT_SIZE = 8f
    }
}
