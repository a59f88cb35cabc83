/*
 * Follows a non-VIP user tapping the time row in the template editor. They see the VIP dialog, go
 * to the VIP page for a result, and get the ad-or-VIP dialog once the page comes back unpaid with
 * code 201. Dialogs are found by fragment tag after idling the main looper, and their contents are
 * compared through shownTexts.
 */
package com.dd.syxjsjpz

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.ui.editwater.TemplateEditActivity
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import com.dd.syxjsjpz.utils.DataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipGateTest {

    /**
     * Idles first, because a DialogFragment shows after posted work runs. The !! fails the test if
     * no fragment has the tag.
     */
    private fun dialog(activity: FragmentActivity, tag: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun timeEditOfNonVipGoesThroughVipDialogThenAdOrVip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity::class.java)
            .putExtra("watermark_id", DataUtils.newTemplate(2, 0))
        val edit = Robolectric.buildActivity(TemplateEditActivity::class.java, intent).setup().get()
        val rows = edit.findViewById<RecyclerView>(R.id.rv_attrList)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "时间" in shownTexts(it) }.performClick()

        val vipDialog = dialog(edit, "VipDialog")
        assertEquals(listOf("该功能为VIP专属功能", "开通VIP", "关闭"), shownTexts(vipDialog))
        vipDialog.findViewById<View>(R.id.tv_confirm).performClick()
        val vipPage = shadowOf(edit).nextStartedActivityForResult
        assertEquals(VipPackageActivity::class.java.name, vipPage.intent.component?.className)

        // Back from the VIP page unpaid: watch an ad or open VIP.
        shadowOf(edit).receiveResult(vipPage.intent, 201, null)
        val adOrVip = dialog(edit, "SeeAdOrVipDialog")
        assertEquals("「修改时间」为VIP功能", shownTexts(adOrVip)[0])
        adOrVip.findViewById<View>(R.id.tv_see_ad).performClick()
        assertEquals("暂无可观看的广告，请稍后再试", ShadowToast.getTextOfLatestToast())
        // Since no ad played, no VIP grant may be recorded.
        assertFalse(VipLauncher.hasVipGrantAmount())
        // No time dialog opened: the ad-or-VIP dialog is still the latest one shown.
        assertSame((edit.supportFragmentManager.findFragmentByTag("SeeAdOrVipDialog") as DialogFragment).dialog, ShadowDialog.getLatestDialog())
        adOrVip.findViewById<View>(R.id.tv_open_vip).performClick()
        // Here the VIP page is started with a plain startActivity, not for a result.
        assertEquals(VipPackageActivity::class.java.name, shadowOf(edit).nextStartedActivity.component?.className)
    }
}
