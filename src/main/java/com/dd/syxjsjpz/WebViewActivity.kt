/*
 * Opens one server-hosted agreement page with its title. The int extra "type" picks the same index
 * in TITLES and PAGES, and the URL is ServerApi.baseUrl followed by that path. The back view
 * finishes the activity.
 */
package com.dd.syxjsjpz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.net.ServerApi

/** Shows one of the agreement pages the server serves. */
class WebViewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"
        /**
         * TITLES and PAGES are parallel arrays indexed by type, so type must be 0 to 2; any other
         * value makes the array lookup throw ArrayIndexOutOfBoundsException.
         */
        private val TITLES = arrayOf("用户协议", "隐私政策", "会员服务协议")
        private val PAGES = arrayOf("/agreement/user.html", "/agreement/privacy.html", "/agreement/vip.html")

        /** type 0 = user agreement, 1 = privacy policy, 2 = VIP service agreement. */
        fun goWebView(context: Context, type: Int) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra falls back to 0, which is the user agreement.
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        findViewById<TextView>(R.id.tv_core_title).text = TITLES[type]
        findViewById<View>(R.id.tv_core_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to an external browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(ServerApi.baseUrl + PAGES[type])
    }
}
