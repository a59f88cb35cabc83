package com.dd.syxjsjpz.bean

/** Order answer of ServerApi.memberBuy. */
class OrderInofBean {

    /** Server-signed WeChat APP-pay parameters and the Alipay order string. */
    class OrderInfoBean {
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        /**
         * Named packageX because package is a Kotlin keyword and cannot be used unquoted.
         */
        var packageX: String? = null // JSON key "package"
        var sign: String? = null
        var orderString: String? = null
    }
}
