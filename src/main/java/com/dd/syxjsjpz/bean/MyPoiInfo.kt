package com.dd.syxjsjpz.bean

/**
 * A place near the current fix or found by name (name, address, and the province, city and
 * district it lies in); posted on EventBus when the place changes.
 */
data class MyPoiInfo(
    val name: String, val address: String,
    val province: String? = null, val city: String? = null, val district: String? = null
)
