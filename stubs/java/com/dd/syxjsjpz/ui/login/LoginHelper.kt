package com.dd.syxjsjpz.ui.login

import android.app.Activity

/**
 * Stand-in for the quick (one-click) sign-in service. No sign-in service is available here, so startLogin always reports
 * failure and the callers fall back to LoginActivity.
 */
class LoginHelper(val activity: Activity) {
    private var onSuccess: (() -> Unit)? = null
    private var onFailed: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setLoginSuccessCallback(callback: () -> Unit) {
        onSuccess = callback
    }

    fun setLoginFailedCallback(callback: () -> Unit) {
        onFailed = callback
    }

    fun setLoginCancelCallback(callback: () -> Unit) {
        onCancel = callback
    }

    fun startLogin() {
        onFailed?.invoke()
    }
}
