/*
 * Shows the signed-in user and offers the VIP purchase, log out, and account cancellation. The
 * header is refreshed in onResume, so changes made on other screens appear when the user returns.
 * Log out and a successful cancellation both replace the stored user with an empty UserInfo and
 * close the page. Cancellation also needs the confirm dialog and a successful server call.
 */
package com.dd.syxjsjpz.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.databinding.ActivityPersonalCenterBinding
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.utils.ImageLoadUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils

/** The account page: header, VIP entry, log out and cancel the account. */
class PersonalCenterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPersonalCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { finish() }
        // The VIP entry is hidden entirely when the system config marks the app as free.
        binding.tvGoVip.visibility =
            if (SharePreferenceUtils.getSystemConfigInfo(this).isFree) View.GONE else View.VISIBLE
        binding.tvGoVip.setOnClickListener {
            // Users who are already VIP get a toast instead of the purchase flow.
            if (MyApplication.getUserInfo().isVip) {
                ToastUtil.showToast(this, "您已是尊贵的Vip用户")
                return@setOnClickListener
            }
            VipLauncher(this).optionVip { true }
        }
        binding.vLogOut.setOnClickListener {
            // Logging out is local only; no server call is made.
            MyApplication.setUserInfo(UserInfo())
            ToastUtil.showToast(this, "已退出登录")
            finish()
        }
        binding.vCancelAccount.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("注销后账号信息将被删除且无法恢复，确定注销账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("注销") { _, _ -> cancelAccount() }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        val userInfo = MyApplication.getUserInfo()
        var name = userInfo.nikeName
        // For guestStatus 2 or 3, a masked phone replaces the nickname: "13812345678" becomes
        // "138****5678". Numbers shorter than 11 characters keep nikeName.
        if ((userInfo.guestStatus == 2 || userInfo.guestStatus == 3) && userInfo.phoneNo.length >= 11) {
            name = userInfo.phoneNo.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        }
        binding.tvUserName.text = name
        binding.imgVipTag.visibility = if (userInfo.isVip) View.VISIBLE else View.GONE
        ImageLoadUtils.loadRoundImage(this, userInfo.iconPath, binding.imgHeadPhoto)
    }

    private fun cancelAccount() {
        // Uses the stored user id. On error, both the account and the page stay as they were.
        ServerApi.cancelAccount(MyApplication.getUserId(), object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                MyApplication.setUserInfo(UserInfo())
                ToastUtil.showToast(this@PersonalCenterActivity, "账号已注销")
                finish()
            }

            override fun onError(code: String?, msg: String?, data: String?) {
                ToastUtil.showToast(this@PersonalCenterActivity, msg ?: "注销失败")
            }
        })
    }
}
