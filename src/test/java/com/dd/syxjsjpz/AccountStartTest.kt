/*
 * Checks application start-up against the stub server. Screen size is recorded, a visitor user is
 * the default, and the config is fetched and saved. Running onCreate again loads a user stored in
 * preferences.
 */
package com.dd.syxjsjpz

import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountStartTest {
    companion object {
        // Before the application starts, so its config request reaches the stub.
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    @Test
    fun startFetchesConfigAndLoadsStoredUser() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertTrue(Constants.screenWidth > 0 && Constants.screenHeight > 0)
        assertTrue(MyApplication.getUserInfo().isVisitor)
        // The config request is asynchronous, so this waits until the stored config shows the
        // stub's values.
        awaitMain { SharePreferenceUtils.getSystemConfigInfo(app).signMemStatus == 1 }
        assertEquals("客服电话_4008001234", SharePreferenceUtils.getSystemConfigInfo(app).telNumber)

        SharePreferenceUtils.saveUserInfo(app, UserInfo(userId = "7", guestStatus = 2, phoneNo = "13812345678"))
        // Runs the application's start-up again by hand, so it reads the user just saved.
        app.onCreate()
        assertEquals("7", MyApplication.getUserId())
    }
}
