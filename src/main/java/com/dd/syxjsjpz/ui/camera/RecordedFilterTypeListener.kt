/*
 * Hands each chosen filter type integer straight to the recording screen's camera view.
 */
package com.dd.syxjsjpz.ui.camera

class RecordedFilterTypeListener(private val activity: RecordedActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        activity.binding.cameraView.setFilterType(type)
    }

}
