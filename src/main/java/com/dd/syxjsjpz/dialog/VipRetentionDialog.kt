/*
 * Holds a price text and two callbacks set before the dialog is shown, and builds a no-title view
 * that puts the price into a fixed lifetime-member line. Both pay buttons go through pay with
 * their payment-way code. Paying and closing each run their callback, if set, and then dismiss.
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

/** Shown when leaving the VIP page unpaid: the lifetime price, WeChat/Alipay pay buttons and close. */
class VipRetentionDialog() : DialogFragment() {
    private var memberPrice: String? = null
    private var onPayCallback: ((Int) -> Unit)? = null
    private var onCloseAction: (() -> Unit)? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()

    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    fun setMemberPrice(price: String?) {
        memberPrice = price
    }

    /** The callback gets the payment way: 0 = WeChat, 1 = Alipay. */
    fun setOnPayCallback(callback: (Int) -> Unit) {
        onPayCallback = callback
    }

    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_vip_retention, container, false)
        // A null price leaves the line ending at the currency sign.
        root.findViewById<TextView>(R.id.tv_member_price).text = "永久会员仅需￥${memberPrice ?: ""}"
        root.findViewById<View>(R.id.tv_wechat_pay).setOnClickListener { pay(0) }
        root.findViewById<View>(R.id.tv_alipay).setOnClickListener { pay(1) }
        root.findViewById<View>(R.id.tv_close).setOnClickListener {
            onCloseAction?.invoke()
            dismiss()
        }
        return root
    }

    /**
     * Both pay buttons share this path, so the way code is their only difference; the dialog
     * closes even when no callback is set.
     */
    private fun pay(payWay: Int) {
        onPayCallback?.invoke(payWay)
        dismiss()
    }
}
