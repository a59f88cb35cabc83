package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture is drawn through a 4x5 colour matrix.
 */
class FilterImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setFilter(matrix: FloatArray) {
        colorFilter = ColorMatrixColorFilter(ColorMatrix(matrix))
    }
}
