package com.dd.syxjsjpz

/**
 * The two lists are index-aligned, so change them together.
 */
object ConstantsPool {
    /** Template types, one chooser page each; 6 is "推荐" (all templates). */
    val TEMPLATE_TYPE_LIST: List<Int> = listOf(6, 2, 3, 4)

    /** Tab names of the template gallery, in the order of TEMPLATE_TYPE_LIST. */
    val TEMPLATE_TYPE_NAME_LIST: List<String> = listOf("推荐", "考勤打卡", "工程记录", "通用")
}
