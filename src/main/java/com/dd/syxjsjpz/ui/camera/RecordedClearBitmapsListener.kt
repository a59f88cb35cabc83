/*
 * When the tip dialog is confirmed, empties the activity's bitmap list, then calls flushMoreImage
 * so the screen reflects the change.
 */
package com.dd.syxjsjpz.ui.camera

import com.dd.syxjsjpz.dialog.TipDialog

class RecordedClearBitmapsListener(private val activity: RecordedActivity) : TipDialog.OnEventListener() {

    override fun onConfirm() {
        activity.bitmaps.clear()
        activity.flushMoreImage()
    }

}
