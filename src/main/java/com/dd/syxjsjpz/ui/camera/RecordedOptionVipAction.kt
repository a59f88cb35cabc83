/*
 * Runs the activity's option step and always returns true to its caller.
 */
package com.dd.syxjsjpz.ui.camera

class RecordedOptionVipAction(private val activity: RecordedActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        activity.option()
        return true
    }

}
