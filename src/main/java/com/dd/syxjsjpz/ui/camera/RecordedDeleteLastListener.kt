/*
 * When the tip dialog is confirmed, drops the newest bitmap and calls flushMoreImage; the list
 * must not be empty, because removeAt(size - 1) throws on an empty list.
 */
package com.dd.syxjsjpz.ui.camera

import com.dd.syxjsjpz.dialog.TipDialog

class RecordedDeleteLastListener(private val activity: RecordedActivity) : TipDialog.OnEventListener() {

    override fun onConfirm() {
        activity.bitmaps.removeAt(activity.bitmaps.size - 1)
        activity.flushMoreImage()
    }

}
