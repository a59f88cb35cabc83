/*
 * Shows short toasts through the application context, so the toast does not hold on to an
 * Activity.
 */
package com.dd.syxjsjpz.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showToast(context: Context?, msg: String) {
        // A null context makes the call do nothing.
        if (context == null) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** For callers off the main thread. */
    fun showToastOnUi(activity: Activity, msg: String?) {
        // A null message is shown as empty text.
        activity.runOnUiThread { showToast(activity, msg ?: "") }
    }
}
