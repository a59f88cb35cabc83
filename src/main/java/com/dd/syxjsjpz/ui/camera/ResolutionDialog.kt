/*
 * Builds the camera's settings dialog anew on each show, from a title, a recording flag, the
 * current filter and three callbacks that the caller sets beforehand. The pixel and grid sections
 * are rows of equal-width text options made by fillOptions. A tap passes the choice to its
 * callback and highlights whatever the callback returns, so the caller can refuse or change the
 * choice. The filter section uses FilterTypeAdapter and only reports taps. The pixel, grid and
 * filter values kept in the fields carry over to later shows of the same object.
 */
package com.dd.syxjsjpz.ui.camera

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adapter.FilterTypeAdapter
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.widget.GuideLineView

/**
 * "More settings" of the camera: the clarity of saved photos (not while recording), the kind of
 * reference lines and the filter. Each choice goes to its callback, whose answer is the value
 * shown as chosen. A section whose callback is not set is hidden.
 */
class ResolutionDialog(private val context: Context) {
    private var title = ""
    private var recording = false
    private var filterType = 0
    /**
     * Starts from the saved clarity; a saved value not in PIXELS leaves no pixel option
     * highlighted.
     */
    private var pixel = SharePreferenceUtils.getSavePixel(context)
    /**
     * Serves both as the highlighted index into GRIDS and as the value the grid callback answers.
     */
    private var grid = GuideLineView.TYPE_GRID_3
    /**
     * Takes the chosen clarity in pixels, such as 1440, and answers the clarity now in effect.
     */
    private var pixelScaleCallback: ((Int) -> Int)? = null
    /**
     * Takes the chosen index into GRIDS and answers the index now in effect.
     */
    private var gridScaleCallback: ((Int) -> Int)? = null
    private var onSwitchFilter: ((Int) -> Unit)? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    /**
     * Read only at the next show; a dialog that is already open is not updated.
     */
    fun updateFilterType(type: Int) {
        filterType = type
    }

    fun setPixelScaleCallback(callback: (Int) -> Int) {
        pixelScaleCallback = callback
    }

    fun setGridScaleCallback(callback: (Int) -> Int) {
        gridScaleCallback = callback
    }

    fun setOnSwitchFilter(callback: (Int) -> Unit) {
        onSwitchFilter = callback
    }

    fun show(): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_resolution)
        dialog.findViewById<TextView>(R.id.tv_resolutionTitle).text = title
        dialog.findViewById<View>(R.id.tv_resolutionClose).setOnClickListener { dialog.dismiss() }

        val pixelRow = dialog.findViewById<LinearLayout>(R.id.ll_resolutionPixel)
        showSection(dialog, R.id.tv_resolutionPixelLabel, pixelRow, pixelScaleCallback != null)
        // The options read 720P, 1080P and 1440P and are greyed out while recording. Tapping 1440P
        // passes 1440 to the callback; if it answers 1080, pixel becomes 1080 and index 1 is
        // highlighted.
        fillOptions(pixelRow, PIXELS.map { "${it}P" }, PIXELS.indexOf(pixel), !recording) {
            pixel = pixelScaleCallback?.invoke(PIXELS[it]) ?: pixel
            PIXELS.indexOf(pixel)
        }

        val gridRow = dialog.findViewById<LinearLayout>(R.id.ll_resolutionGrid)
        showSection(dialog, R.id.tv_resolutionGridLabel, gridRow, gridScaleCallback != null)
        // Grid options stay enabled while recording.
        fillOptions(gridRow, GRIDS, grid, true) {
            grid = gridScaleCallback?.invoke(it) ?: grid
            grid
        }

        val filterList = dialog.findViewById<RecyclerView>(R.id.rv_resolutionFilter)
        showSection(dialog, R.id.tv_resolutionFilterLabel, filterList, onSwitchFilter != null)
        filterList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filterList.adapter = FilterTypeAdapter(context, DataUtils.getAllFilterType()).apply {
            setCurrentPosition(filterType)
            // Storing the tapped filter here makes the next show start from it.
            setSelectedCallback {
                filterType = it
                onSwitchFilter?.invoke(it)
            }
        }
        dialog.show()
        // The dialog is returned so that the caller can keep it and dismiss it later.
        return dialog
    }

    /**
     * The label and its content are hidden together, so no heading is left above an empty section.
     */
    private fun showSection(dialog: Dialog, labelId: Int, content: View, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        dialog.findViewById<View>(labelId).visibility = visibility
        content.visibility = visibility
    }

    /** One option per label; choose gets the index and answers the index to highlight. */
    private fun fillOptions(row: LinearLayout, labels: List<String>, selected: Int, enabled: Boolean, choose: (Int) -> Int) {
        // Each option has width 0 and weight 1, so the row is split evenly, with each of three
        // labels taking a third. The row comes from a freshly inflated layout on each show, so
        // options are never added twice.
        val views = labels.map { label ->
            TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.4f
                row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        // Repaints every option, so only the option at index shows the selected colour, and none
        // does for -1.
        fun highlight(index: Int) = views.forEachIndexed { i, v ->
            v.setBackgroundColor(if (i == index) 0xFF0086FF.toInt() else 0xFF444444.toInt())
        }
        highlight(selected)
        // Disabled options do not fire clicks, so choose is never called for the pixel row while
        // recording.
        views.forEachIndexed { i, v -> v.setOnClickListener { highlight(choose(i)) } }
    }

    companion object {
        private val PIXELS = listOf(720, 1080, 1440)
        private val GRIDS = listOf("九宫格", "十六宫格", "对角线")
    }
}
