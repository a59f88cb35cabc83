package com.dd.syxjsjpz.bean.templateWatermark

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a watermark: title, value (the time row holds epoch milliseconds as text), shown or
 * hidden (status), and whether the user may change it (isEdit).
 */
class BaseWatermarkAttributes(
    val title: String,
    var value: String,
    var status: Boolean = true,
    val isEdit: Boolean = true
) : Parcelable {

    /**
     * The order must match createFromParcel: title, value, status, isEdit. Booleans are written as
     * the ints 1 and 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeInt(if (status) 1 else 0)
        dest.writeInt(if (isEdit) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseWatermarkAttributes> {
            // Arguments are read in write order, and null strings come back as empty.
            override fun createFromParcel(p: Parcel) =
                BaseWatermarkAttributes(p.readString() ?: "", p.readString() ?: "", p.readInt() == 1, p.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<BaseWatermarkAttributes>(size)
        }
    }
}
