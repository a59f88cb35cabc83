/*
 * Robolectric tests of MineActivity and the pages it opens. They cover the header for visitors and
 * members, the menu entries, the phone line taken from server config and its copy to the
 * clipboard, the personalized switch, free mode, feedback sending, the agreement web pages and the
 * privacy settings. The stub server is started once for the class, before any activity. tap clicks
 * a view and returns the intent it started. configFetched waits until the application's config
 * request has been stored.
 */
package com.dd.syxjsjpz

import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dd.syxjsjpz.bean.SystemConfigInfo
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.ui.login.LoginActivity
import com.dd.syxjsjpz.ui.mine.AboutUsActivity
import com.dd.syxjsjpz.ui.mine.ContactUsActivity
import com.dd.syxjsjpz.ui.mine.MineActivity
import com.dd.syxjsjpz.ui.mine.PersonalCenterActivity
import com.dd.syxjsjpz.ui.mine.SettingActivity
import com.dd.syxjsjpz.ui.mine.SuggestionActivity
import com.dd.syxjsjpz.ui.setting.SecretSettingActivity
import com.dd.syxjsjpz.utils.JsonParser
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountMineTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun mine() = Robolectric.buildActivity(MineActivity::class.java).setup().get()
    /**
     * Returns nextStartedActivity after the click, so null means the click opened no page.
     */
    private fun MineActivity.tap(v: View) = v.performClick().let { shadowOf(this).nextStartedActivity }
    /**
     * Polls until the stored config has signMemStatus 1, taken as the sign that the stub's config
     * was saved.
     */
    private fun configFetched() = awaitMain { SharePreferenceUtils.getSystemConfigInfo(app).signMemStatus == 1 }

    @Test
    fun visitorHeaderOpensLogin() {
        val a = mine()
        // A visitor sees the login prompt and the not-VIP tip, and no account-management entry.
        assertEquals("点击登录", a.binding.tvUserName.text.toString())
        assertEquals(View.VISIBLE, a.binding.tvNotVipTip.visibility)
        assertEquals(View.GONE, a.binding.accountManage.visibility)
        assertEquals(LoginActivity::class.java.name, a.tap(a.binding.vGoLogin).component?.className)
    }

    @Test
    fun userHeaderMasksPhoneShowsVipAndOpensPersonalCentre() {
        MyApplication.setUserInfo(UserInfo(userId = "1", memberStatus = "1", guestStatus = 2, phoneNo = "13812345678", nikeName = "nick"))
        val a = mine()
        // Only the first three and last four digits of the phone number are shown.
        assertEquals("138****5678", a.binding.tvUserName.text.toString())
        assertEquals(View.VISIBLE, a.binding.imgVipTag.visibility)
        assertEquals(View.GONE, a.binding.tvNotVipTip.visibility)
        // A VIP tapping the upgrade entry gets a toast instead of a new page.
        assertNull(a.tap(a.binding.tvGoVip))
        assertEquals("您已是尊贵的Vip用户", ShadowToast.getTextOfLatestToast())
        assertEquals(PersonalCenterActivity::class.java.name, a.tap(a.binding.accountManage).component?.className)
    }

    @Test
    fun entriesOpenTheirPages() {
        val a = mine()
        val b = a.binding
        assertEquals(AboutUsActivity::class.java.name, a.tap(b.vAboutUs).component?.className)
        assertEquals(SuggestionActivity::class.java.name, a.tap(b.vSuggest).component?.className)
        assertEquals(SettingActivity::class.java.name, a.tap(b.vSetting).component?.className)
        assertEquals(SecretSettingActivity::class.java.name, a.tap(b.vSecretCenter).component?.className)
        // The agreement and policy entries open the web page with type 0 and type 1.
        assertEquals(0, a.tap(b.vAgreement).getIntExtra("type", -1))
        assertEquals(1, a.tap(b.vPolicy).getIntExtra("type", -1))
        assertTrue(a.binding.versionTip.text.endsWith("1.0.0"))
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The back label is dropped, so only the page's own texts are compared in order.
        assertEquals(listOf("关于我们", "水印相机", "版本号：1.0.0"), shownTexts(about.window.decorView).filter { it != "返回" })
    }

    @Test
    fun contactLineComesFromServerConfigAndCopiesTheNumber() {
        configFetched()
        val a = mine()
        // The phone line is built from the telNumber of the fetched config.
        assertEquals("客服电话：4008001234", a.binding.vContactUsNum.text.toString())
        a.binding.vContactUs.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the contact entry copies only the number, without its label.
        assertEquals("4008001234", clip.primaryClip!!.getItemAt(0).text.toString())
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        assertEquals("客服电话：4008001234", contact.findViewById<TextView>(R.id.tv_contact).text.toString())
    }

    @Test
    fun personalizedSwitchIsSavedAndRestored() {
        val a = mine()
        // The personalized switch starts selected.
        assertTrue(a.binding.imgPersonalized.isSelected)
        a.binding.vPersonalized.performClick()
        assertFalse(SharePreferenceUtils.getPersonalizedStatus(app))
        // A fresh MineActivity reads the saved switch value back.
        assertFalse(mine().binding.imgPersonalized.isSelected)
    }

    @Test
    fun freeModeHidesVipAndProfile() {
        // Waits for the fetched config first, so it cannot land after the free config saved next
        // and replace it.
        configFetched()
        SharePreferenceUtils.saveSystemConfigInfo(app, JsonParser.fromJson("""{"free":true,"telNumber":"QQ_1"}""", SystemConfigInfo::class.java))
        val a = mine()
        assertEquals(View.GONE, a.binding.tvGoVip.visibility)
        assertEquals(View.GONE, a.binding.tvUserName.visibility)
        // In free mode, tapping the header starts nothing.
        assertNull(a.tap(a.binding.vGoLogin))
    }

    @Test
    fun suggestionIsSentToTheServer() {
        val stub = TestServer.start()
        val a = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tv_submit).performClick()
        // An empty submit is refused with the "enter feedback" toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // The padding spaces check that what reaches the stub is trimmed.
        a.findViewById<EditText>(R.id.et_suggestion).setText("  more templates please ")
        a.findViewById<View>(R.id.tv_submit).performClick()
        awaitMain { a.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The stub keeps the received suggestions, so the trimmed text must be among them.
        assertTrue(stub.suggestions.contains("more templates please"))
    }

    @Test
    fun agreementPagesAreServedByTheServer() {
        // The list index doubles as the type extra: 0 user agreement, 1 privacy policy, 2 member
        // service agreement.
        listOf("用户协议", "隐私政策", "会员服务协议").forEachIndexed { type, title ->
            val intent = android.content.Intent(app, WebViewActivity::class.java).putExtra("type", type)
            val a = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(title, a.findViewById<TextView>(R.id.tv_core_title).text.toString())
            val url = shadowOf(a.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            // The page must load from the stub's base URL.
            assertTrue(url, url.startsWith(TestServer.url))
            // Fetches the loaded URL for real and checks that the page's heading matches the
            // title.
            assertTrue(URL(url).readText().contains("<h1>$title</h1>"))
        }
    }

    @Test
    fun privacySettingsOpenPolicyAndPermissionPage() {
        // Set true first, so the last assertion shows that opening the permission page clears it.
        MyApplication.allowLoadSplash = true
        val a = Robolectric.buildActivity(SecretSettingActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tv_privacy_policy).performClick()
        assertEquals(1, shadowOf(a).nextStartedActivity.getIntExtra("type", -1))
        a.findViewById<View>(R.id.tv_permission_setting).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings intent points at this app's own package.
        assertEquals("package:com.dd.syxjsjpz", intent.data.toString())
        assertFalse(MyApplication.allowLoadSplash)
    }
}
