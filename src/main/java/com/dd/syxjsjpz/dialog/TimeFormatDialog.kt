/*
 * Offers a single-choice list of TimeFormat.ALL, with each entry previewed on the current time and
 * the given format checked. Picking an entry closes the list and reports it through oUpdateFormat.
 * The neutral button instead chains a date picker and then a 24-hour time picker, both starting at
 * the current time, and reports the result through onUpdateTime.
 */
package com.dd.syxjsjpz.dialog

import android.app.DatePickerDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.dd.syxjsjpz.bean.TimeFormat
import java.util.Calendar

/**
 * Chooses how the watermark shows its time (TimeFormat.ALL, each previewed with the current
 * time), or sets a date and time of its own.
 */
class TimeFormatDialog(private val context: Context) {

    interface OnEventListener {
        fun oUpdateFormat(format: TimeFormat)

        /** month is 1..12 */
        fun onUpdateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int)
    }

    fun show(format: TimeFormat, fm: FragmentManager, listener: OnEventListener) {
        val now = System.currentTimeMillis()
        val formats = TimeFormat.ALL
        // If format is not in ALL, indexOf gives -1 and no entry starts checked.
        AlertDialog.Builder(context)
            .setTitle("时间格式")
            .setSingleChoiceItems(formats.map { it.formatAll(now) }.toTypedArray(), formats.indexOf(format)) { d, which ->
                d.dismiss()
                listener.oUpdateFormat(formats[which])
            }
            .setNeutralButton("修改时间") { _, _ -> pickTime(listener) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun pickTime(listener: OnEventListener) {
        val c = Calendar.getInstance()
        // Calendar months are 0-based, so month + 1 gives the 1..12 the listener expects; March
        // arrives as 2 and is reported as 3. The time picker opens only after a date has been set.
        DatePickerDialog(context, { _, year, month, day ->
            android.app.TimePickerDialog(context, { _, hour, minute ->
                listener.onUpdateTime(year, month + 1, day, hour, minute)
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }
}
