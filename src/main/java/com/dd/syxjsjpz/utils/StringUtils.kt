/*
 * Formats a second count as minutes:seconds, so 125 gives "02:05" and 6000 gives "100:00".
 */
package com.dd.syxjsjpz.utils

import java.util.Locale

object StringUtils {
    /** Seconds as "mm:ss". */
    fun getRecordTimeText(seconds: Number): String =
        String.format(Locale.US, "%02d:%02d", seconds.toLong() / 60, seconds.toLong() % 60)
}
