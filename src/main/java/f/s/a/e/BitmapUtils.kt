package f.s.a.e

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.dd.syxjsjpz.Constants

import java.io.File
import java.io.FileOutputStream

/** Saving bitmaps as JPEG files and into the gallery. */
object BitmapUtils {

    /** Writes bitmap as a JPEG at path, creating the folders; false when it fails. */
    @JvmStatic
    fun saveBitmap(path: String?, bitmap: Bitmap): Boolean {
        if (path == null) return false
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Saves bitmap into the gallery as fileName (MediaStore from Android Q on, the gallery folder
     * before) and returns its file path, or null when it could not be saved or found.
     */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, fileName: String, bitmap: Bitmap): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = Constants.getPath(context, fileName)
            return if (saveBitmap(path, bitmap)) path else null
        }
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return null
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return null
            getPathFromUri(context, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The file path behind a content or file uri, or null. */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
