/*
 * Shows the app's label and version name, both read at runtime from the package manager, under a
 * titled bar whose back button closes the screen.
 */
package com.dd.syxjsjpz.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.R

/** App name and version. */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.tv_core_title).text = "关于我们"
        findViewById<View>(R.id.tv_core_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_app_name).text = applicationInfo.loadLabel(packageManager)
        // Flags 0 are enough, because only versionName is read.
        findViewById<TextView>(R.id.tv_app_version).text =
            "版本号：" + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
