package com.dd.syxjsjpz.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A plain Dialog in the given theme whose whole content is content.
 */
class FullScreenDialog(context: Context, themeResId: Int, content: View) : Dialog(context, themeResId) {
    init {
        // The content view is set on construction, so callers only need show().
        setContentView(content)
    }
}
