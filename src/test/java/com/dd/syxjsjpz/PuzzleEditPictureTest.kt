/*
 * Drives the photo-editing flow end to end under Robolectric, with native graphics on a fixed
 * 360x640 dp screen. editorFromCamera grants all-files access, feeds a picked photo back to
 * RecordedActivity, and waits for the editor it opens to load the image. The tests then apply a
 * filter and a watermark and check pixels of the saved file, or check that VIP templates are gated
 * before saving or editing. The class registers itself on EventBus only around a save, to record
 * posted Int events. Every camera controller is kept so that After can destroy it.
 */
package com.dd.syxjsjpz

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dd.syxjsjpz.bean.SystemConfigInfo
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.dialog.FilterDialog
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.editimage.EditLocalPictureActivity
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.JsonParser
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PuzzleEditPictureTest {
    /**
     * Filled only while this instance is registered on EventBus, between register and unregister
     * in the save test.
     */
    private val events = ArrayList<Any>()
    /**
     * Controllers are kept rather than activities, because destroy is called on the controller
     * after each test.
     */
    private val cameras = ArrayList<org.robolectric.android.controller.ActivityController<RecordedActivity>>()

    /** The camera stays registered on EventBus until destroyed. */
    @org.junit.After
    fun destroyCameras() = cameras.forEach { it.destroy() }

    @Subscribe
    fun onEvent(e: Int?) {
        // The !! fails the test if a null Int is posted while this instance is registered.
        events += e!!
    }

    /** The camera's gallery button, the picked photo handed back, and the editor it opens. */
    private fun editorFromCamera(photo: File): EditLocalPictureActivity {
        val app = RuntimeEnvironment.getApplication()
        // the gallery button asks for all-files access (Environment.isExternalStorageManager)
        ShadowEnvironment.addExternalDir("external")
        // Granting MANAGE_EXTERNAL_STORAGE to the app's uid and package through the AppOps shadow
        // is what lets the gallery button's access check pass.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Added to cameras before setup, so After destroys it even if setup or a later assertion
        // fails.
        val camera = Robolectric.buildActivity(RecordedActivity::class.java).also { cameras += it }.setup().get()
        camera.findViewById<TextView>(R.id.tv_galley).performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The fake reply carries the picked file as its data URI, matched to the earlier pick
        // request by its intent.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val edit = shadowOf(camera).nextStartedActivity
        assertEquals(EditLocalPictureActivity::class.java.name, edit.component?.className)
        // The editor is built from the very intent the camera started, so it receives the same
        // data and extras.
        val editor = Robolectric.buildActivity(EditLocalPictureActivity::class.java, edit).setup().get()
        val img = editor.findViewById<android.widget.ImageView>(R.id.img_picture)
        // The image loads asynchronously. The loop polls for up to 10 s, sleeping 20 ms and
        // calling idleMain between checks, and the assertion below fails if no drawable arrives.
        val end = System.currentTimeMillis() + 10_000
        while (img.drawable == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idleMain()
        }
        assertNotNull(img.drawable)
        return editor
    }

    private fun centre(view: android.view.View): Int {
        // Renders the view into an offscreen bitmap of its own size and samples the middle pixel;
        // the view must be laid out, since createBitmap rejects a zero width or height.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(b))
        return b.getPixel(view.width / 2, view.height / 2)
    }

    /** Red through filter 3 (0.3 R + 0.6 G + 0.1 B): grey 76, give or take rounding and JPEG. */
    private fun assertGrey(c: Int) =
        assertTrue(Integer.toHexString(c), listOf(Color.red(c), Color.green(c), Color.blue(c)).all { it in 70..84 })

    @Test
    fun editAPictureFromTheGallery() {
        // Saved pictures land in the parent folder of a Constants.getPath result, and the "x" name
        // only serves to reach that folder.
        val gallery = File(Constants.getPath("", "x")).parentFile!!
        val editor = editorFromCamera(FakeMediaStore.photo("edit.png", Color.RED))
        val img = editor.findViewById<android.widget.ImageView>(R.id.img_picture)
        // Before any filter, the centre pixel must be exactly the source red.
        assertEquals(Color.RED, centre(img))

        editor.findViewById<android.view.View>(R.id.ll_filter).performClick()
        idleMain()
        val dialog = editor.supportFragmentManager.findFragmentByTag("FilterDialog") as FilterDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_filter)
        // The dialog's list has no size on its own, so it is measured and laid out by hand, wide
        // enough that position 3 is bound and has a view holder.
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        assertEquals(11, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // grey
        assertGrey(centre(img))

        editor.findViewById<android.view.View>(R.id.ll_watermark).performClick()
        idleMain()
        val watermark = editor.findViewById<com.dd.syxjsjpz.widget.TemplateView>(R.id.tmv_watermark)
        assertTrue(watermark.isOpenedForDialog)
        val save = editor.findViewById<android.view.View>(R.id.tv_save)
        // While the watermark chooser is open, a save click only closes it, so the activity must
        // not finish yet.
        save.performClick() // closes the chooser first
        assertFalse(watermark.isOpenedForDialog)
        assertFalse(editor.isFinishing)

        // Registering only around the real save means events holds exactly what that one click
        // posts.
        EventBus.getDefault().register(this)
        save.performClick()
        EventBus.getDefault().unregister(this)
        assertEquals(listOf(200), events)
        assertTrue(editor.isFinishing)
        // single fails unless exactly one daka_ file exists, so a missing save or a double save is
        // caught.
        val saved = gallery.listFiles()!!.single { it.name.startsWith("daka_") }
        val bmp = android.graphics.BitmapFactory.decodeFile(saved.path)
        // The saved image is as wide as the photo container, so view coordinates map directly onto
        // bitmap pixels.
        assertEquals(editor.findViewById<android.view.View>(R.id.fl_photoParent).width, bmp.width)
        assertGrey(bmp.getPixel(bmp.width / 2, bmp.height / 2))
        // with the watermark's blue title bar
        val bar = watermark.watermark!!.let { bmp.getPixel(it.right - 12, it.top + 12) }
        assertTrue(Integer.toHexString(bar), Color.blue(bar) > 180 && Color.red(bar) < 90)
    }

    @Test
    fun aVipWatermarkAsksForVipInsteadOfSaving() {
        val editor = editorFromCamera(FakeMediaStore.photo("vip.png", Color.RED))
        // Posting the template directly makes the editor's TemplateView take it without opening
        // the chooser; the next line checks that it is one isVipTemplate flags.
        EventBus.getDefault().post(DataUtils.newTemplate(2, 2)) // as the template editor sends it
        assertTrue(DataUtils.isVipTemplate(editor.findViewById<com.dd.syxjsjpz.widget.TemplateView>(R.id.tmv_watermark).watermarkId))
        // Save must show VipDialog instead of writing a file, so the activity stays open and no
        // daka_ file appears.
        editor.findViewById<android.view.View>(R.id.tv_save).performClick()
        idleMain()
        assertNotNull(editor.supportFragmentManager.findFragmentByTag("VipDialog"))
        assertFalse(editor.isFinishing)
        assertTrue(File(Constants.getPath("", "x")).parentFile!!.listFiles()!!.none { it.name.startsWith("daka_") })
    }

    @Test
    fun editingAVipTemplateGoesThroughTheVipGate() {
        val editor = editorFromCamera(FakeMediaStore.photo("gate.png", Color.RED))
        editor.findViewById<View>(R.id.ll_watermark).performClick()
        idleMain()
        val pager = editor.findViewById<ViewPager>(R.id.template_chooser_pager)
        val grid = (pager.getChildAt(0) as ViewGroup).findViewById<RecyclerView>(R.id.rv_previewGrid)
        // Tapping the preview of item 2 comes first, and that item's tv_edit button is then found
        // in the same view holder.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_preview).performClick()
        idleMain()
        val edit = grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_edit)
        edit.performClick()
        // Without VIP status, the edit button opens VipPackageActivity instead of the template
        // editor.
        assertEquals(VipPackageActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)
        // the gate lets everyone through in free mode
        SharePreferenceUtils.saveSystemConfigInfo(editor, JsonParser.fromJson("""{"free":true}""", SystemConfigInfo::class.java))
        edit.performClick()
        assertEquals(203L, shadowOf(editor).nextStartedActivity.getParcelableExtra<TemplateWatermark>("watermark_id")!!.id)
    }
}
