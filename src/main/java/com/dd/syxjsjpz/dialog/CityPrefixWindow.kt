/*
 * A popup window below the given anchor that shows the same address-prefix list as
 * CityPrefixDialog, reusing its adapter. Each show() sets the width to match the anchor, builds a
 * new adapter (so the options are read again from the current location), selects the stored level,
 * scrolls to it and opens with a slide-up animation.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.bean.EB_AddressLevel
import com.dd.syxjsjpz.databinding.WindowCityPrefixBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * desc   :地址前缀选择弹窗
 */
class CityPrefixWindow(private val context: Context, private val anchorView: View) : BasePopupWindow(context) {

    val hostContext: Context get() = context

    private val binding by lazy {
        WindowCityPrefixBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The binding is inflated here through its lazy delegate, because the constructor sets it as
     * the content view.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(anchorView.width)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
    }

    private lateinit var cityPrefixAdapter: CityPrefixDialog.CityPrefixAdapter

    fun initView() = binding.run {
        cityPrefixAdapter = CityPrefixDialog.CityPrefixAdapter(context)
        rvPrefixList.adapter = cityPrefixAdapter
        rvPrefixList.itemAnimator = null
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    fun show(onClickItem: (EB_AddressLevel) -> Unit) = binding.run {
        // The width is read again because the anchor's width is 0 until the anchor has been laid
        // out, so the value taken in the constructor can be stale.
        setWidth(anchorView.width)
        // Replaces the adapter on every call, so no earlier selection or callback carries over.
        initView()
        cityPrefixAdapter.reset(onClickItem)
        cityPrefixAdapter.scrollToOption(rvPrefixList)
        showPopupWindow(anchorView)
    }

}
