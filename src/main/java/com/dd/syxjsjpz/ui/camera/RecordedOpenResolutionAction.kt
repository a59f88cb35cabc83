/*
 * Dismisses the tool window first, then opens the resolution screen using the window's context.
 */
package com.dd.syxjsjpz.ui.camera

import com.dd.syxjsjpz.dialog.RecordToolWindow
import com.dd.syxjsjpz.ui.mine.ResolutionActivity

class RecordedOpenResolutionAction(private val window: RecordToolWindow) : () -> Unit {

    override fun invoke() {
        window.dismiss()
        ResolutionActivity.launcher(window.context)
    }

}
