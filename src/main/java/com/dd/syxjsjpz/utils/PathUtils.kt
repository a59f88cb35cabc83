package com.dd.syxjsjpz.utils

import android.content.Context
import java.io.File

object PathUtils {
    /** Subfolder of the app's own storage for every saved picture. */
    const val ALL = "all"

    /** Absolute path of relativePath under the app's own storage; the parent folder is created. */
    fun getFilePath(context: Context, relativePath: String): String? {
        // Uses the internal files folder when external storage is unavailable and
        // getExternalFilesDir returns null; neither needs a storage permission.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, relativePath)
        file.parentFile?.mkdirs()
        return file.absolutePath
    }
}
