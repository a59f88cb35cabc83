package com.dd.syxjsjpz.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import java.io.File

object Utils {
    private const val AUTHORITY = "com.dd.syxjsjpz.fileprovider"
    /**
     * Counts up from 1000.
     */
    private var nextRequestCode = 1000

    /** A new request code on every call, clear of the fixed codes 200-202. */
    fun getRequestCode() = nextRequestCode++

    /** Transparent status bar with dark icons. */
    fun setActivityBarStyle(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    /** Asks the media scanner to add the file to the gallery. */
    fun notifyMediaToGallery(context: Context, file: File) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }

    fun shareVideo(activity: Activity, path: String?) = shareVideo(activity, fileUri(activity, path))

    fun shareVideo(activity: Activity, uri: Uri?) = share(activity, uri, "video/*")

    fun shareImage(activity: Activity, path: String?) = shareImage(activity, fileUri(activity, path))

    fun shareImage(activity: Activity, uri: Uri?) = share(activity, uri, "image/*")

    /**
     * The path must lie in a directory the provider with this authority exposes, or getUriForFile
     * throws IllegalArgumentException. A null path gives null, and share then does nothing.
     */
    private fun fileUri(context: Context, path: String?): Uri? =
        path?.let { FileProvider.getUriForFile(context, AUTHORITY, File(it)) }

    private fun share(activity: Activity, uri: Uri?, type: String) {
        if (uri == null) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }

    /** Draws the view, as laid out, into a new bitmap. */
    fun convertViewToBitmap(view: View): Bitmap {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
