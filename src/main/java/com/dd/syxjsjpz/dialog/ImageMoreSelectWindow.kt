/*
 * Shows a bottom popup for picking one of four grid types and a picture count, keeping both
 * properties, the number views and the callers' callbacks in step. Setting currentType resets
 * maxNum to that type's default, refreshes the selected tiles, then reports the type. Each maxNum
 * change updates both number views and reports the number. Use show() rather than the base show so
 * that listeners and numbers are set up first.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import com.dd.syxjsjpz.databinding.WindowImageMoreSelectBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 图片多选界面
 */
class ImageMoreSelectWindow(
    context: Context,
    private val anchorView: View
) : BasePopupWindow(context) {
    /**
     * Inflated at construction, because init hands binding.root to setContentView.
     */
    private val binding by lazy {
        WindowImageMoreSelectBinding.inflate(LayoutInflater.from(context))
    }

    var currentTypeChangeCallback: ((Int) -> Unit)? = null

    /**
     * 有关拼图的
     */
    var maxNumChangeCallback: ((Int) -> Unit)? = null

    /**
     * Fires maxNumChangeCallback on every assignment, even when the value is unchanged, and before
     * currentTypeChangeCallback when a type change sets it.
     */
    var maxNum: Int = 9
        set(value) {
            field = value
            binding.completeNum.setText(value.toString(), true)
            binding.maxNum.setText(value.toString(), true)

            maxNumChangeCallback?.invoke(value)
        }

    var currentType: Int = IMAGE_MORE_TYPE_3
        set(value) {
            field = value

            // 根据当前类型切换最大值
            when (value) {
                IMAGE_MORE_TYPE_1 -> maxNum = 3
                IMAGE_MORE_TYPE_2 -> maxNum = 4
                IMAGE_MORE_TYPE_3 -> maxNum = 9
                IMAGE_MORE_TYPE_4 -> maxNum = 16
                else -> throw Exception("不存在的拼图类型")
            }

            refreshSelected()

            currentTypeChangeCallback?.invoke(value)
        }


    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
    }

    private fun initView() {
        binding.completeNum.setCharacterLists("0123456789")
        binding.maxNum.setCharacterLists("0123456789")

        // Passes false where the setter passes true, and resets the shown number from maxNum each
        // time the popup opens.
        binding.completeNum.setText(maxNum.toString(), false)
        binding.maxNum.setText(maxNum.toString(), false)

        // 点击加号
        binding.add.setOnClickListener {
            // Caps the count at 20: 19 becomes 20, and at 20 the tap is ignored.
            if (maxNum in 1 until 20) {
                maxNum += 1
            }
        }
        // 点击减法
        binding.miu.setOnClickListener {
            // Floors the count at 1: 2 becomes 1, and at 1 the tap is ignored.
            if (maxNum in 2 until 21) {
                maxNum -= 1
            }
        }

        binding.imageMoreType1.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_1
        }
        binding.imageMoreType2.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_2
        }
        binding.imageMoreType3.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_3
        }
        binding.imageMoreType4.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_4
        }

        refreshSelected()
    }

    /**
     * Marks only the tile matching currentType as selected; it is called after each type change
     * and on every show.
     */
    fun refreshSelected() {
        binding.imageMoreType1.isSelected = currentType == IMAGE_MORE_TYPE_1
        binding.imageMoreType2.isSelected = currentType == IMAGE_MORE_TYPE_2
        binding.imageMoreType3.isSelected = currentType == IMAGE_MORE_TYPE_3
        binding.imageMoreType4.isSelected = currentType == IMAGE_MORE_TYPE_4
    }


    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    fun show() {
        // Runs on every show, so the listeners are reassigned each time.
        initView()

        showPopupWindow(anchorView)
    }

    companion object {
        const val IMAGE_MORE_TYPE_1 = 1
        const val IMAGE_MORE_TYPE_2= 2
        const val IMAGE_MORE_TYPE_3 = 3
        const val IMAGE_MORE_TYPE_4 = 4
    }
}
