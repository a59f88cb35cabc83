package com.dd.syxjsjpz.utils

import java.util.Locale

object StringUtils {
    /** Seconds as "mm:ss". */
    fun getRecordTimeText(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    fun getRecordTimeText(seconds: Int): String = getRecordTimeText(seconds.toLong())
}
