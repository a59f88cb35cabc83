/*
 * Privacy page with links to the privacy policy (WebViewActivity type 1, as on the login screen)
 * and to this app's page in the system settings.
 */
package com.dd.syxjsjpz.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.WebViewActivity

/** Privacy settings: the privacy policy and the system page of the app's permissions. */
class SecretSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret_setting)
        findViewById<TextView>(R.id.tv_core_title).text = "隐私设置"
        findViewById<View>(R.id.tv_core_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_privacy_policy).setOnClickListener { WebViewActivity.goWebView(this, 1) }
        findViewById<View>(R.id.tv_permission_setting).setOnClickListener {
            // Cleared before leaving the app, so the flag is already false when the user comes
            // back from the system settings.
            MyApplication.allowLoadSplash = false
            // A package URI with this app's name opens the settings on this app's details page,
            // where its permissions are managed.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }
}
