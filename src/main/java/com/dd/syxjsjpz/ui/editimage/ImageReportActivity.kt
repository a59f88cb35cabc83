/*
 * Lets the user pick a gallery image, type a report, and save both as one picture in the gallery.
 * The picked image is decoded whole into the photo field and shown. Save refuses until a photo
 * exists; then compose lays the text out under the photo and BitmapUtils writes the result. On
 * success the activity returns RESULT_OK and closes; on failure the screen stays open for another
 * try.
 */
package com.dd.syxjsjpz.ui.editimage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.utils.ToastUtil
import f.s.a.e.BitmapUtils

/**
 * The report tab: a photo from the gallery with a report text under it, saved to the gallery as
 * one image.
 */
class ImageReportActivity : AppCompatActivity() {
    private var photo: Bitmap? = null
    private lateinit var image: ImageView
    private lateinit var text: EditText

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; a cancelled pick gives a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // If the stream cannot be opened, photo becomes null and save keeps asking for a photo.
        photo = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        image.setImageBitmap(photo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_report)
        image = findViewById(R.id.report_image)
        text = findViewById(R.id.report_text)
        findViewById<View>(R.id.report_back).setOnClickListener { finish() }
        findViewById<View>(R.id.report_pick).setOnClickListener { pickImage.launch("image/*") }
        findViewById<View>(R.id.report_save).setOnClickListener { save() }
    }

    private fun save() {
        val p = photo
        if (p == null) {
            ToastUtil.showToast(this, "请先选择照片")
            return
        }
        // The current time in the name gives each save its own file name.
        val path = BitmapUtils.saveBitmapToGallery(this, "report_${System.currentTimeMillis()}.jpg", compose(p, text.text.toString()))
        ToastUtil.showToast(this, if (path != null) "保存成功" else "保存失败")
        if (path != null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** The photo with the text drawn on a white band below it. */
    private fun compose(photo: Bitmap, report: String): Bitmap {
        // Sizes scale with the photo width; a 1080-pixel-wide photo gets a padding of 36 and a
        // text size of about 49.1.
        val w = photo.width
        val pad = w / 30
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = w / 22f
        }
        // Text wraps to the photo width less both side paddings, with line spacing 1.2.
        @Suppress("DEPRECATION")
        val layout = StaticLayout(report, paint, w - 2 * pad, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false)
        // The height adds the text block plus one padding above and one below it; a 1080x1440
        // photo with a 200-pixel text block gives 1080x1712.
        val result = Bitmap.createBitmap(w, photo.height + layout.height + 2 * pad, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(photo, 0f, 0f, null)
        // Moves the origin one padding in from the left and one padding below the photo, because
        // the layout draws from its own top-left corner.
        canvas.translate(pad.toFloat(), (photo.height + pad).toFloat())
        layout.draw(canvas)
        return result
    }
}
