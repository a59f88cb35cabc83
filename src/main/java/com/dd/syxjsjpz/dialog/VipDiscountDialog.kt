/*
 * Shows a discount offer for one VIP package: its description, its original today price, and that
 * price less VipPackageActivity.VALUE_OF_DISCOUNT. Two buttons each run their own action and then
 * close the dialog. The package and both actions are fields set before the dialog is shown; with
 * no package, the two price texts keep whatever the layout gives them.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.VipPackageInfo
import com.dd.syxjsjpz.ui.mine.VipPackageActivity
import java.text.DecimalFormat

/** Offered after a failed payment: the chosen package VALUE_OF_DISCOUNT yuan cheaper for 30 minutes. */
class VipDiscountDialog() : DialogFragment() {
    private var packageInfo: VipPackageInfo? = null
    private var onConfirmAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()

    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    fun setDiscountVipPackageInfo(info: VipPackageInfo?) {
        packageInfo = info
    }

    fun setOnConfirmAction(action: () -> Unit) {
        onConfirmAction = action
    }

    fun setOnCancelAction(action: () -> Unit) {
        onCancelAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_vip_discount, container, false)
        // Prices use up to two decimals and drop trailing zeros; a todayPrice of 68.5 less a
        // discount of 10 shows 原价￥68.5 and ￥58.5.
        packageInfo?.let {
            val df = DecimalFormat("0.##")
            root.findViewById<TextView>(R.id.tv_discount_desc).text = "${it.memDesc ?: ""} 原价￥${df.format(it.todayPrice)}"
            root.findViewById<TextView>(R.id.tv_discount_price).text =
                "￥${df.format(it.todayPrice - VipPackageActivity.VALUE_OF_DISCOUNT)}"
        }
        // Each action runs before dismiss; an unset action is skipped and the dialog still closes.
        root.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            onConfirmAction?.invoke()
            dismiss()
        }
        root.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            onCancelAction?.invoke()
            dismiss()
        }
        return root
    }
}
