package com.dd.syxjsjpz

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The README's start command: starts the app from MainActivity, prints its first screen's texts and writes a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        // The stub backend (stubs/server) in-process, before the application asks it for its config.
        @BeforeClass @JvmStatic
        fun server() {
            TestServer.start()
            println("Stub server at " + TestServer.url)
        }
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted work so that the first screen is laid out and filled before it is read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("MainActivity shows: " + shownTexts(root, onScreen = true).joinToString(" | "))
        // The decor view's size after layout. A 0 width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Real pixels are drawn because the class uses the NATIVE graphics mode.
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("png") ?: "target/main-activity.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to " + file.absolutePath)
    }
}
