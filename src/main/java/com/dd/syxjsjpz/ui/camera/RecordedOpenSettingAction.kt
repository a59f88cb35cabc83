/*
 * Dismisses the tool window first, then opens the settings screen using the window's context.
 */
package com.dd.syxjsjpz.ui.camera

import com.dd.syxjsjpz.dialog.RecordToolWindow
import com.dd.syxjsjpz.ui.mine.SettingActivity

class RecordedOpenSettingAction(private val window: RecordToolWindow) : () -> Unit {

    override fun invoke() {
        window.dismiss()
        SettingActivity.launcher(window.context)
    }

}
