package com.dd.syxjsjpz.widget.puzzle.layout.straight

import com.dd.syxjsjpz.widget.puzzle.PuzzleLayout

/**
 * Two pieces get no grid, because a 2-piece grid would be 2 columns in 1 row, which is the same as
 * theme 1.
 */
object StraightLayoutHelper {
    /** Every theme for n pieces: rows and columns, and a grid from 3 pieces on. */
    fun getAllThemeLayout(n: Int): List<PuzzleLayout> =
        (0 until if (n >= 3) 3 else 2).map { NumberStraightLayout(n, it) }
}
