/*
 * A bottom-gravity popup for picking a delay in seconds, a light mode and a screen size type, with
 * the current choice in each group tinted. show stores the three starting values, then initView
 * tints the options and wires the clicks before the popup opens relative to anchorView. A click
 * first asks that group's listener. Only a true result updates the window's own state and repaints
 * the group, so a null or refusing listener leaves the selection unchanged.
 */
package com.dd.syxjsjpz.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.WindowRecordToolBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RecordToolWindow(private val context: Context, private val anchorView: View) :
    BasePopupWindow(context) {
    /**
     * Inflated on first access, which is the contentView assignment in init, so the views exist
     * before any refresh runs.
     */
    private val binding by lazy {
        WindowRecordToolBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Applied by the refresh methods to the option that matches the stored state; every other
     * option gets unselectedTint.
     */
    val selectedTint = ColorStateList.valueOf(0xFF0086FF.toInt())
    val unselectedTint = ColorStateList.valueOf(0xFF000000.toInt())

    private var delayOnSecond = 0
    /**
     * Three states: true tints optionLightOn, false tints optionLightOff, and null tints
     * optionLightAuto.
     */
    private var isTurnOnLight: Boolean? = false
    /**
     * Codes map as 2 to optionScale11, 0 to optionScale43 and 1 to optionScale169, so the default
     * highlights optionScale11.
     */
    private var screenSizeType = 2

    /**
     * Each listener receives the requested value and returns true to accept it; null or false
     * keeps the old selection.
     */
    var onDelayListener: ((Int) -> Boolean)? = null
    var onLightListener: ((Boolean?) -> Boolean)? = null
    var onScaleListener: ((Int) -> Boolean)? = null
    var toSettingCallback: (() -> Unit)? = null
    var toResolutionCallback: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
        contentView = binding.root
    }

    fun show(
        isTurnOnLight: Boolean?,
        delayOnSecond: Int,
        screenSizeType: Int
    ) {
        this.isTurnOnLight = isTurnOnLight
        this.delayOnSecond = delayOnSecond
        this.screenSizeType = screenSizeType

        // Set again on every show, before showPopupWindow, so the offset is in place when the
        // popup is positioned.
        setOffsetY(context.resources.getDimensionPixelSize(R.dimen.dp_22))
        initView()
        showPopupWindow(anchorView)
    }

    /**
     * Runs on every show. setOnClickListener replaces any earlier handler, so repeated calls do
     * not stack handlers.
     */
    fun initView() {
        refreshLight()
        refreshDelay()
        refreshScale()
        binding.toSetting.setOnClickListener { toSettingCallback?.invoke() }
        binding.toResolution.setOnClickListener { toResolutionCallback?.invoke() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    fun refreshDelay() {
        // Only 0, 3 and 5 have an option, so any other delayOnSecond value leaves all three
        // untinted.
        binding.optionDelay0.setImageTintList(if (delayOnSecond == 0) selectedTint else unselectedTint)
        binding.optionDelay3.setImageTintList(if (delayOnSecond == 3) selectedTint else unselectedTint)
        binding.optionDelay5.setImageTintList(if (delayOnSecond == 5) selectedTint else unselectedTint)

        // Handlers are re-registered on each refresh. Each one writes the state and repaints only
        // after the listener accepts, e.g. if onDelayListener(3) returns false, the delay stays 0.
        binding.optionDelay0.setOnClickListener {
            if (onDelayListener?.invoke(0) == true) {
                delayOnSecond = 0
                refreshDelay()
            }
        }
        binding.optionDelay3.setOnClickListener {
            if (onDelayListener?.invoke(3) == true) {
                delayOnSecond = 3
                refreshDelay()
            }
        }
        binding.optionDelay5.setOnClickListener {
            if (onDelayListener?.invoke(5) == true) {
                delayOnSecond = 5
                refreshDelay()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshLight() {
        // Compared with == true and == false rather than by truthiness, so a null value tints only
        // the auto option.
        binding.optionLightOn.setImageTintList(if (isTurnOnLight == true) selectedTint else unselectedTint)
        binding.optionLightOff.setImageTintList(if (isTurnOnLight == false) selectedTint else unselectedTint)
        binding.optionLightAuto.setImageTintList(if (isTurnOnLight == null) selectedTint else unselectedTint)

        binding.optionLightOn.setOnClickListener {
            if (onLightListener?.invoke(true) == true) {
                isTurnOnLight = true
                refreshLight()
            }
        }
        binding.optionLightOff.setOnClickListener {
            if (onLightListener?.invoke(false) == true) {
                isTurnOnLight = false
                refreshLight()
            }
        }
        binding.optionLightAuto.setOnClickListener {
            if (onLightListener?.invoke(null) == true) {
                isTurnOnLight = null
                refreshLight()
            }
        }
    }

    fun refreshScale() {
        // The code order differs from the view order. With screenSizeType 0, optionScale43 is
        // tinted and the other two are not.
        binding.optionScale11.setImageTintList(if (screenSizeType == 2) selectedTint else unselectedTint)
        binding.optionScale43.setImageTintList(if (screenSizeType == 0) selectedTint else unselectedTint)
        binding.optionScale169.setImageTintList(if (screenSizeType == 1) selectedTint else unselectedTint)

        binding.optionScale11.setOnClickListener {
            if (onScaleListener?.invoke(2) == true) {
                screenSizeType = 2
                refreshScale()
            }
        }

        binding.optionScale43.setOnClickListener {
            if (onScaleListener?.invoke(0) == true) {
                screenSizeType = 0
                refreshScale()
            }
        }

        binding.optionScale169.setOnClickListener {
            if (onScaleListener?.invoke(1) == true) {
                screenSizeType = 1
                refreshScale()
            }
        }
    }
}
