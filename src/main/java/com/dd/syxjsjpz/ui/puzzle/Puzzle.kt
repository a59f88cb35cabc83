package com.dd.syxjsjpz.ui.puzzle

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.widget.puzzle.layout.straight.NumberStraightLayout
import com.dd.syxjsjpz.widget.puzzle.layout.straight.StraightLayoutHelper

/**
 * One collage format: a theme of StraightLayoutHelper. The grid theme (2)
 * is a VIP format.
 */
data class Puzzle(val theme: Int, val resId: Int, val vipResId: Int, val isVip: Boolean) {
    companion object {
        /** One entry per theme that StraightLayoutHelper has for imageNum. */
        fun getPuzzleByType(imageNum: Int): List<Puzzle> =
            StraightLayoutHelper.getAllThemeLayout(imageNum).map {
                // Every layout StraightLayoutHelper returns is cast to NumberStraightLayout; any
                // other kind throws here.
                val theme = (it as NumberStraightLayout).theme
                val res = when (theme) {
                    0 -> R.drawable.puzzle_theme_rows
                    1 -> R.drawable.puzzle_theme_cols
                    else -> R.drawable.puzzle_theme_grid
                }
                // Every format shares the same VIP badge; only theme 2 sets isVip.
                Puzzle(theme, res, R.drawable.puzzle_theme_vip, theme == 2)
            }

        /** Every format for 2 to 9 photos. */
        fun getAllStraightPuzzle(): List<Puzzle> = (2..9).flatMap { getPuzzleByType(it) }
    }
}
