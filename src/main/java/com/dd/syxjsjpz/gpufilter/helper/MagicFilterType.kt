package com.dd.syxjsjpz.gpufilter.helper

/**
 * The camera and picture filters, one entry per colour matrix of EditLocalPictureActivity, in the
 * same order, so one index means one filter everywhere.
 */
enum class MagicFilterType(val filterName: String) {
    /**
     * NONE must stay first, at ordinal 0, and the factory returns null for it.
     */
    NONE("原图"),
    NATURAL("自然"),
    WARM("暖色"),
    BLACK_WHITE("黑白"),
    NOSTALGIA("怀旧"),
    STANDARD("标准"),
    COOL("冷色"),
    CLASSIC("经典"),
    FRESH("清新"),
    BRIGHT("亮白"),
    DAYLIGHT("日光")
}
