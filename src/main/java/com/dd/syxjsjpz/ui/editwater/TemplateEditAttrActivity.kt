/*
 * Shows a form whose hint names the row being edited. Confirm returns the typed text with
 * RESULT_OK; closing returns nothing, so the caller sees a cancel. launcher and backResult are the
 * two ends of one exchange and share the private extra keys, so callers should use them rather
 * than build intents.
 */
package com.dd.syxjsjpz.ui.editwater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.databinding.DialogEditAttrBinding

/**
 * Edits the text of one watermark row; the new text comes back as the activity result.
 */
class TemplateEditAttrActivity : AppCompatActivity() {
    private lateinit var binding: DialogEditAttrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogEditAttrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title leaves the hint as just "请输入".
        binding.etInput.hint = "请输入${intent.getStringExtra(EXTRA_TITLE) ?: ""}"
        binding.imgClose.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            // Empty text is still returned as OK, because nothing here checks the input.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CONTENT, binding.etInput.text.toString()))
            finish()
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"

        /**
         * Pass a launcher registered for StartActivityForResult, and read its result with
         * backResult.
         */
        fun launcher(activity: Activity, launcher: ActivityResultLauncher<Intent>, title: String) {
            launcher.launch(Intent(activity, TemplateEditAttrActivity::class.java).putExtra(EXTRA_TITLE, title))
        }

        /** The entered text, or null unless the result is OK. */
        fun backResult(result: ActivityResult): String? =
            if (result.resultCode == Activity.RESULT_OK) result.data?.getStringExtra(EXTRA_CONTENT) else null
    }
}
