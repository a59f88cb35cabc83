package com.dd.syxjsjpz.widget.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of a template card; its selected state shows through its background's state list.
 */
class FixShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
