/*
 * Exercises VipPackageActivity against the stub server. Packages load into three cards, and each
 * payment posts an order carrying the pay way, package type and amount. EB_PayResult events posted
 * on EventBus drive failure, discount and success. login puts the user in both the stub and
 * MyApplication. nextOrder waits on the main looper for that user's order and removes it, so the
 * next call sees only a newer one. openPage sets up the one controller per test instance, and
 * @After destroys it so the page leaves EventBus.
 */
package com.dd.syxjsjpz

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.adapter.VipPackageAdapter
import com.dd.syxjsjpz.bean.EB_PayResult
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.bean.VipPackageInfo
import com.dd.syxjsjpz.server.StubServer
import com.dd.syxjsjpz.ui.login.LoginActivity
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPageTest {
    /**
     * Runs for every test instance. start reuses the server it already launched and repoints
     * ServerApi.
     */
    private val stub = TestServer.start()

    /** A logged-in, non-VIP user known to the stub. */
    private fun login(id: String): UserInfo {
        // The phone number is "139000" plus the id, so user 20001 has 13900020001, which the
        // paid-result check reads back.
        stub.users[id] = StubServer.User().apply { userId = id; phoneNo = "139000$id" }
        // This same object becomes the app's current user.
        return UserInfo(userId = id, guestStatus = 2).also { MyApplication.setUserInfo(it) }
    }

    /** Waits for the user's next order and takes it out of the stub. */
    private fun nextOrder(id: String): StubServer.Order {
        awaitMain { stub.orders.values.any { it.userId == id } }
        // Takes the first matching order and removes it by orderNo, so a later nextOrder cannot
        // return it again.
        return stub.orders.values.first { it.userId == id }.also { stub.orders.remove(it.orderNo) }
    }

    private val controller = Robolectric.buildActivity(VipPackageActivity::class.java)

    /** Opens the page and waits for the packages; the page is destroyed (EventBus unregistered) after the test. */
    private fun openPage(): Pair<VipPackageActivity, RecyclerView> {
        val page = controller.setup().get()
        val rv: RecyclerView = page.findViewById(R.id.rv_package)
        // Packages arrive from the server, so this waits until three cards are laid out.
        awaitMain { rv.childCount == 3 }
        return page to rv
    }

    @After
    fun close() {
        controller.destroy()
    }

    /**
     * Null when no fragment has the tag or it has no view yet, which is how the tests check that a
     * dialog is absent.
     */
    private fun dialogTexts(page: VipPackageActivity, tag: String) =
        page.supportFragmentManager.findFragmentByTag(tag)?.view?.let { shownTexts(it) }

    @Test
    fun failedPaymentOffersDiscountOnceAndPaidResultReturns201() {
        login("20001")
        val (page, rv) = openPage()
        // Each card shows name, price, unit and original price in turn. Only the last card adds
        // the "最多人买" tag.
        assertEquals(listOf("月度会员", "18", "元", "原价：￥30", "年度会员", "68", "元", "原价：￥198",
            "永久会员", "128", "元/永久", "原价：￥398", "最多人买"), shownTexts(rv))
        // The third card (type 4, 128) starts selected, which is why the first order below is for
        // it.
        assertTrue(rv.getChildAt(2).findViewById<View>(R.id.bg).isSelected)
        // The original price is struck through.
        assertTrue(rv.getChildAt(0).findViewById<TextView>(R.id.tv_originPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertNotNull(page.findViewById<View>(R.id.tv_pay).animation)

        page.findViewById<View>(R.id.ll_alipay).performClick()
        assertTrue(page.findViewById<View>(R.id.img_alipay).isSelected)
        assertFalse(page.findViewById<View>(R.id.img_wechatPay).isSelected)
        page.findViewById<View>(R.id.tv_pay).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "未安装支付宝" }
        // Alipay with the preselected card: pay way 1, type 4, 128.0. The order is placed even
        // though the app is absent.
        nextOrder("20001").let { assertEquals(listOf(1, 4, 128.0), listOf(it.payWay, it.packageType, it.amount)) }

        // WeChat, month package: the order is made and the request goes to the (absent) WeChat app.
        page.findViewById<View>(R.id.ll_wechatPay).performClick()
        rv.getChildAt(0).performClick()
        page.findViewById<View>(R.id.tv_pay).performClick()
        // WeChat with the first card: pay way 0, type 1, 18.0.
        nextOrder("20001").let { assertEquals(listOf(0, 1, 18.0), listOf(it.payWay, it.packageType, it.amount)) }

        // A code of -2 counts as a failed payment, which shows the toast and the one-time discount
        // dialog.
        EventBus.getDefault().post(EB_PayResult(-2))
        awaitMain { dialogTexts(page, "VipDiscountDialog") != null }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogTexts(page, "VipDiscountDialog")!!.containsAll(listOf("月度会员 原价￥18", "￥15")))
        page.supportFragmentManager.findFragmentByTag("VipDiscountDialog")!!.requireView()
            .findViewById<View>(R.id.tv_confirm).performClick()
        // Accepting stores discount type 2 with a timestamp from the last minute, and places a new
        // order at the discounted 15.0.
        assertEquals(2, SharePreferenceUtils.getDiscountType(page))
        assertTrue(System.currentTimeMillis() - SharePreferenceUtils.getDiscountTime(page) < 60_000)
        assertEquals(15.0, nextOrder("20001").amount, 0.0)
        // The card's price is refreshed to the discount.
        awaitMain { "15" in shownTexts(rv) }

        // Another failure the same day: no second discount offer.
        ShadowToast.reset()
        EventBus.getDefault().post(EB_PayResult(-2))
        awaitMain { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertNull(dialogTexts(page, "VipDiscountDialog"))

        // Only a test posts a paid result: the user is re-read from the server (still not VIP) and 201 returned.
        EventBus.getDefault().post(EB_PayResult(0))
        awaitMain { page.isFinishing }
        assertEquals(201, shadowOf(page).resultCode)
        assertEquals("13900020001", MyApplication.getUserInfo().phoneNo)
        assertFalse(MyApplication.getUserInfo().isVip)
    }

    @Test
    fun visitorLogsInBeforePayingAndLeavingShowsRetentionOnce() {
        val (page, rv) = openPage()
        page.findViewById<View>(R.id.tv_toVipProtocol).performClick()
        shadowOf(page).nextStartedActivity.let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            // The protocol link opens WebViewActivity with type 2.
            assertEquals(2, it.getIntExtra("type", -1))
        }

        page.findViewById<View>(R.id.tv_pay).performClick()
        assertEquals("你还暂未登录", ShadowToast.getTextOfLatestToast())
        // Paying while logged out starts LoginActivity for a result.
        val loginRequest = shadowOf(page).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, loginRequest.intent.component?.className)
        // Back from a successful login: the purchase goes on for the new user.
        login("20002")
        // The user is logged in before code 200 arrives, so the resumed purchase makes an order
        // for 20002.
        shadowOf(page).receiveResult(loginRequest.intent, 200, null)
        nextOrder("20002")

        // An empty UserInfo logs the user out before leaving.
        MyApplication.setUserInfo(UserInfo())
        page.findViewById<View>(R.id.view_close).performClick()
        awaitMain { dialogTexts(page, "VipRetentionDialog") != null }
        assertTrue("永久会员仅需￥128" in dialogTexts(page, "VipRetentionDialog")!!)
        assertFalse(page.isFinishing)
        page.supportFragmentManager.findFragmentByTag("VipRetentionDialog")!!.requireView()
            .findViewById<View>(R.id.tv_close).performClick()
        // Closing from the retention dialog finishes the page with 201, like an unpaid exit
        // elsewhere.
        assertTrue(page.isFinishing)
        assertEquals(201, shadowOf(page).resultCode)

        // A price under 1 shows one leading zero.
        (rv.adapter as VipPackageAdapter).setVipPackages(listOf(VipPackageInfo().apply { type = 1; todayPrice = 0.5; originalPrice = 0.8 }))
        awaitMain { shownTexts(rv).containsAll(listOf("0.5", "原价：￥0.8")) }
    }
}
