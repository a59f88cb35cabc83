/*
 * Wraps one date pattern. formatAll formats epoch milliseconds with a fresh SimpleDateFormat on
 * each call using Locale.CHINA, so EEEE gives Chinese weekday names. It is parceled as the pattern
 * string alone.
 */
package com.dd.syxjsjpz.bean

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * How a watermark shows its date and time: one SimpleDateFormat pattern.
 */
data class TimeFormat(val pattern: String) : Parcelable {

    /**
     * A new formatter per call means no formatter state is shared between callers or threads.
     */
    fun formatAll(millis: Long): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(pattern)

    override fun describeContents() = 0

    companion object {
        /** The formats offered by TimeFormatDialog; the first is the default. */
        val ALL = listOf(
            TimeFormat("yyyy-MM-dd HH:mm"),
            TimeFormat("yyyy.MM.dd HH:mm"),
            TimeFormat("yyyy/MM/dd HH:mm"),
            TimeFormat("yyyy年MM月dd日 HH:mm"),
            TimeFormat("yyyy-MM-dd EEEE HH:mm")
        )

        fun defaultFormat(): TimeFormat = ALL[0]

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeFormat> {
            // A null string read from the parcel falls back to the first pattern, the default.
            override fun createFromParcel(source: Parcel) = TimeFormat(source.readString() ?: ALL[0].pattern)
            override fun newArray(size: Int) = arrayOfNulls<TimeFormat>(size)
        }
    }
}
