/*
 * Stand-in for the ad service (its SDK can't be had here): no ad is ever shown, each request is
 * only logged, and a rewarded ad is never granted.
 */
package com.dd.syxjsjpz.adUtils

import android.app.Activity
import android.util.Log

class ADPlayerUtils(private val activity: Activity) {

    /** Full-screen (interstitial) ad: shows nothing here. */
    fun showInnerFullAd() {
        Log.i(TAG, "showInnerFullAd: no ad service, nothing shown (${activity.localClassName})")
    }

    /** Rewarded ad: [onReward] runs only for an ad watched to the end; here none is available, so [onNoAd] runs. */
    fun showRewardAd(onReward: () -> Unit, onNoAd: () -> Unit) {
        Log.i(TAG, "showRewardAd: no ad service, no ad to watch (${activity.localClassName})")
        onNoAd()
    }

    private companion object {
        const val TAG = "ADPlayerUtils"
    }
}
