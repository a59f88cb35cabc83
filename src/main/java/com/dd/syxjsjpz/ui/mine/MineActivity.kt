/*
 * Shows the "mine" profile screen, with user info, VIP entry, contact details and links to
 * settings and legal pages. onCreate inflates the binding and wires every click listener once.
 * onResume refreshes the user block, the personalized toggle and the version text each time the
 * screen returns, so changes made in other screens show up here. When the system config is free,
 * the login, VIP and account controls are hidden or inert. A result with code 201 for
 * goVipRequestCode dismisses the VIP dialog and reports whether the user is now VIP.
 */
package com.dd.syxjsjpz.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.WebViewActivity
import com.dd.syxjsjpz.databinding.ActivityMineBinding
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.ui.login.LoginActivity
import com.dd.syxjsjpz.ui.login.LoginHelper
import com.dd.syxjsjpz.ui.setting.SecretSettingActivity
import com.dd.syxjsjpz.utils.ImageLoadUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils
import java.util.regex.Pattern

class MineActivity : AppCompatActivity() {
    private var vipDialog : VipDialog? = null
    private val goVipRequestCode = Utils.getRequestCode()

    lateinit var binding : ActivityMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setActivityBarStyle(this)

        binding = ActivityMineBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initListener()
    }

    override fun onResume() {
        super.onResume()

        updateUserInfo()
        // Runs after updateUserInfo. It reads the stored toggle state back from preferences, so
        // the checkbox always matches what was persisted.
        initView()
    }

    private fun initListener(){
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.vGoLogin.setOnClickListener {
            // In free mode tapping the user area does nothing. Only visitors start a login;
            // logged-in users also get no action here.
            if(SharePreferenceUtils.getSystemConfigInfo(this).isFree) return@setOnClickListener
            if(MyApplication.getUserInfo().isVisitor){
                val loginHelper = LoginHelper(this)
                // Both a failed and a cancelled quick login fall back to the full LoginActivity
                // with request code 200.
                loginHelper.setLoginFailedCallback {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        200
                    )
                }
                loginHelper.setLoginCancelCallback {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        200
                    )
                }
                loginHelper.startLogin()
            }
        }

        // Set once here. updateUserInfo also hides it on each resume when free mode is on.
        binding.tvGoVip.visibility = if(SharePreferenceUtils.getSystemConfigInfo(this).isFree) View.GONE else View.VISIBLE
        binding.tvGoVip.setOnClickListener {
            // Users who are already members (memberStatus "1") or in free mode get a toast and no
            // purchase flow.
            if(MyApplication.getUserInfo().memberStatus == "1" || SharePreferenceUtils.getSystemConfigInfo(this).isFree){
                ToastUtil.showToast(this, "您已是尊贵的Vip用户")
                return@setOnClickListener
            }

            VipLauncher(this).optionVip(){
               return@optionVip true
            }
        }

        binding.accountManage.setOnClickListener {
            Log.d("answer","initListener:  前往个人中心")
            openActivity(PersonalCenterActivity::class.java)
        }

        binding.vAboutUs.setOnClickListener {
            openActivity(AboutUsActivity::class.java)
        }

        // telNumber is read as "label_number". For example, "Hotline_4001234" gives the label
        // "Hotline" and the number "4001234". Any text after a second underscore is ignored.
        val infoSplit = SharePreferenceUtils.getSystemConfigInfo(this).telNumber.split("_").toTypedArray()
        val tip = infoSplit[0]
        val num = infoSplit[1]
        binding.vContactUsNum.text = "$tip：$num"

        binding.vContactUs.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Only the number part goes to the clipboard. The label appears only in the toast
            // text.
            cm.setPrimaryClip(ClipData.newPlainText("Label", num))
            ToastUtil.showToast(this, "已将${tip}复制到粘贴板")
        }

        binding.vSuggest.setOnClickListener {
            openActivity(SuggestionActivity::class.java)
        }

        binding.vAgreement.setOnClickListener {
            openWebView(0)
        }

        binding.vPolicy.setOnClickListener {
            openWebView(1)
        }

        binding.vSetting.setOnClickListener{
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.vPersonalized.setOnClickListener {
            // Flips the selected state, then persists the new value. initView restores it from
            // preferences on the next resume.
            binding.imgPersonalized.isSelected = !binding.imgPersonalized.isSelected
            SharePreferenceUtils.savePersonalizedStatus(this, binding.imgPersonalized.isSelected)
        }

        binding.vSecretCenter.setOnClickListener {
            startActivity(Intent(this, SecretSettingActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(){
        binding.imgPersonalized.isSelected = SharePreferenceUtils.getPersonalizedStatus(this)
        binding.versionTip.text = "当前版本：" + versionName
    }

    val versionName: String
        get() {
            // Flags 0 requests the basic package info, which is enough for versionName.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName
        }

    private fun openActivity(cls : Class<out Activity>) {
        startActivity(Intent(this, cls))
    }

    private fun openWebView(type: Int){
        WebViewActivity.goWebView(this, type)
    }


    private fun updateUserInfo() {
        val userInfo = MyApplication.getUserInfo()
        // Visitors get the login prompt and the default avatar, and the account manage entry is
        // hidden.
        if (userInfo.isVisitor) {
            binding.tvUserName.text = "点击登录"
            binding.imgVipTag.visibility = View.GONE
            binding.accountManage.visibility = View.GONE
            binding.tvNotVipTip.visibility = View.VISIBLE
            binding.imgHeadPhoto.setImageResource(R.drawable.ic_default_head_photo)
        } else {
            //手机号展示规则
            var showText = userInfo.nikeName
            // The phone number is masked only for guestStatus 2 or 3 with at least 11 characters;
            // otherwise the nickname is shown. The regex keeps the first 3 and last 4 of 11
            // digits, so "13812345678" becomes "138****5678".
            if ((userInfo.guestStatus == 2 || userInfo.guestStatus == 3) && userInfo.phoneNo.length >= 11) {
                val phoneNoStr = userInfo.phoneNo
                val pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")
                val matcher = pattern.matcher(phoneNoStr)
                showText = matcher.replaceAll("$1****$2")
            }
            binding.tvUserName.text = showText
            binding.imgVipTag.visibility = if (userInfo.isVip) View.VISIBLE else View.GONE
            binding.tvNotVipTip.visibility = if (userInfo.isVip) View.GONE else View.VISIBLE
            binding.accountManage.visibility = View.VISIBLE
            ImageLoadUtils.loadRoundImage(this, userInfo.iconPath, binding.imgHeadPhoto)
        }

        // Applied after both branches, so free mode overrides the visitor and logged-in layouts
        // alike. INVISIBLE keeps the avatar's space in the layout, while the other views collapse.
        if(SharePreferenceUtils.getSystemConfigInfo(this).isFree){
            binding.imgHeadPhoto.visibility = View.INVISIBLE
            binding.tvUserName.visibility = View.GONE
            binding.imgVipTag.visibility = View.GONE
            binding.accountManage.visibility = View.GONE
            binding.tvGoVip.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the VIP request code with result 201 is handled here. The toast text depends on the
        // isVip flag read at that moment.
        if (requestCode == goVipRequestCode){
            if(resultCode == 201){
                vipDialog?.dismiss()
                ToastUtil.showToast(this, if(MyApplication.getUserInfo().isVip) "开通会员成功" else "开通会员失败")
            }
        }
    }
}
