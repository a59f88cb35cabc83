package com.dd.syxjsjpz.ui.login

import android.app.Activity

/**
 * Stand-in for the quick (one-click) sign-in service. No sign-in service is available here, so startLogin always reports
 * failure and the callers fall back to LoginActivity.
 */
class LoginHelper(val activity: Activity) {
    private var onFailed: (() -> Unit)? = null

    fun setLoginSuccessCallback(callback: () -> Unit) {}

    fun setLoginFailedCallback(callback: () -> Unit) {
        onFailed = callback
    }

    fun setLoginCancelCallback(callback: () -> Unit) {}

    fun startLogin() {
        onFailed?.invoke()
    }
}
