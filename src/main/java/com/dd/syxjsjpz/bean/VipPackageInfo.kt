package com.dd.syxjsjpz.bean

/** One VIP package from the server; JsonParser fills the fields from the JSON keys of the same name. */
class VipPackageInfo {
    var type: Int = 0 // 1 = month, 3 = year, 4 = lifetime
    var originalPrice: Double = 0.0
    var todayPrice: Double = 0.0
    var memDesc: String? = null
}
