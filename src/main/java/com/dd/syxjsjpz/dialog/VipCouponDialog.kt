package com.dd.syxjsjpz.dialog

import androidx.fragment.app.DialogFragment
import com.dd.syxjsjpz.bean.VipPackageInfo

/** First-visit VIP offer. Its only caller (VipPackageActivity.showVipCouponDialog) is never called: just what it calls. */
class VipCouponDialog() : DialogFragment() {
    /**
     * The packages are not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(packages: List<VipPackageInfo>) : this()

    /**
     * The callback is dropped and never invoked.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setOnDismissCallback(callback: () -> Unit) {
    }
}
