/*
 * Builds the pieces' rectangles once, at construction, in coordinates from 0 to 1. Theme 0 gives
 * horizontal strips, theme 1 gives vertical strips, and any other theme gives a near-square grid.
 */
package com.dd.syxjsjpz.widget.puzzle.layout.straight

import android.graphics.RectF
import com.dd.syxjsjpz.widget.puzzle.PuzzleLayout
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * A layout of pieceCount pieces cut by straight lines. Theme 0: rows, 1: columns, 2: a grid
 * (the last row holds what is left).
 */
class NumberStraightLayout(val pieceCount: Int, val theme: Int) : PuzzleLayout() {

    override val areas: List<RectF> = when (theme) {
        0 -> (0 until pieceCount).map { RectF(0f, it / pieceCount.toFloat(), 1f, (it + 1) / pieceCount.toFloat()) }
        1 -> (0 until pieceCount).map { RectF(it / pieceCount.toFloat(), 0f, (it + 1) / pieceCount.toFloat(), 1f) }
        else -> {
            // For example, 5 pieces gives ceil(√5) = 3 columns.
            val cols = ceil(sqrt(pieceCount.toDouble())).toInt()
            // Rounds the division up, so 5 pieces at 3 per row gives (5 + 2) / 3 = 2 rows.
            val rows = (pieceCount + cols - 1) / cols
            (0 until pieceCount).map {
                val row = it / cols
                // The last row spreads its leftover pieces across the full width. With 5 pieces,
                // row 1 holds 5 − 3 = 2 pieces, each half as wide as the layout.
                val inRow = if (row == rows - 1) pieceCount - row * cols else cols
                val col = it % cols
                RectF(col / inRow.toFloat(), row / rows.toFloat(), (col + 1) / inRow.toFloat(), (row + 1) / rows.toFloat())
            }
        }
    }
}
