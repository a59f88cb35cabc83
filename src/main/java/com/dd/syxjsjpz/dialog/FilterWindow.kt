/*
 * Bottom-anchored popup where the user picks a filter type from a horizontal list and drags a seek
 * bar for a beauty level, with each change reported at once through the two optional callbacks.
 * The caller sets filterType before calling show. show then builds the list with that selection,
 * attaches the listeners, applies a vertical offset and slides the popup in from the bottom. The
 * confirm image only dismisses the popup, so nothing is delivered on confirm.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adapter.FilterTypeAdapter
import com.dd.syxjsjpz.databinding.DialogFilterBinding
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.removeAllItemDecorations

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class FilterWindow(private val context: Context) : BasePopupWindow(context) {
    /**
     * Inflated on first access, which happens in the init block when it is assigned as
     * contentView.
     */
    private val binding by lazy { DialogFilterBinding.inflate(LayoutInflater.from(context)) }

    // type改变的回调，用于通知view和activity
    var typeCallback: ((Int) -> Unit)? = null

    // 美颜改变的回调，用于通知view和activity
    var beautyLevelChangeCallback: ((Int)->Unit)? = null

    /**
     * Read only when show rebuilds the adapter, so it must be set before show. Picking a type in
     * the list does not write it back; the new value goes only to typeCallback.
     */
    var filterType: Int = 0
    var beautyLevel: Int = 0
    var showBeauty: Boolean = false
    private var filterAdapter: FilterTypeAdapter? = null

    companion object {
        const val TAB_FILTER = 0
        const val TAB_BEAUTY = 1
    }


    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView = binding.root
    }

    private fun initListener() {
        binding.imgConfirm.setOnClickListener { dismiss() }
    }

    /**
     * Runs on every show, so each showing creates a new adapter and a new seek bar listener that
     * replace the previous ones.
     */
    private fun initView() {
        val filterTypes = DataUtils.getAllFilterType()

        binding.rvFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filterAdapter = FilterTypeAdapter(context, filterTypes).apply {
            setSelectedCallback {
                typeCallback?.invoke(it)
            }
            setCurrentPosition(filterType)
        }
        binding.rvFilter.adapter = filterAdapter

        // 每个条目左侧留出 dp_8 的间距
        binding.rvFilter.removeAllItemDecorations()
        // The decorations are cleared just above because this runs on every show; without that,
        // each showing would add another left offset to every item.
        binding.rvFilter.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = context.resources.getDimension(R.dimen.dp_8).toInt()
            }
        })

        binding.seekBarBeauty.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic progress changes are reported the same way as
            // drags.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    beautyLevelChangeCallback?.invoke(it.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * The offset is negated, so show(120) passes -120 to setOffsetY, and show() or show(null)
     * passes 0.
     */
    fun show(offset: Int? = null){

        initView()
        initListener()

        setOffsetY(0 - (offset ?: 0))

        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }
}
