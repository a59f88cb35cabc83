package com.dd.syxjsjpz.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.bean.EB_AddressLevel
import com.dd.syxjsjpz.databinding.WindowCityPrefixBinding
import l.c.f.a_2
import l.c.f.d_2
import razerdp.basepopup.BasePopupWindow

/**
 * desc   :地址前缀选择弹窗
 */
class CityPrefixWindow(private val context: Context, private val anchorView: View) : BasePopupWindow(context) {

    val hostContext: Context get() = context

    private val binding by lazy {
        WindowCityPrefixBinding.inflate(LayoutInflater.from(context))
    }

    init {
        popupGravity = Gravity.BOTTOM
        // Width follows the anchor; this is read again in show because the anchor may not be laid
        // out yet at construction.
        width = anchorView.width
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setContentView(binding.root)
    }

    private lateinit var cityPrefixAdapter: CityPrefixDialog.CityPrefixAdapter

    fun initView() = binding.run {
        cityPrefixAdapter = CityPrefixDialog.CityPrefixAdapter(context)
        rvPrefixList.adapter = cityPrefixAdapter
        rvPrefixList.itemAnimator = null
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationSet(false).apply {
            // Wraps a single animation in a SparseArray keyed by its class name hash; delete then
            // append keeps at most one entry per key.
            d_2.w.let {
                SparseArray<a_2>().apply {
                    delete(it.javaClass.toString().hashCode())
                    append(it.javaClass.toString().hashCode(), it)
                }
            }?.let {
                for (i in 0 until it.size()) {
                    // true requests the dismiss variant; the show animation passes false.
                    val animation = it.valueAt(i).a(true)
                    // Fill flags are copied from each child so the set does not reset the view
                    // when it finishes.
                    if (animation.isFillEnabled) {
                        isFillEnabled = true
                    }
                    if (animation.fillBefore) {
                        fillBefore = true
                    }
                    if (animation.fillAfter) {
                        fillAfter = true
                    }
                    addAnimation(animation)
                }
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationSet(false).apply {
            d_2.u.let {
                SparseArray<a_2>().apply {
                    delete(it.javaClass.toString().hashCode())
                    append(it.javaClass.toString().hashCode(), it)
                }
            }?.let {
                for (i in 0 until it.size()) {
                    val animation = it.valueAt(i).a(false)
                    if (animation.isFillEnabled) {
                        isFillEnabled = true
                    }
                    if (animation.fillBefore) {
                        fillBefore = true
                    }
                    if (animation.fillAfter) {
                        fillAfter = true
                    }
                    addAnimation(animation)
                }
            }
        }
    }

    fun show(onClickItem: (EB_AddressLevel) -> Unit) = binding.run {
        width = anchorView.width
        // A new adapter is created on every show, so the selection is always read fresh from
        // LocationUtils by reset.
        initView()
        cityPrefixAdapter.reset(onClickItem)
        cityPrefixAdapter.scrollToOption(rvPrefixList)
        showPopupWindow(anchorView)
    }

}
