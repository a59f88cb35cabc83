/*
 * Hands each beauty level it receives straight to the recording screen's camera view.
 */
package com.dd.syxjsjpz.ui.camera

class RecordedBeautyLevelListener(private val activity: RecordedActivity) : (Int) -> Unit {

    override fun invoke(level: Int) {
        activity.binding.cameraView.changeBeautyLevel(level)
    }

}
