/*
 * Reads the contact entry from the saved system config, shows it as "label：number", and copies the
 * number to the clipboard on a tap.
 */
package com.dd.syxjsjpz.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil

/** The contact line of the system config ("label：number"); a tap copies the number. */
class ContactUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        findViewById<TextView>(R.id.tv_core_title).text = "联系我们"
        findViewById<View>(R.id.tv_core_back).setOnClickListener { finish() }
        // telNumber is expected as label_number: "Tel_123" splits into tip "Tel" and num "123",
        // and anything after a second underscore is ignored.
        val infoSplit = SharePreferenceUtils.getSystemConfigInfo(this).telNumber.split("_")
        val tip = infoSplit[0]
        val num = infoSplit[1]
        val contact = findViewById<TextView>(R.id.tv_contact)
        contact.text = "$tip：$num"
        contact.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Only the number is copied, not the label; the clip's own label is fixed text.
            cm.setPrimaryClip(ClipData.newPlainText("Label", num))
            ToastUtil.showToast(this, "已将${tip}复制到粘贴板")
        }
    }
}
