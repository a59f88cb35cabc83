/*
 * Sends the trimmed feedback text with the current user id to the server. Empty input is refused
 * locally. Success closes the page, while a failure leaves it open with the text so the user can
 * retry.
 */
package com.dd.syxjsjpz.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.net.interceptors.OnResponseListener
import com.dd.syxjsjpz.utils.ToastUtil

/** Feedback form: the text goes to the server, then the page closes. */
class SuggestionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestion)
        findViewById<TextView>(R.id.tv_core_title).text = "意见反馈"
        findViewById<View>(R.id.tv_core_back).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.et_suggestion)
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            // Because of the trim, input made only of whitespace counts as empty.
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.showToast(this, "请输入反馈内容")
                return@setOnClickListener
            }
            // Each tap sends a new request, since the button stays enabled while one is pending.
            ServerApi.suggestion(MyApplication.getUserId(), content, object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    ToastUtil.showToast(this@SuggestionActivity, "提交成功，感谢您的反馈")
                    finish()
                }

                override fun onError(code: String?, msg: String?, data: String?) {
                    // Falls back to a generic message when the server gives none.
                    ToastUtil.showToast(this@SuggestionActivity, msg ?: "提交失败")
                }
            })
        }
    }
}
