/*
 * Carries a watermark template through intents as a Parcel. writeToParcel writes the id, name, vip
 * flag, typed list of rows, the time-format pattern and the changed-time flag, and
 * createFromParcel must read them back in exactly that order.
 */
package com.dd.syxjsjpz.bean.templateWatermark

import android.os.Parcel
import android.os.Parcelable
import com.dd.syxjsjpz.bean.TimeFormat

/**
 * A watermark template with its current rows. Built by DataUtils; travels in intents and on
 * EventBus.
 */
class TemplateWatermark(
    val id: Long,
    val name: String,
    val isVip: Boolean,
    val defaultAttrList: List<BaseWatermarkAttributes>,
    var timeFormat: TimeFormat = TimeFormat.defaultFormat(),
    var hasChangedTime: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeTypedList(defaultAttrList)
        // The time format writes only its pattern string with no class marker, so it is read back
        // directly through TimeFormat.CREATOR rather than through readParcelable.
        timeFormat.writeToParcel(dest, flags)
        dest.writeInt(if (hasChangedTime) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateWatermark> {
            override fun createFromParcel(p: Parcel): TemplateWatermark {
                val id = p.readLong()
                val name = p.readString() ?: ""
                val vip = p.readInt() == 1
                // readTypedList fills the empty ArrayList in place, and that list becomes
                // defaultAttrList.
                val attrs = ArrayList<BaseWatermarkAttributes>().also { p.readTypedList(it, BaseWatermarkAttributes.CREATOR) }
                // Kotlin evaluates arguments left to right, so the time-format string is read
                // before the final changed-time int, which matches the write order.
                return TemplateWatermark(id, name, vip, attrs, TimeFormat.CREATOR.createFromParcel(p), p.readInt() == 1)
            }

            override fun newArray(size: Int) = arrayOfNulls<TemplateWatermark>(size)
        }
    }
}
