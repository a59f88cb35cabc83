/*
 * When the template dialog closes, shows the more-images panel again, but only while the
 * activity's selectTab equals 2.
 */
package com.dd.syxjsjpz.ui.camera

import android.view.View

import com.dd.syxjsjpz.widget.TemplateView

class RecordedTemplateClosedListener(private val activity: RecordedActivity) : TemplateView.OnDialogListener {

    override fun onClosed() {
        if (activity.selectTab == 2) {
            activity.binding.clMoreImage.visibility = View.VISIBLE
        }
    }

}
