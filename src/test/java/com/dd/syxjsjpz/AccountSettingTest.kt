/*
 * Robolectric tests of SettingActivity and PersonalCenterActivity. They cover the camera switches
 * saved in preferences, the official-watermark switch that only VIP users can turn off, logout,
 * and account cancellation on the stub server. Each helper builds a fresh activity. personalCentre
 * installs the given user on MyApplication before building, so the screen shows that user.
 */
package com.dd.syxjsjpz

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.server.StubServer
import com.dd.syxjsjpz.ui.mine.PersonalCenterActivity
import com.dd.syxjsjpz.ui.mine.SettingActivity
import com.dd.syxjsjpz.utils.SharePreferenceUtils as Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Settings and the personal centre. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    private fun SettingActivity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun switchesAreSavedForTheCamera() {
        val a = settings()
        // Vibrate starts off.
        assertFalse(a.findViewById<View>(R.id.img_vibrate).isSelected)
        // Taps save-original, vibrate, sound and guide line once each. Sound ends up false, so its
        // default was on.
        listOf(R.id.v_saveOld, R.id.v_vibrate, R.id.v_sound, R.id.v_guideLine).forEach { a.tap(it) }
        assertTrue(Prefs.getKeepOriginStatus(app) && Prefs.getTakePhotoVibrate(app) && Prefs.getReferenceLineStatus(app))
        assertFalse(Prefs.getTakePhotoSound(app))
        val again = settings()
        // A second settings screen reads the saved switch values back.
        assertTrue(again.findViewById<View>(R.id.img_vibrate).isSelected)
        assertFalse(again.findViewById<View>(R.id.img_sound).isSelected)
    }

    @Test
    fun officialWatermarkSwitchIsForVipOnly() {
        val a = settings()
        // A non-VIP user tapping the switch gets VipDialog, once the looper has run.
        a.tap(R.id.v_official)
        ShadowLooper.idleMainLooper()
        assertNotNull(a.supportFragmentManager.findFragmentByTag("VipDialog") as VipDialog?)
        // The switch stays on and the saved value stays true.
        assertTrue(a.findViewById<View>(R.id.img_official).isSelected)
        assertTrue(Prefs.getOfficialWatermarkStatus(app))

        // memberStatus "1" makes the user a VIP, who can turn the mark off.
        MyApplication.setUserInfo(UserInfo(userId = "1", memberStatus = "1", guestStatus = 2))
        val vip = settings()
        vip.tap(R.id.v_official)
        assertFalse(vip.findViewById<View>(R.id.img_official).isSelected)
        assertFalse(Prefs.getOfficialWatermarkStatus(app))
    }

    /**
     * The user is set before the build, so the activity reads it during setup.
     */
    private fun personalCentre(user: UserInfo) = MyApplication.setUserInfo(user).let {
        Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
    }

    @Test
    fun personalCentreLogsOut() {
        val a = personalCentre(UserInfo(userId = "5", guestStatus = 3, phoneNo = "13612345678"))
        // The phone number is shown masked in the middle.
        assertEquals("136****5678", a.findViewById<TextView>(R.id.tv_userName).text.toString())
        a.findViewById<View>(R.id.v_log_out).performClick()
        assertTrue(a.isFinishing)
        // Logout restores a visitor both in memory and in preferences.
        assertTrue(MyApplication.getUserInfo().isVisitor)
        assertTrue(Prefs.getUserInfo(app)!!.isVisitor)
    }

    @Test
    fun personalCentreCancelsTheAccountOnTheServer() {
        val stub = TestServer.start()
        // Registers the same user on the stub, so the server knows the account to delete.
        stub.users["c1"] = StubServer.User().apply { userId = "c1"; phoneNo = "13700001111" }
        val a = personalCentre(UserInfo(userId = "c1", guestStatus = 2, phoneNo = "13700001111"))
        // Opens the confirmation dialog; its positive button, tapped next, sends the request.
        a.findViewById<View>(R.id.v_cancel_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { a.isFinishing }
        // The stub no longer holds the user.
        assertNull(stub.users["c1"])
        assertTrue(MyApplication.getUserInfo().isVisitor)

        // Unknown to the server: the account stays.
        val b = personalCentre(UserInfo(userId = "gone", guestStatus = 2))
        b.findViewById<View>(R.id.v_cancel_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "用户不存在，请先登录" }
        // When the server rejects the cancellation, the screen stays open.
        assertFalse(b.isFinishing)
        // The local user id is kept.
        assertEquals("gone", MyApplication.getUserId())
    }
}
