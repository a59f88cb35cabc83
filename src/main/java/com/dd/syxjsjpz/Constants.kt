package com.dd.syxjsjpz

import android.content.Context
import android.os.Environment
import java.io.File

object Constants {
    /** Full display size in pixels, filled by MyApplication.onCreate. */
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    private const val DIR_NAME = "WatermarkCamera"

    // Output and temp folders share one volume, so a temp file can be moved with File.renameTo.
    private fun outputDir(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DIR_NAME)

    /**
     * Creates the parent folders first, so a caller can write to the returned path at once. A
     * failed mkdirs is not reported; the write itself will fail instead.
     */
    private fun fileIn(dir: File, subDir: String, fileName: String): String {
        val file = File(File(dir, subDir), fileName)
        file.parentFile?.mkdirs()
        return file.absolutePath
    }

    /** Working file (photo before the result screen, recording); subDir is "" or ends in "/". */
    fun getTempPath(subDir: String, fileName: String): String = fileIn(File(outputDir(), ".temp"), subDir, fileName)

    /** Final file in the gallery folder. */
    fun getPath(subDir: String, fileName: String): String = fileIn(outputDir(), subDir, fileName)

    /** Gallery path used before Android Q. */
    fun getPath(context: Context, fileName: String): String? = getPath("", fileName)
}
