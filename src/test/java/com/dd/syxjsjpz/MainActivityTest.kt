/*
 * Checks MainActivity's start-up branch under Robolectric. With no saved app-start flag it
 * launches GuideActivity. Once the flag is saved it launches nothing and shows its gallery labels.
 * The top-level shownTexts helper gathers the visible text of a view tree for such assertions.
 */
package com.dd.syxjsjpz

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dd.syxjsjpz.ui.mine.GuideActivity
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun firstRunOpensTheGuide() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // nextStartedActivity pops the first intent the activity started, and with fresh
        // preferences that must be the guide.
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun laterStartShowsTheTemplateGallery() {
        // Saved before buildActivity, since the flag decides the branch taken during setup;
        // Robolectric resets preferences between tests, so only this test sees it.
        SharePreferenceUtils.saveAppStart(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        val texts = shownTexts(activity.window.decorView)
        // The collected list is the failure message, so a missing label shows everything that was
        // found; only containment is checked, not order.
        assertTrue(texts.toString(), texts.containsAll(listOf("水印", "拼图") + ConstantsPool.TEMPLATE_TYPE_NAME_LIST))
    }
}

/** The texts of every shown TextView under [view], in layout order ([onScreen]: only those inside the screen). */
fun shownTexts(view: View, onScreen: Boolean = false): List<String> = when {
    // A hidden view prunes its whole subtree. getGlobalVisibleRect is false when no part is on
    // screen, so onScreen also drops off-screen views. Here && binds tighter than ||.
    !view.isShown || onScreen && !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited by index, depth first, so the result follows child order.
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it), onScreen) }
    else -> emptyList()
}
