/*
 * Decides whether a paid feature may run and opens a VIP page or a login when it may not.
 * optionVip checks the cached system config and user info, then calls the caller's canUse lambda,
 * opens a page through launcherVip, or starts a LoginHelper login that reruns optionVip on
 * success. Page choice goes through two getVipIntent overloads: the no-argument one derives a
 * type, the typed one maps a type to an intent.
 */
package com.dd.syxjsjpz.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.ui.login.LoginActivity
import com.dd.syxjsjpz.ui.login.LoginHelper
import com.dd.syxjsjpz.utils.SharePreferenceUtils

class VipLauncher(val activity: Activity) {

    companion object {

        /**
         * Companion fields are shared process-wide; useVipGrantAmount and upVipGrantAmount always
         * set them to opposite states.
         */
        var isUseVipGrantAmount = false
        var vipGrantAmount = 0

        fun hasVipGrantAmount() = vipGrantAmount > 0

        fun useVipGrantAmount() {
            vipGrantAmount = 0
            isUseVipGrantAmount = true
        }

        fun upVipGrantAmount() {
            vipGrantAmount = 1
            isUseVipGrantAmount = false
        }

        fun isAliPayInstalled(context: Context): Boolean {
            // A null resolution means no activity handles the alipays URI, which is read as Alipay
            // not installed.
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val resolveInfo = intent.resolveActivity(context.packageManager)
            return resolveInfo != null
        }

        const val VipRenewal = 0//VIP续费页
        const val VipPackage = 1//VIP套餐页
        const val VipSign = 3//VIP签约页
        const val VipPay = 4//支付VIP套餐页
    }

    //是否安装了支付宝
    private fun allowAlipay(): Boolean {
        return isAliPayInstalled(activity)
    }

    /**
     * Example: signMemStatus 1 gives VipPackage; otherwise a renewal VIP with Alipay gets VipSign,
     * anyone else VipRenewal. Each result is a known type, so the typed overload does not come
     * back here.
     */
    private fun getVipIntent(): Intent {
        val memStatus =
            SharePreferenceUtils.getSystemConfigInfo(activity).signMemStatus
        val vipType = if (memStatus != null && memStatus == 1) {
            VipPackage
        } else {
            val userInfo = MyApplication.getUserInfo()
            val isSign = allowAlipay() && userInfo.isRenewalVip
            if (isSign) VipSign else VipRenewal
        }
        return getVipIntent(vipType)
    }

    fun launcherVip(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(getVipIntent())
    }

    /**
     * isGuide becomes an extra only when non-null; a null requestCode starts the page plainly,
     * otherwise it is started for result.
     */
    fun launcherVip(
        isGuide: Boolean? = null,
        requestCode: Int? = null,
        vipType: Int? = null,
    ) {
        val intent = getVipIntent(vipType)
        if (isGuide != null) {
            intent.putExtra("isGuide", isGuide)
        }
        if (requestCode == null) {
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Every listed type yields an intent for VipPackageActivity and the type is not added as an
     * extra; null or an unlisted number such as 2 falls back to the derived choice.
     */
    private fun getVipIntent(vipType: Int? = null): Intent {
        return if (vipType == null) {
            getVipIntent()
        } else {
            when (vipType) {
                VipRenewal -> Intent(activity, VipPackageActivity::class.java)
                VipPackage -> Intent(activity, VipPackageActivity::class.java)
                VipSign -> Intent(activity, VipPackageActivity::class.java)
                VipPay -> Intent(activity, VipPackageActivity::class.java)
                else -> getVipIntent()
            }
        }
    }

    fun optionVip(
        isGuide: Boolean? = null,
        requestCode: Int? = null,
        canUse: (() -> Boolean),
    ) {
        //免费使用软件
        if (SharePreferenceUtils.getSystemConfigInfo(activity).isFree) {
            canUse()
            return
        }

        val userInfo = MyApplication.getUserInfo()
        // Only the exact string "1" counts as logged in; any other memberStatus goes to the VIP
        // page at the end.
        val isLogin = "1" == userInfo.memberStatus
        if (isLogin) {//已登录
            val isVisitor = userInfo.isVisitor
            if (!isVisitor) {//非游客
                val signMemStatus = SharePreferenceUtils
                    .getSystemConfigInfo(activity).signMemStatus

                if (signMemStatus != null && signMemStatus == 1) {
                    canUse()
                    return
                }

                val isSigned = userInfo.signStatus == "1"//是否已签约
                val isSpecialMember = userInfo.specialMember == "1"//是否是特殊会员
                val allowAlipay = allowAlipay()//是否安装支付宝

                // A registered user is blocked only when unsigned, a special member and Alipay is
                // installed, which opens the signing page; without Alipay canUse runs.
                if (isSigned) {
                    canUse()
                } else {
                    if (isSpecialMember) {
                        if (allowAlipay) {
                            launcherVip(isGuide, requestCode, VipSign)
                        } else {
                            canUse()
                        }
                    } else {
                        canUse()
                    }
                }

            } else {//游客
                val signMemStatus = SharePreferenceUtils
                    .getSystemConfigInfo(activity).signMemStatus

                // Example: signStatus "0", specialMember "1", Alipay present gives the signing
                // page and returns; specialMember "0" starts login.
                if (signMemStatus == null || signMemStatus != 1) {
                    val isSigned = userInfo.signStatus == "1"//是否已签约
                    val isSpecialMember =
                        userInfo.specialMember == "1"//是否是特殊会员
                    val allowAlipay = allowAlipay()//是否安装支付宝

                    if (!isSigned) {
                        if (isSpecialMember) {
                            if (allowAlipay) {
                                launcherVip(
                                    isGuide = isGuide,
                                    requestCode = requestCode,
                                    vipType = VipSign
                                )
                                return
                            }
                        }
                    }
                    val loginHelper = LoginHelper(activity)
                    // Rerunning with the same arguments redoes every check against whatever
                    // getUserInfo returns after login.
                    loginHelper.setLoginSuccessCallback {
                        optionVip(isGuide, requestCode, canUse)
                    }
                    loginHelper.setLoginFailedCallback {
                        loginHelper.activity
                            .startActivityForResult(
                                Intent(
                                    loginHelper.activity,
                                    LoginActivity::class.java
                                ), 200
                            )
                    }
                    loginHelper.setLoginCancelCallback {
                        loginHelper.activity
                            .startActivityForResult(
                                Intent(
                                    loginHelper.activity,
                                    LoginActivity::class.java
                                ), 200
                            )
                    }
                    loginHelper.startLogin()
                } else {
                    canUse()
                }

            }
        } else {//未登录
            launcherVip(isGuide, requestCode)
        }
    }
}
