package f.s.a.e

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import com.dd.syxjsjpz.ui.puzzle.PuzzleShare
import com.dd.syxjsjpz.utils.OptionSuccess

import java.io.File
import java.io.FileOutputStream

/** Saving bitmaps as JPEG files and into the gallery. */
object BitmapUtils {

    /** Writes bitmap as a JPEG at path, creating the folders; false when it fails. */
    fun saveBitmap(path: String?, bitmap: Bitmap): Boolean {
        if (path == null) return false
        return try {
            // The mkdirs result is not checked. If the folder can't be made, opening the stream
            // throws and the result is false.
            File(path).parentFile?.mkdirs()
            // This yields compress's own result, so a failed encode also returns false. use closes
            // the stream on every path.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Saves bitmap into the gallery as fileName (PuzzleShare.pictureSave); its file path, or null. */
    fun saveBitmapToGallery(activity: Activity, fileName: String, bitmap: Bitmap): String? {
        var path: String? = null
        // path is set only if pictureSave calls back before it returns. A non-success result, or a
        // success without data, leaves null.
        PuzzleShare().pictureSave(activity, fileName, bitmap) { path = (it as? OptionSuccess)?.data?.path }
        return path
    }

    /** The file path behind a content or file uri, or null. */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // A file uri carries the path itself; no query is needed.
        if (uri.scheme == "file") return uri.path
        return try {
            // A null cursor, a cursor with no row, or a query that throws all give null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
