/*
 * Covers the collage flow: choosing a format in MainActivity's puzzle tab, handing photos to
 * PuzzleActivity through PictureSelector's result listener, switching layouts, VIP gating and
 * saving. FakeMediaStore is a ContentProvider registered under MediaStore's authority. It turns
 * each insert into a DCIM file, indexed by the id it returns, so saved images can be read back
 * from disk. The tests follow one pattern: build an activity, act, call idleMain to run posted
 * main-looper work, then read pixels the view draws into an offscreen bitmap. The last test checks
 * the layout tables directly, with no activity.
 */
package com.dd.syxjsjpz

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import com.dd.syxjsjpz.ui.puzzle.Puzzle
import com.dd.syxjsjpz.ui.puzzle.PuzzleActivity
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.widget.puzzle.PuzzleView
import com.dd.syxjsjpz.widget.puzzle.layout.straight.StraightLayoutHelper
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Test stand-in for the system media provider: inserts become files under DCIM, DATA gives their path. */
class FakeMediaStore : ContentProvider() {
    /**
     * A file's position in this list is its row id. insert appends, so ids run 0, 1, 2 and
     * openFile and query look files up by that id.
     */
    private val files = ArrayList<File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Created on every insert, so saving works in each test's fresh sandbox.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        // The caller must pass DISPLAY_NAME; null values throw. Two inserts with the same name
        // point at the same file.
        files += File(dir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // For example, the first insert returns the given uri with /0 appended.
        return ContentUris.withAppendedId(uri, files.size - 1L)
    }
    /**
     * Opened with the mode parsed from the caller's string, so a write goes straight into the DCIM
     * file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt()], ParcelFileDescriptor.parseMode(mode))
    /**
     * Projection, selection and order are ignored. The cursor always has one row with the DATA
     * column holding the file's path.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(files[ContentUris.parseId(uri).toInt()].path)) }
    /**
     * Every uri reports image/jpeg, whatever was inserted.
     */
    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        /** Registers the stand-in; returns the gallery folder the saved images land in. */
        fun install(): File {
            // Registers under MediaStore.AUTHORITY, so resolver calls on media URIs reach this
            // provider.
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        }

        /** A solid-colour PNG file, as a photo in the gallery. */
        fun photo(name: String, color: Int, w: Int = 60): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            // With the default width of 60 this gives a 60x40 bitmap.
            val b = Bitmap.createBitmap(w, w * 2 / 3, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/**
 * Runs everything queued on the main looper, such as posts made by the picker callback or by
 * clicks.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PuzzleTest {

    private fun formats(): Pair<MainActivity, RecyclerView> {
        // Records an earlier app start first. In VipGuideTest, a MainActivity without this flag
        // opens the guide instead.
        SharePreferenceUtils.saveAppStart(RuntimeEnvironment.getApplication(), true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tv_tabPuzzle).performClick()
        idleMain()
        return main to main.findViewById(R.id.puzzle_format_list)
    }

    // Draws the whole view into a new bitmap on each call, so the pixel reflects the current
    // layout and selection.
    private fun pixel(view: PuzzleView, x: Int, y: Int): Int {
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(b))
        return b.getPixel(x, y)
    }

    private fun tap(view: PuzzleView, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** PuzzleActivity as started by [intent], with the photos of [colors] handed back as the picker would. */
    private fun collage(intent: android.content.Intent, vararg colors: Int): PuzzleActivity {
        // PictureSelector ignores an open within 600 ms of the last one; the clock restarts with each test
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1000L)
        val activity = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        // Setup must have opened the picker; the photos below answer it.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val photos = colors.mapIndexed { i, c -> FakeMediaStore.photo("p$i.png", c) }
        // No colours means the picker is cancelled. Otherwise there is one LocalMedia per photo,
        // in the order the colours were given.
        if (colors.isEmpty()) SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        else SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(photos.map { LocalMedia().apply { realPath = it.path } }))
        idleMain()
        return activity
    }

    @Test
    fun makeACollage() {
        val gallery = FakeMediaStore.install()
        val (main, list) = formats()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, intent.component?.className)
        val activity = collage(intent, Color.RED, Color.GREEN, Color.BLUE)

        val view = activity.findViewById<PuzzleView>(R.id.puzzle_view)
        val w = view.width
        // The view must be square, so w serves for both axes below.
        assertEquals(w, view.height)
        // rows: red on top, blue at the bottom, white lines between
        assertEquals(Color.RED, pixel(view, w / 2, w / 6))
        assertEquals(Color.BLUE, pixel(view, w / 2, w * 5 / 6))
        assertEquals(Color.WHITE, pixel(view, w / 2, w / 3))
        // Tapping the top piece selects it, which must draw a black edge 3 px below the view's
        // top.
        tap(view, w / 2f, w / 6f)
        assertEquals(Color.BLACK, pixel(view, w / 2, 3))

        val themes = activity.findViewById<RecyclerView>(R.id.puzzle_list)
        // A count of three photos gives three layouts to choose from.
        assertEquals(3, themes.adapter!!.itemCount)
        // The thumbnail must actually be laid out, not left at zero width.
        assertTrue(themes.getChildAt(1).findViewById<android.view.View>(R.id.puzzle_photo).width > 0)
        themes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // After layout 1, the red piece sits at the left (x = w/6) and the green one in the
        // middle, so the pieces now run as columns.
        assertEquals(Color.RED, pixel(view, w / 6, w / 2))
        assertEquals(Color.GREEN, pixel(view, w / 2, w / 2))

        activity.findViewById<android.view.View>(R.id.save).performClick()
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast())
        val saved = gallery.listFiles()!!.single { it.name.startsWith("puzzle_") }
        // The saved image keeps the view's own pixel width.
        assertEquals(w, android.graphics.BitmapFactory.decodeFile(saved.path).width)
        // and the copy in the app's own folder
        assertTrue(File(activity.getExternalFilesDir(null), "all").list()!!.contains(saved.name))
    }

    @Test
    fun vipFormatsAndLayoutsOpenTheVipPageForOthers() {
        val (main, list) = formats()
        // Clicks the first format that getAllStraightPuzzle marks as VIP, taking the list index as
        // the adapter position.
        list.findViewHolderForAdapterPosition(Puzzle.getAllStraightPuzzle().indexOfFirst { it.isVip })!!.itemView.performClick()
        assertEquals(VipPackageActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Opened directly, with no format extra, after the VIP page has been checked.
        val activity = collage(android.content.Intent(main, PuzzleActivity::class.java), Color.RED, Color.GREEN, Color.BLUE)
        val view = activity.findViewById<PuzzleView>(R.id.puzzle_view)
        // Layout position 2 is gated: clicking it starts the VIP page.
        activity.findViewById<RecyclerView>(R.id.puzzle_list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(VipPackageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The top-right area is still red, so the gated click did not change the layout.
        assertEquals(Color.RED, pixel(view, view.width * 3 / 4, view.width / 6)) // still rows, not the grid
    }

    @Test
    fun cancellingThePickerClosesTheScreen() {
        // With no colours, collage cancels the picker, and the screen must finish itself.
        val activity = collage(android.content.Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyPhotoCountHasRowsAndColumnsThatFillTheView() {
        // For every photo count from 2 to 9, the puzzles must include themes 0 and 1.
        for (n in 2..9) {
            assertTrue(Puzzle.getPuzzleByType(n).map { it.theme }.containsAll(listOf(0, 1)))
            StraightLayoutHelper.getAllThemeLayout(n).forEach { layout ->
                assertEquals(n, layout.areas.size)
                // Each layout has one area per photo, and the fractional areas' width times height
                // add up to 1 within 1e-4, the whole view.
                assertEquals(1f, layout.areas.sumOf { (it.width() * it.height()).toDouble() }.toFloat(), 1e-4f)
            }
        }
    }
}
