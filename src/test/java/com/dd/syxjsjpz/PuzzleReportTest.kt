/*
 * Drives the camera's wheel to open the report screen, then checks the two ways back from it,
 * under Robolectric with native graphics on a fixed 360x640 dp mdpi screen. reportFromCamera taps
 * the wheel and asserts that the camera started ImageReportActivity for a result. It then builds
 * that activity from the same intent. Each test works the report screen, and backOnPhotoTab hands
 * the report's result code and intent back to the camera, which must then be on tab 1. Every
 * camera controller is kept so the @After hook can destroy it. The save test installs
 * FakeMediaStore before saving, so the output lands in DCIM.
 */
package com.dd.syxjsjpz

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.editimage.ImageReportActivity
import com.dd.syxjsjpz.widget.MyWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PuzzleReportTest {
    /**
     * Filled by reportFromCamera. JUnit 4 makes a new instance for each test, so each test starts
     * with an empty list.
     */
    private val cameras = ArrayList<org.robolectric.android.controller.ActivityController<RecordedActivity>>()

    /** The camera stays registered on EventBus until destroyed. */
    @org.junit.After
    fun destroyCameras() = cameras.forEach { it.destroy() }

    /** The camera with the wheel's "汇报" tab tapped, and the report screen it opened for a result. */
    private fun reportFromCamera(): Triple<RecordedActivity, ShadowActivity.IntentForResult, ImageReportActivity> {
        val camera = Robolectric.buildActivity(RecordedActivity::class.java).also { cameras += it }.setup().get()
        val wheel = camera.findViewById<MyWheelView>(R.id.mwv_wheelView)
        // At mdpi the density is 1, so x lies 128 px right of the wheel's horizontal centre.
        val x = wheel.width / 2f + 2 * 64 * wheel.resources.displayMetrics.density // two items right of "拍照"
        // DOWN and UP share one point with no time between them, so the wheel sees a tap without
        // any movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        // This consumes the recorded start. Its intent is kept so backOnPhotoTab can route the
        // report's result to this same request.
        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(ImageReportActivity::class.java.name, started.intent.component?.className)
        // The report activity is built from the exact intent the camera sent, so it gets whatever
        // extras the camera put there.
        return Triple(camera, started, Robolectric.buildActivity(ImageReportActivity::class.java, started.intent).setup().get())
    }

    private fun backOnPhotoTab(camera: RecordedActivity, started: ShadowActivity.IntentForResult, report: Activity) {
        val result = shadowOf(report)
        // receiveResult is given the camera's original intent, so the camera's onActivityResult
        // gets the report's code and data, whether the report ended OK or CANCELED.
        shadowOf(camera).receiveResult(started.intent, result.resultCode, result.resultIntent)
        // Both the activity's selectTab and the wheel's private "selected" field, read by
        // reflection, must be 1. This catches a tab change that never moved the wheel, and the
        // reverse.
        assertEquals(1, camera.selectTab)
        assertEquals(1, org.robolectric.util.ReflectionHelpers.getField<Int>(camera.findViewById(R.id.mwv_wheelView), "selected"))
    }

    @Test
    fun reportSavesPhotoWithTextAndReturnsToThePhotoTab() {
        // Installed first, so the save's MediaStore insert goes to FakeMediaStore and the file
        // shows up in gallery.
        val gallery = FakeMediaStore.install()
        val (camera, started, report) = reportFromCamera()
        report.findViewById<android.view.View>(R.id.report_pick).performClick()
        // The pick button must ask for a result with ACTION_GET_CONTENT. That request is answered
        // below with a file Uri.
        val pick = shadowOf(report).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // photo makes the height w*2/3, so this is a 600x400 solid red PNG.
        val photo = FakeMediaStore.photo("report.png", Color.RED, 600)
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertNotNull(report.findViewById<ImageView>(R.id.report_image).drawable)
        report.findViewById<EditText>(R.id.report_text).setText("今日巡检完成")

        report.findViewById<android.view.View>(R.id.report_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
        // single fails if there is no file with the report_ prefix, or more than one.
        val saved = BitmapFactory.decodeFile(gallery.listFiles()!!.single { it.name.startsWith("report_") }.path)
        assertEquals(600, saved.width)
        // Same width as the photo but taller than its 400 px, so something was added below the
        // picture.
        assertTrue(saved.height > 400)
        val top = saved.getPixel(300, 200)
        assertTrue(Color.red(top) > 230 && Color.green(top) < 30) // JPEG: about red
        // Collects every pixel below row 400. It must hold both a bright-red-channel pixel and a
        // dark one, so the added strip is not one flat colour.
        val band = (0 until 600).flatMap { x -> (401 until saved.height).map { saved.getPixel(x, it) } }
        assertTrue(band.any { Color.red(it) > 240 } && band.any { Color.red(it) < 100 })
        backOnPhotoTab(camera, started, report)
    }

    @Test
    fun backWithoutSavingAlsoReturnsToThePhotoTab() {
        val (camera, started, report) = reportFromCamera()
        // Saving with no photo only toasts. The screen stays open, since the back button is what
        // finishes it.
        report.findViewById<android.view.View>(R.id.report_save).performClick()
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast())
        report.findViewById<android.view.View>(R.id.report_back).performClick()
        assertTrue(report.isFinishing)
        // The camera has to return to the photo tab on a cancelled result too, not only after a
        // save.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(report).resultCode)
        backOnPhotoTab(camera, started, report)
    }
}
