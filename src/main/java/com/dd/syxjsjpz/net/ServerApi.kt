package com.dd.syxjsjpz.net

import android.os.Handler
import android.os.Looper
import com.dd.syxjsjpz.net.interceptors.OnResponseListener

/** Client of the app's backend; every callback arrives on the main thread. */
object ServerApi {
    private val mainHandler = Handler(Looper.getMainLooper())

    // Not wired to the backend yet: every call reports an error.
    private fun notImplemented(listener: OnResponseListener) {
        mainHandler.post { listener.onError("-1", "未实现", "") }
    }

    /** onSuccess gets a SystemConfigInfo. */
    fun getSystemConfig(listener: OnResponseListener) = notImplemented(listener)

    /** Asks the server to send a login code to the phone; onSuccess gets null. */
    fun sendCode(phone: String, listener: OnResponseListener) = notImplemented(listener)

    /** onSuccess gets the logged-in UserInfo. */
    fun login(phone: String, code: String, listener: OnResponseListener) = notImplemented(listener)

    /** onSuccess gets a non-null UserInfo. */
    fun getUserInfo(userId: String, listener: OnResponseListener) = notImplemented(listener)

    /** onSuccess gets a JSONArray of VipPackageInfo objects. */
    fun getMemberDetail(listener: OnResponseListener) = notImplemented(listener)

    /**
     * valueOfPays 1 = discounted price, payWay 0 = WeChat / 1 = Alipay, packageType 1 month /
     * 3 year / 4 lifetime; onSuccess gets an OrderInofBean.OrderInfoBean.
     */
    fun memberBuy(valueOfPays: Int, payWay: Int, packageType: Int, count: String, listener: OnResponseListener) =
        notImplemented(listener)

    /** Deletes the account on the server; onSuccess gets null. */
    fun cancelAccount(userId: String, listener: OnResponseListener) = notImplemented(listener)

    /** Sends a suggestion text; onSuccess gets null. */
    fun suggestion(userId: String, content: String, listener: OnResponseListener) = notImplemented(listener)
}
