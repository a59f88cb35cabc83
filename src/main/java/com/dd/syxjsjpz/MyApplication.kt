package com.dd.syxjsjpz

import android.app.Application
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dd.syxjsjpz.bean.SystemConfigInfo
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// Kotlin, not Java: a Java static getUserId() clashes with the platform's ContextWrapper.getUserId().
class MyApplication : Application() {

    companion object {
        /** WeChat open-platform app id (placeholder: the real one belongs to the maker). */
        const val WX_APP_ID = "wx_app_id_placeholder"

        /** While true, returning from the background may show the splash; screens clear it before leaving for system pages. */
        @JvmField
        var allowLoadSplash = true

        /** The VIP coupon dialog is offered once per process. */
        @JvmField
        var isNeedShowVipCouponDialog = true

        @JvmStatic
        lateinit var api: IWXAPI

        /**
         * Both are lateinit: reading them through getmInstance, getUserInfo or getUserId before
         * onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var mInstance: MyApplication
        private lateinit var currentUser: UserInfo

        @JvmStatic
        fun getmInstance(): MyApplication = mInstance

        @JvmStatic
        fun getUserInfo(): UserInfo = currentUser

        /** Replaces the current user and stores it. */
        @JvmStatic
        fun setUserInfo(info: UserInfo) {
            currentUser = info
            // Stored on every change, so the next onCreate restores this user.
            SharePreferenceUtils.saveUserInfo(mInstance, info)
        }

        fun getUserId(): String = currentUser.userId
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, since setUserInfo and any getmInstance caller need it.
        mInstance = this

        val dm = DisplayMetrics()
        // getRealMetrics counts the system bars, so these numbers are the full panel size, not the
        // app window.
        @Suppress("DEPRECATION")
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(dm)
        Constants.screenWidth = dm.widthPixels
        Constants.screenHeight = dm.heightPixels

        // The true argument asks the SDK to check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)

        // A visitor until someone logs in.
        currentUser = SharePreferenceUtils.getUserInfo(this) ?: UserInfo()

        // Nothing happens on error, so the stored config stays as it was.
        ServerApi.getSystemConfig(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                // Any other payload type is dropped without saving.
                if (data is SystemConfigInfo) SharePreferenceUtils.saveSystemConfigInfo(this@MyApplication, data)
            }

            override fun onError(code: String?, msg: String?, data: String?) {
            }
        })
    }

    /** Starts location only once the permission is granted; LocationUtils gives it its work. */
    fun initBaiduSDK() {
        com.dd.syxjsjpz.utils.LocationUtils.requestLocation(this)
    }
}
