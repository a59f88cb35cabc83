/*
 * When the tip dialog is confirmed, asks the recording activity to request location permission.
 */
package com.dd.syxjsjpz.ui.camera

import com.dd.syxjsjpz.dialog.TipDialog

class RecordedLocationPermissionListener(private val activity: RecordedActivity) : TipDialog.OnEventListener() {

    override fun onConfirm() {
        activity.requestLocationPermission()
    }

}
