/*
 * Robolectric tests of LoginActivity against the stub server. They cover requesting a code, the
 * code button's countdown, the agreement check, a wrong code, the agreement links and the WeChat
 * button. Each test gets a fresh activity. sendCode types a phone number, taps the code button,
 * waits for the "code sent" toast and reads the code the stub recorded for that phone.
 */
package com.dd.syxjsjpz

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dd.syxjsjpz.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    /**
     * Field initializers run in order, so the stub is up before the activity below is built.
     */
    private val stub = TestServer.start()
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun type(id: Int, text: String?) = activity.findViewById<EditText>(id).setText(text)

    private fun sendCode(phone: String): String {
        type(R.id.phone_value, phone)
        click(R.id.verify_tip)
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // getValue throws if the stub holds no code for this phone, which fails the test.
        return stub.codes.getValue(phone)
    }

    @Test
    fun phoneAndCodeLoginStoresUserAndReturns200() {
        type(R.id.verify_value, sendCode("13900001111"))
        click(R.id.protocol)
        click(R.id.login_phone)
        awaitMain { activity.isFinishing }
        // 200 is the result code a successful login must hand back to the caller.
        assertEquals(200, shadowOf(activity).resultCode)
        val user = MyApplication.getUserInfo()
        assertEquals("13900001111", user.phoneNo)
        // A phone login yields an ordinary user, neither visitor nor VIP.
        assertFalse(user.isVisitor || user.isVip)
        // The user in memory must equal the one saved in preferences.
        assertEquals(user, com.dd.syxjsjpz.utils.SharePreferenceUtils.getUserInfo(activity))
    }

    @Test
    fun getCodeCountsDownThenEnablesAgain() {
        sendCode("13900002222")
        val tip = activity.findViewById<TextView>(R.id.verify_tip)
        // Right after the code is sent, the button is disabled and shows the first second of a
        // 60-second countdown.
        assertFalse(tip.isEnabled)
        assertEquals("60s", tip.text.toString())
        // Runs the main looper 61 seconds ahead, past the end of the countdown, so the button
        // resets.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(tip.isEnabled)
        assertEquals("获取验证码", tip.text.toString())
    }

    @Test
    fun loginNeedsTheAgreementAndTheRightCode() {
        val code = sendCode("13900003333")
        type(R.id.verify_value, code)
        click(R.id.login_phone)
        // Without the agreement box ticked, the login is refused before the code is checked.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        click(R.id.protocol)
        // Picks a code that is sure to differ from the one issued.
        type(R.id.verify_value, if (code == "000000") "111111" else "000000")
        click(R.id.login_phone)
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(activity.isFinishing)
        // A rejected login leaves the visitor user in place.
        assertTrue(MyApplication.getUserInfo().isVisitor)
    }

    @Test
    fun agreementLinksAndWeChatButton() {
        click(R.id.user_protocol)
        // The agreement and policy links open the same page with a type extra: 0 for the
        // agreement, 1 for the policy.
        assertEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra("type", -1))
        click(R.id.privacy_protocol)
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("type", -1))
        click(R.id.protocol)
        click(R.id.login_wx)
        // The robolectric environment has no WeChat app, so the button only shows the
        // not-installed toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
