/*
 * Base popup for option pickers that slides in from the right and opens beside an anchor icon.
 * Subclasses build their content in init, which show() calls before every display, and they share
 * lastIcon and the two tints to mark the chosen option. show() reads the anchor's position in the
 * window, sizes the popup to the space left of it, and places it slightly left of and above the
 * anchor.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.dd.syxjsjpz.R
import razerdp.basepopup.BasePopupWindow

abstract class OptionWindow(
    val windowContext: Context,
    val anchorView: ImageView
) : BasePopupWindow(windowContext) {

    init {
        // Fixed at construction, this gravity applies to every later showPopupWindow call.
        setPopupGravity(Gravity.TOP or Gravity.START)
    }

    /**
     * Holds the icon that carries selectedTint, or null when none does.
     */
    var lastIcon: ImageView? = null
    /**
     * Written as Long literals because they exceed Int range; toInt keeps the same 32 ARGB bits,
     * with FF alpha, so both are opaque.
     */
    val selectedTint: ColorStateList = ColorStateList.valueOf(0xFFE0CCAA.toInt())
    val unselectedTint: ColorStateList = ColorStateList.valueOf(0xFFFFFFFF.toInt())

    override fun onCreateDismissAnimation(): Animation? {
        // Moves the view from its own position to one full width to its right over 300 ms, with no
        // vertical movement.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation? {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
        ).apply {
            duration = 300
        }
    }

    abstract fun init()

    fun show() {
        // Runs before any measuring, so the subclass content is rebuilt on every show.
        init()
        val p = IntArray(2)
        anchorView.getLocationInWindow(p)
        val x = p[0]
        val y = p[1]
        // Worked example: if the anchor is at x = 600 and the two horizontal dimens resolve to 100
        // and 30 px, the width becomes 600 - 100 - 30 = 470 px.
        setOffsetY(windowContext.resources.getDimensionPixelSize(R.dimen.dp_45))
        // The popup spans the area to the left of the anchor.
        setWidth(
            x -
                    windowContext.resources.getDimensionPixelSize(R.dimen.dp_58) -
                    windowContext.resources.getDimensionPixelSize(R.dimen.dp_14)
        )
        // With the anchor at (600, 200) and dimens of 30 and 20 px, the popup is requested at
        // (570, 180).
        showPopupWindow(
            x - windowContext.resources.getDimensionPixelSize(R.dimen.dp_14),
            y - windowContext.resources.getDimensionPixelSize(R.dimen.dp_9)
        )
    }

}
