/*
 * Lets the user request an SMS code and then log in with phone and code, or start WeChat
 * authorization. Both login paths need the agreement mark, which a tap on the protocol row toggles
 * and agreed() checks. Sending a code disables the code button and starts a 60-second countdown
 * that enables it again; onDestroy cancels that timer. A successful phone login stores the
 * returned UserInfo in MyApplication and finishes with result code 200.
 */
package com.dd.syxjsjpz.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.WebViewActivity
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.databinding.ActivityLoginBinding
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth

/** Phone and SMS-code login; on success the user is stored and the result is 200. */
class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The agreement mark is the view's selected state, and agreed() reads the same flag.
        binding.protocol.setOnClickListener {
            binding.protocolCheck.isSelected = !binding.protocolCheck.isSelected
        }
        binding.userProtocol.setOnClickListener { WebViewActivity.goWebView(this, 0) }
        binding.privacyProtocol.setOnClickListener { WebViewActivity.goWebView(this, 1) }
        binding.verifyTip.setOnClickListener { sendCode() }
        binding.loginPhone.setOnClickListener { login() }
        binding.loginWx.setOnClickListener { loginWx() }
    }

    /**
     * Shows the reminder toast itself, so a caller only has to return on false.
     */
    private fun agreed(): Boolean {
        if (!binding.protocolCheck.isSelected) ToastUtil.showToast(this, "请先阅读并同意用户协议和隐私政策")
        return binding.protocolCheck.isSelected
    }

    private fun sendCode() {
        val phone = binding.phoneValue.text.toString().trim()
        // Only the length is checked here; login() accepts any non-empty phone.
        if (phone.length != 11) {
            ToastUtil.showToast(this, "请输入正确的手机号")
            return
        }
        // Disabled before the request, so repeated taps cannot send twice or start a second timer.
        // It is enabled again on error or when the countdown ends.
        binding.verifyTip.isEnabled = false
        ServerApi.sendCode(phone, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                ToastUtil.showToast(this@LoginActivity, "验证码已发送")
                startCountdown()
            }

            override fun onError(code: String?, msg: String?, data: String?) {
                binding.verifyTip.isEnabled = true
                ToastUtil.showToast(this@LoginActivity, msg ?: "发送失败")
            }
        })
    }

    private fun startCountdown() {
        timer = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 59,400 ms left shows (59400+999)/1000 = 60s, and
                // 1,400 ms shows 2s.
                binding.verifyTip.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                binding.verifyTip.isEnabled = true
                binding.verifyTip.text = "获取验证码"
            }
        }.start()
    }

    private fun login() {
        val phone = binding.phoneValue.text.toString().trim()
        val code = binding.verifyValue.text.toString().trim()
        // Input is checked before agreement, so the empty-field toast shows first when both checks
        // fail.
        if (phone.isEmpty() || code.isEmpty()) {
            ToastUtil.showToast(this, "请输入手机号和验证码")
            return
        }
        if (!agreed()) return
        ServerApi.login(phone, code, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                // The cast relies on ServerApi passing a UserInfo on success.
                MyApplication.setUserInfo(data as UserInfo)
                ToastUtil.showToast(this@LoginActivity, "登录成功")
                // 200 is a custom result code, not RESULT_OK, so callers must compare against 200.
                setResult(200)
                finish()
            }

            override fun onError(code: String?, msg: String?, data: String?) {
                ToastUtil.showToast(this@LoginActivity, msg ?: "登录失败")
            }
        })
    }

    private fun loginWx() {
        if (!agreed()) return
        val api = MyApplication.api
        if (!api.isWXAppInstalled) {
            ToastUtil.showToast(this, "未安装微信")
            return
        }
        // The request asks for the user-info scope and carries the state "login".
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    override fun onDestroy() {
        // Stops the timer's ticks from touching the views after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
