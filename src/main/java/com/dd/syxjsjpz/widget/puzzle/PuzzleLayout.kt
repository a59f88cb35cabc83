package com.dd.syxjsjpz.widget.puzzle

import android.graphics.RectF

/**
 * Where the pieces of a collage go: one rectangle per piece, in fractions (0..1) of the view.
 */
abstract class PuzzleLayout {
    abstract val areas: List<RectF>
}
