/*
 * Covers watermark templates: the camera's chooser, the template editor, time and place rows, and
 * MainActivity's gallery tab. FakeGeocoder replaces Geocoder in the two location tests, so place
 * lookups give fixed results. tap dispatches real touch events from the root view, so whatever
 * lies on top at that point gets them. select taps a preview, and editIntent returns the next
 * started activity only if it is the editor. Minute ticks are checked by counting registered
 * receivers, and dialogs are found through ShadowDialog.getLatestDialog.
 */
package com.dd.syxjsjpz

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.editwater.TemplateEditActivity
import com.dd.syxjsjpz.ui.editwater.TemplateEditAttrActivity
import com.dd.syxjsjpz.ui.mine.MineActivity
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.LocationUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Stands in for the device geocoder: two places in one district, found by name with one in another city. */
@Implements(Geocoder::class)
class FakeGeocoder {
    /**
     * By default a place is in 广东省/深圳市/南山区. Its address line joins province, city, district and
     * name with no separators.
     */
    private fun place(name: String, province: String = "广东省", city: String = "深圳市", district: String = "南山区") = Address(Locale.CHINA).apply {
        countryName = "中国"; adminArea = province; locality = city; subLocality = district; featureName = name
        setAddressLine(0, "$province$city$district$name")
    }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int) = listOf(place("科技园"), place("深圳湾公园"))

    @Implementation
    fun getFromLocationName(name: String, max: Int) =
        (getFromLocation(0.0, 0.0, max) + place("圆明园遗址", "北京市", "北京市", "海淀区")).filter { name in it.featureName }
}

@RunWith(RobolectricTestRunner::class)
class WatermarkTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun camera(intent: Intent? = null) = Robolectric.buildActivity(RecordedActivity::class.java, intent).setup().get()
    private fun texts(v: View) = shownTexts(v)
    /**
     * The view holder is null for positions that are not laid out, and the !! then fails the test.
     */
    private fun RecyclerView.at(pos: Int): View = findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * The decor view of the dialog shown last. window!! fails if it has no window.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView
    private fun <T : View> dialogFind(id: Int) = dialogView().findViewById<T>(id)

    /** Opens the camera's chooser; returns the camera and the grid of the "推荐" page. */
    private fun openChooser(): Pair<RecordedActivity, RecyclerView> {
        val cam = camera()
        cam.binding.tvWater.performClick()
        idle()
        val pager = cam.findViewById<ViewPager>(R.id.template_chooser_pager)
        // Takes the pager's first child as the "推荐" page and its preview grid.
        return cam to (pager.getChildAt(0) as ViewGroup).findViewById(R.id.rv_previewGrid)
    }

    /** A real tap at the middle of [v], dispatched from the top of its window. */
    private fun tap(v: View) {
        // Window coordinates, so events sent to the root view reach the top-most view at that
        // point, unlike performClick.
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val x = xy[0] + v.width / 2f
        val y = xy[1] + v.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        // Lets work posted by the click run before the test reads state.
        idle()
    }

    private fun select(grid: RecyclerView, pos: Int) = tap(grid.at(pos).findViewById(R.id.img_preview))

    private fun editIntent(cam: Activity): Intent? {
        val next = shadowOf(cam).nextStartedActivity
        // Null when nothing was started or the started activity is not the editor; the start is
        // consumed either way.
        return next?.takeIf { it.component?.className == TemplateEditActivity::class.java.name }
    }

    @Test
    fun chooserPagesPerTypeAndTheSelectedTemplateShows() {
        val (cam, grid) = openChooser()
        val tmv = cam.binding.tmvWatermark
        assertTrue(tmv.isOpenedForDialog())
        // One pager page per template type.
        assertEquals(ConstantsPool.TEMPLATE_TYPE_LIST.size, cam.findViewById<ViewPager>(R.id.template_chooser_pager).adapter!!.count)
        // initWatermark shows the first template
        assertEquals(201, tmv.getWatermarkId())
        val page = grid.parent as View
        assertTrue(texts(page).containsAll(ConstantsPool.TEMPLATE_TYPE_NAME_LIST))
        // the third of each type is VIP: tagged, and selectable
        assertEquals(View.VISIBLE, grid.at(2).findViewById<View>(R.id.img_vipTag).visibility)
        assertEquals(View.GONE, grid.at(1).findViewById<View>(R.id.img_vipTag).visibility)
        select(grid, 2)
        // On the first type, position 2 selects 203 just as position 0 gives 201.
        assertEquals(203, tmv.getWatermarkId())
        assertEquals("高级考勤", texts(tmv.getWatermark()!!)[0])
        // the tab row swaps the page to one type
        tap(page.findViewById<RecyclerView>(R.id.rv_tabList).at(3))
        assertEquals(listOf("时间地点", "日常记录", "美好时光"), (0..2).map { texts(grid.at(it).findViewById(R.id.tv_name))[0] })
        // the open chooser lies over the camera's own controls
        var shutter = false
        // Replaces the shutter's listener to record whether a tap gets through.
        cam.binding.imgCamera.setOnClickListener { shutter = true }
        tap(cam.binding.imgCamera)
        // The open chooser takes the tap, so the shutter never fires.
        assertFalse(shutter)
        tap(cam.findViewById(R.id.template_chooser_close))
        assertFalse(tmv.isOpenedForDialog())
    }

    @Test
    fun editOpensTheEditorForFreeTemplatesOrVipUsersOnly() {
        val (cam, grid) = openChooser()
        select(grid, 1)
        grid.at(1).findViewById<View>(R.id.tv_edit).performClick()
        // The editor receives the selected template 202 as a parcelable under "watermark_id".
        assertEquals(202L, editIntent(cam)!!.getParcelableExtra<TemplateWatermark>("watermark_id")!!.id)
        // a VIP template for a user who is not VIP goes to the camera's VIP gate
        select(grid, 2)
        grid.at(2).findViewById<View>(R.id.tv_edit).performClick()
        idle()
        // Null: for a non-VIP user the VIP template's edit button starts no editor.
        assertEquals(null, editIntent(cam))
        // With memberStatus "1" the same click opens the editor for 203.
        MyApplication.setUserInfo(UserInfo(memberStatus = "1"))
        grid.at(2).findViewById<View>(R.id.tv_edit).performClick()
        assertEquals(203L, editIntent(cam)!!.getParcelableExtra<TemplateWatermark>("watermark_id")!!.id)
        // "时间地点" (401) has no editor
        tap((grid.parent as View).findViewById<RecyclerView>(R.id.rv_tabList).at(3))
        select(grid, 0)
        // The first template of tab 3 has its edit button GONE.
        assertEquals(View.GONE, grid.at(0).findViewById<View>(R.id.tv_edit).visibility)
    }

    @Test
    fun minuteTicksStopWhileTheCameraIsPaused() {
        val controller = Robolectric.buildActivity(RecordedActivity::class.java).setup()
        controller.get().binding.tvWater.performClick()
        // Counts the application's receivers whose filter handles ACTION_TIME_TICK.
        fun ticks() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) }
        assertEquals(1, ticks())
        controller.pause()
        // Pausing the camera unregisters the tick receiver.
        assertEquals(0, ticks())
        controller.resume().windowFocusChanged(true)
        // Resuming together with window focus registers exactly one receiver again.
        assertEquals(1, ticks())
    }

    @Test
    fun editedRowsReachTheCamera() {
        val (cam, grid) = openChooser()
        select(grid, 1)
        grid.at(1).findViewById<View>(R.id.tv_edit).performClick()
        val edit = Robolectric.buildActivity(TemplateEditActivity::class.java, editIntent(cam)).setup().get()
        idle()
        val rows = edit.findViewById<RecyclerView>(R.id.rv_attrList)
        // Skips the first four texts. The last two rows start out with no value.
        assertEquals(listOf("姓名", "未填写", "客户", "未填写"), texts(rows).drop(4))
        // The value column must be laid out with a width.
        assertTrue(rows.at(2).findViewById<View>(R.id.tv_value).width > 0)
        rows.at(2).performClick()
        val attrIntent = shadowOf(edit).nextStartedActivity
        val attr = Robolectric.buildActivity(TemplateEditAttrActivity::class.java, attrIntent).setup().get()
        attr.findViewById<EditText>(R.id.et_input).setText("张三")
        attr.findViewById<View>(R.id.tv_confirm).performClick()
        // Hands the attribute screen's result to the editor, as Android would on finishing.
        shadowOf(edit).receiveResult(attrIntent, shadowOf(attr).resultCode, shadowOf(attr).resultIntent)
        idle()
        // The switch on row 3 hides that row's value.
        rows.at(3).findViewById<View>(R.id.img_switch).performClick()
        idle()
        assertEquals(listOf("姓名", "张三", "客户", "已隐藏"), texts(rows).drop(4))
        val preview = texts(edit.window.decorView)
        // The preview in the editor's window shows the name and no line starting "客户：".
        assertTrue(preview.toString(), "姓名：张三" in preview && preview.none { it.startsWith("客户：") })
        edit.findViewById<View>(R.id.img_back).performClick()
        val shown = texts(cam.binding.tmvWatermark.getWatermark()!!)
        // The camera's watermark must match the edited preview after back.
        assertTrue(shown.toString(), "姓名：张三" in shown && shown.none { it.startsWith("客户：") })
    }

    @Test
    fun timeRowIsForVipThenSetsTheFormatOrAnOwnTime() {
        // In this template row 0 is the time and row 1 the place.
        val intent = Intent(app, TemplateEditActivity::class.java).putExtra("watermark_id", DataUtils.newTemplate(4, 0))
        val controller = Robolectric.buildActivity(TemplateEditActivity::class.java, intent).setup()
        val edit = controller.get()
        // True while a TimeUpdatedReceiver is registered with the application.
        fun ticking() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver is TemplateEditActivity.TimeUpdatedReceiver }
        assertTrue(ticking())
        val rows = edit.findViewById<RecyclerView>(R.id.rv_attrList)
        rows.at(0).performClick()
        idle()
        // For a non-VIP user the time row opens the VipDialog.
        assertTrue(edit.supportFragmentManager.findFragmentByTag("VipDialog") != null)
        MyApplication.setUserInfo(UserInfo(memberStatus = "1"))
        rows.at(0).performClick()
        val formats = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks format item 3, whose preview matches the year-month-day pattern below.
        formats.listView.performItemClick(null, 3, 3)
        idle()
        fun previewTime() = texts(edit.window.decorView).first { it.startsWith("时间：") }
        assertTrue(previewTime(), Regex("时间：\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d").matches(previewTime()))
        rows.at(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 0, 2) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(8, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("时间：2024年01月02日 08:30", previewTime())
        // a minute tick keeps a time the user set
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle()
        // A minute tick leaves the time the user set unchanged.
        assertEquals("时间：2024年01月02日 08:30", previewTime())
        // so does a format chosen after it
        rows.at(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        idle()
        // Format 0 shows the same set time with dashes.
        assertEquals("时间：2024-01-02 08:30", previewTime())
        controller.destroy()
        // Destroying the editor unregisters its tick receiver.
        assertFalse(ticking())
    }

    @Test
    @Config(shadows = [FakeGeocoder::class])
    fun grantedLocationShowsThePlaceAndTheCitySearchChangesIt() {
        // Clears any location cached by earlier tests.
        LocationUtils.currentLocation = null
        val lm = app.getSystemService(LocationManager::class.java)
        // The GPS fix is set before the camera starts.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.54; longitude = 113.95; time = 1
        })
        val cam = camera()
        val tmv = cam.binding.tmvWatermark
        tmv.initWatermark()
        cam.binding.tvLocation.performClick()
        // The tip dialog must be confirmed before the permission request is made.
        dialogFind<View>(R.id.tv_tipConfirm).performClick()
        val request = shadowOf(cam).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Each 0 in the results array is PERMISSION_GRANTED.
        cam.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        // The geocoder answer arrives later on the main looper, so this waits for the place text.
        awaitMain { "地点：广东省/深圳市/南山区 科技园" in texts(tmv) }
        // nearby places; picking one makes it the place
        cam.binding.tvLocation.performClick()
        val list = dialogFind<RecyclerView>(R.id.rv_cityList)
        idle()
        // Item 1 is 深圳湾公园, FakeGeocoder's second nearby place.
        list.at(1).performClick()
        assertTrue(texts(tmv).toString(), "地点：广东省/深圳市/南山区 深圳湾公园" in texts(tmv))
        // the prefix row: a level is saved and posted
        tmv.showCitySearchDialog()
        dialogFind<View>(R.id.prefixBg).performClick()
        idle()
        val prefixes = dialogFind<RecyclerView>(R.id.rv_prefixList)
        (0 until prefixes.childCount).map { prefixes.getChildAt(it) }.first { texts(it) == listOf("深圳市/南山区") }.performClick()
        // Choosing "深圳市/南山区" saves prefix level 4 and drops the province from the place text.
        assertEquals(4, SharePreferenceUtils.getLocationPrefixLevel(app))
        assertTrue(texts(tmv).toString(), "地点：深圳市/南山区 深圳湾公园" in texts(tmv))
        // a place found in another city brings its own city and district
        tmv.showCitySearchDialog()
        // The IME search action runs the name search.
        dialogFind<EditText>(R.id.et_search).apply { setText("圆明园") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The list title changes to "搜索结果" when results arrive.
        awaitMain { dialogFind<TextView>(R.id.tv_nearTitle).text == "搜索结果" }
        idle()
        dialogFind<RecyclerView>(R.id.rv_cityList).at(0).performClick()
        // The found place brings its own city and district. The saved level 4 still leaves out the
        // province.
        assertTrue(texts(tmv).toString(), "地点：北京市/海淀区 圆明园遗址" in texts(tmv))
    }

    @Test
    @Config(shadows = [FakeGeocoder::class])
    fun placeRowSearchesByName() {
        LocationUtils.currentLocation = null
        val intent = Intent(app, TemplateEditActivity::class.java).putExtra("watermark_id", DataUtils.newTemplate(4, 0))
        val edit = Robolectric.buildActivity(TemplateEditActivity::class.java, intent).setup().get()
        val rows = edit.findViewById<RecyclerView>(R.id.rv_attrList)
        rows.at(1).performClick()
        val search = dialogFind<EditText>(R.id.et_search)
        search.setText("公园")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { dialogFind<TextView>(R.id.tv_nearTitle).text == "搜索结果" }
        val list = dialogFind<RecyclerView>(R.id.rv_cityList)
        idle()
        // A result shows the place name and its full address line.
        assertEquals(listOf("深圳湾公园", "广东省深圳市南山区深圳湾公园"), texts(list))
        list.at(0).performClick()
        idle()
        // Picking the result sets the editor's place row.
        assertEquals(listOf("地点", "广东省/深圳市/南山区 深圳湾公园"), texts(rows.at(1)))
    }

    @Test
    fun galleryTemplateOpensTheCameraWithIt() {
        // Records an app start so MainActivity shows its tabs instead of opening the guide.
        SharePreferenceUtils.saveAppStart(app, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<TabLayout>(R.id.template_tabs).getTabAt(2)!!.view.performClick()
        idle()
        val list = main.findViewById<RecyclerView>(R.id.rc_watermark)
        // Each card shows its name; the third also shows a "VIP" tag before its name.
        assertEquals(listOf("工程记录", "施工日志", "VIP", "质检巡查"), (0..2).flatMap { texts(list.at(it)) })
        list.at(2).findViewById<View>(R.id.cl_coverBg).performClick()
        val open = shadowOf(main).nextStartedActivity
        val cam = camera(open)
        // The third card opens the camera with template 303.
        assertEquals(303, cam.binding.tmvWatermark.getWatermarkId())
        assertEquals("质检巡查", texts(cam.binding.tmvWatermark.getWatermark()!!)[0])
        main.findViewById<View>(R.id.iv_toVip).performClick()
        // The top buttons open the VIP page and then the mine page.
        assertEquals(VipPackageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.iv_toMine).performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
