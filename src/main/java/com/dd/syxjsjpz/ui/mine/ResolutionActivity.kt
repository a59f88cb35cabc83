package com.dd.syxjsjpz.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dd.syxjsjpz.ui.camera.ResolutionDialog
import com.dd.syxjsjpz.utils.SharePreferenceUtils

/**
 * The clarity setting as a screen of its own: the ResolutionDialog's clarity choice, saved to the
 * preferences; the screen closes with the dialog.
 */
class ResolutionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = ResolutionDialog(this)
        dialog.setTitle("清晰度")
        // The chosen clarity is saved at once and handed back to the dialog unchanged.
        dialog.setPixelScaleCallback {
            SharePreferenceUtils.saveSavePixel(this, it)
            it
        }
        // The activity has no layout of its own; closing the dialog finishes it so no blank screen
        // is left behind.
        dialog.show().setOnDismissListener { finish() }
    }

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ResolutionActivity::class.java))
        }
    }
}
