package com.dd.syxjsjpz.bean

/**
 * A place near the current fix (name and address); posted on EventBus when the place changes.
 */
data class MyPoiInfo(val name: String, val address: String)
