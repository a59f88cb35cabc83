/*
 * Renders a PuzzleView into a bitmap and writes it as a JPEG to shared storage, then tells the
 * gallery about it and reports the outcome through an optional OptionResult callback. createBitmap
 * is the first step of savePuzzle and savePuzzlePicture, while pictureSave takes a bitmap that has
 * already been rendered. Below Android Q the image goes to a filesystem path from
 * Constants.getPath. On Q and above a MediaStore row is inserted and the JPEG is streamed into its
 * content Uri. getNewFile and getFolderName build a timestamped target path, and the class keeps
 * no state beyond its log tag.
 */
package com.dd.syxjsjpz.ui.puzzle

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.dd.syxjsjpz.Constants
import com.dd.syxjsjpz.utils.OPTION_ERROR
import com.dd.syxjsjpz.utils.OPTION_SUCCESS
import com.dd.syxjsjpz.utils.OptionError
import com.dd.syxjsjpz.utils.OptionResult
import com.dd.syxjsjpz.utils.OptionSuccess
import com.dd.syxjsjpz.utils.PathUtils
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.widget.puzzle.PuzzleView
import f.s.a.e.BitmapUtils
import android.app.Activity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PuzzleShare {

    private val TAG = "FileUtils"

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view with zero
     * width or height makes Bitmap.createBitmap throw IllegalArgumentException. The caller owns
     * the returned bitmap.
     */
    fun createBitmap(puzzleView: PuzzleView): Bitmap {
        puzzleView.clearHandling()
        puzzleView.invalidate()
        val bitmap = Bitmap.createBitmap(puzzleView.width, puzzleView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        puzzleView.draw(canvas)
        return bitmap
    }

    /**
     * The parameter is used as a subfolder name under the public Pictures directory, not as a date
     * pattern. An empty string is returned when the folder is missing and mkdirs fails.
     */
    fun getFolderName(dateFormat: String): String {
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dateFormat)
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return ""
            }
        }
        return storageDir.absolutePath
    }

    private fun isSDAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * The pattern yyyyMMdd_HHmmss has one-second resolution, so two calls within the same second
     * produce the same path.
     */
    fun getNewFile(context: Context, dateFormat: String): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val mNewFileName: String
        if (isSDAvailable()) {
            mNewFileName = "${getFolderName(dateFormat)}${File.separator}$timeStamp.jpg"
        } else {
            // When external storage isn't mounted, the file goes into the app's internal files
            // directory instead.
            mNewFileName = "${context.filesDir.path}${File.separator}$timeStamp.jpg"
        }
        return if (TextUtils.isEmpty(mNewFileName)) null else File(mNewFileName)
    }

    /**
     * The callback gets OptionSuccess with the saved file, or, on Q and above, OptionError
     * carrying the exception message.
     */
    fun pictureSave(
        activity: Activity,
        filename: String,
        bitmap: Bitmap,
        l: ((OptionResult<File?>) -> Unit)? = null
    ) {
        // Below Q the file is written straight to a path. From Q on, scoped storage requires
        // writing through a MediaStore content Uri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val filePath = Constants.getPath(activity, filename)
            BitmapUtils.saveBitmap(filePath, bitmap)
            Utils.notifyMediaToGallery(activity, File(filePath!!))
            l?.invoke(OptionSuccess(File(filePath)))
        } else {
            val values = ContentValues(2)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            val resolver: ContentResolver = activity.contentResolver
            // insert returns the Uri of the new row. A null result becomes a NullPointerException
            // at uri!!, which the catch below reports as OptionError.
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            try {
                // Writes the JPEG at quality 100, the maximum. The buffer is flushed and closed
                // inside use, which then closes the underlying stream as well.
                resolver.openOutputStream(uri!!).use { fos ->
                    val stream = BufferedOutputStream(fos)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                }
                Log.v("mTAG", "图片保存成功");

                val imagePath: String? = BitmapUtils.getPathFromUri(activity, uri)
                if (imagePath != null) {
                    Utils.notifyMediaToGallery(activity, File(imagePath))

                }
                // When the path cannot be resolved from the uri, the image is still saved and the
                // caller gets success with no file.
                l?.invoke(OptionSuccess(imagePath?.let { File(it) }))
            } catch (e: java.lang.Exception) {
                Log.v("mTAG", "图片保存失败");

                e.printStackTrace(System.err)
                l?.invoke(OptionError(message = e.message))
            }
        }
    }

    /**
     * Writes the rendered view to file at the given quality (0–100, as Bitmap.compress expects),
     * registers it with MediaStore and requests a media scan. Only FileNotFoundException is turned
     * into OPTION_ERROR.
     */
    fun savePuzzle(puzzleView: PuzzleView, file: File, quality: Int, l: ((OptionResult<*>) -> Unit)? = null) {

        var fos: FileOutputStream? = null
        var bitmap: Bitmap? = null
        try {
            fos = null
            bitmap = createBitmap(puzzleView)
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)

            // This path returns without invoking l, and the finally block still recycles the
            // bitmap and closes the stream.
            if (!file.exists()) {
                Log.e(TAG, "notifySystemGallery: the file do not exist.")
                return
            }
            try {
                // A FileNotFoundException from insertImage is caught here, so the scan broadcast
                // and the success callback still run.
                MediaStore.Images.Media.insertImage(
                    puzzleView.context.contentResolver,
                    file.absolutePath, file.name, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }


            puzzleView.context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )

            l?.invoke(OPTION_SUCCESS)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            l?.invoke(OPTION_ERROR)
        } finally {
            // Recycling happens on every exit path, after compression has finished with the
            // bitmap.
            bitmap?.recycle()

            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same as pictureSave, but renders the bitmap itself and names the file
     * puzzle_<millis>.jpg.
     */
    fun savePuzzlePicture(
        activity: Activity,
        puzzleView: PuzzleView,
        isSaveToSD: Boolean,
        l: ((OptionResult<File?>) -> Unit)? = null
    ) {
        /**
         * 生成图片文件名，如果要保存多张照片，最好想一个命名规则，比如序号
         * 保证别名不同即可存多张
         */
        val filename = "puzzle_${System.currentTimeMillis()}.jpg"

        // 将拼图视图绘制为图片
        val bitmap = createBitmap(puzzleView)

        // 需要时额外保存一份到应用目录
        if (isSaveToSD) {
            // This extra copy is written before the main save and independently of it, and its
            // result is never passed to l.
            BitmapUtils.saveBitmap(
                PathUtils.getFilePath(activity, PathUtils.ALL + File.separatorChar + filename),
                bitmap
            )
        }
        // Uses the same version split as pictureSave: a direct path below Q, MediaStore from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val filePath = Constants.getPath(activity, filename)
            BitmapUtils.saveBitmap(filePath, bitmap)
            Utils.notifyMediaToGallery(activity, File(filePath!!))
            l?.invoke(OptionSuccess(File(filePath)))
        } else {
            val values = ContentValues(2)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            val resolver: ContentResolver = activity.contentResolver
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            try {
                resolver.openOutputStream(uri!!).use { fos ->
                    val stream = BufferedOutputStream(fos)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                }
                Log.v("mTAG", "图片保存成功");

                val imagePath: String? = BitmapUtils.getPathFromUri(activity, uri)
                if (imagePath != null) {
                    Utils.notifyMediaToGallery(activity, File(imagePath))

                }
                // A Uri that can't be resolved to a path still counts as success, with a null
                // file.
                l?.invoke(OptionSuccess(imagePath?.let { File(it) }))
            } catch (e: java.lang.Exception) {
                Log.v("mTAG", "图片保存失败");

                e.printStackTrace(System.err)
                l?.invoke(OptionError(message = e.message))
            }
        }
    }
}
