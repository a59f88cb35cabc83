/*
 * Runs the first-start guide: a MainActivity with no recorded app start starts GuideActivity, and
 * firstRunGuide builds that activity from the intent. The first test pages forward and recreates
 * the guide, checking that the restored GuideImgFragments still show their drawables. It then goes
 * from the guide to the VIP page and through its retention dialog to the camera. The second test
 * jumps to the last page and skips. It checks that starting the camera logs a full-screen ad call
 * under the ADPlayerUtils tag and starts no other screen. Both tests destroy the controllers they
 * build last.
 */
package com.dd.syxjsjpz

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dd.syxjsjpz.fragment.GuideImgFragment
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.mine.GuideActivity
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VipGuideTest {

    /** The guide as the first start opens it. */
    private fun firstRunGuide() = Robolectric.buildActivity(MainActivity::class.java).setup().get().let {
        Robolectric.buildActivity(GuideActivity::class.java, shadowOf(it).nextStartedActivity).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun guidePagesKeepTheirImagesAndOpenVipGoesOnToTheCamera() {
        // The VIP page loads from the server, so ServerApi must point at the running stub.
        TestServer.start()
        var guide = firstRunGuide()
        // Two continue taps move the pager forward before the guide is recreated.
        repeat(2) { guide.get().findViewById<View>(R.id.tv_continue).performClick() }
        idle()
        // recreate destroys and rebuilds the activity. The fragment manager then restores the
        // GuideImgFragments from saved state, and their drawables are checked next.
        guide = guide.recreate()
        idle()
        val images = guide.get().supportFragmentManager.fragments.filterIsInstance<GuideImgFragment>()
            .map { shadowOf((it.view as ImageView).drawable).createdFromResId }
        assertEquals(setOf(R.drawable.ic_guide_two, R.drawable.ic_guide_three), images.toSet())

        val continueButton = guide.get().findViewById<View>(R.id.tv_continue)
        continueButton.performClick()
        idle()
        // After one more tap the continue button is GONE, leaving the open-VIP button to act on.
        assertEquals(View.GONE, continueButton.visibility)
        guide.get().findViewById<View>(R.id.tv_open_vip).performClick()
        val vipIntent = shadowOf(guide.get()).nextStartedActivity
        assertEquals(VipPackageActivity::class.java.name, vipIntent.component?.className)
        // The guide passes isGuide = true to the VIP page and finishes itself.
        assertTrue(vipIntent.getBooleanExtra("isGuide", false) && guide.get().isFinishing)

        // Leaving the VIP page unpaid (retention dialog, then close) goes on to the camera.
        val vipPage = Robolectric.buildActivity(VipPackageActivity::class.java, vipIntent).setup()
        val vip = vipPage.get()
        // Closing an unpaid VIP page does not finish it at once; it shows the VipRetentionDialog.
        vip.findViewById<View>(R.id.view_close).performClick()
        idle()
        vip.supportFragmentManager.findFragmentByTag("VipRetentionDialog")!!.requireView()
            .findViewById<View>(R.id.tv_close).performClick()
        assertEquals(RecordedActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)
        assertTrue(vip.isFinishing)
        vipPage.destroy()
    }

    @Test
    fun skipOpensTheCameraWhoseStartShowsNoAd() {
        val guide = firstRunGuide().get()
        // Jumps straight to page 3 instead of tapping continue.
        guide.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        idle()
        guide.findViewById<View>(R.id.tv_skip).performClick()
        val camera = shadowOf(guide).nextStartedActivity
        assertEquals(RecordedActivity::class.java.name, camera.component?.className)
        assertTrue(guide.isFinishing)

        val recorded = Robolectric.buildActivity(RecordedActivity::class.java, camera).setup()
        // ShadowLog keeps this test's log lines; at least one ADPlayerUtils message must start
        // with showInnerFullAd.
        assertTrue(ShadowLog.getLogsForTag("ADPlayerUtils").any { it.msg.startsWith("showInnerFullAd") })
        // Null: the camera's start must not open an ad screen or any other activity.
        assertEquals(null, shadowOf(recorded.get()).nextStartedActivity)
        recorded.destroy()
    }
}
