package com.dd.syxjsjpz.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.VipPackageInfo
import java.text.DecimalFormat

/** First-visit offer listing the VIP packages; its button runs the dismiss callback. */
class VipCouponDialog() : DialogFragment() {
    private var packages: List<VipPackageInfo> = emptyList()
    private var onDismissCallback: (() -> Unit)? = null

    constructor(packages: List<VipPackageInfo>) : this() {
        this.packages = packages
    }

    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_vip_coupon, container, false)
        val df = DecimalFormat("0.##")
        root.findViewById<TextView>(R.id.tv_packages).text =
            packages.joinToString("\n") { "${it.memDesc ?: ""}  ￥${df.format(it.todayPrice)}" }
        root.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            onDismissCallback?.invoke() ?: dismiss()
        }
        return root
    }
}
