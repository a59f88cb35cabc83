/*
 * Shows a popup for picking one of three scale options, each an icon with an integer code: 0 for
 * the 4:3 drawable, 1 for 16:9 and 2 for 1:1. show(scale) builds the content through the base
 * show(), then highlights the icon for the current code. A tap moves the highlight, dismisses the
 * popup, copies that option's drawable onto the anchor and reports the code to onScaleListener.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.DialogOptionScaleBinding

class OptionScaleWindow(context: Context, anchorView: ImageView) :
    OptionWindow(context, anchorView) {

    /**
     * init sets this again on every base show(), so reading it before the first show throws, as it
     * is lateinit.
     */
    lateinit var binding: DialogOptionScaleBinding
        private set
    var onScaleListener: OnScaleListener? = null

    /**
     * Wires one icon to the code it reports and the drawable the anchor takes on.
     */
    private fun setScaleClickListener(
        view: ImageView,
        scale: Int,
        @DrawableRes icon: Int
    ) {
        view.setOnClickListener {
            // Removing the tint from the previous icon first keeps exactly one icon highlighted.
            lastIcon?.imageTintList = unselectedTint
            view.imageTintList = selectedTint
            lastIcon = view
            dismiss()
            anchorView.setImageResource(icon)
            onScaleListener?.onScale(scale)
        }
    }

    override fun init() {
        // init runs on every show(), so each show builds fresh views and resets the highlight to
        // 1:1; show(scale) then moves it.
        binding = DialogOptionScaleBinding.inflate(LayoutInflater.from(windowContext))
        binding.imgScale11.imageTintList = selectedTint
        binding.imgScale43.imageTintList = unselectedTint
        binding.imgScale169.imageTintList = unselectedTint
        lastIcon = binding.imgScale11

        setScaleClickListener(
            binding.imgScale11,
            2,
            R.drawable.ic_option_scale_1_1
        )
        setScaleClickListener(
            binding.imgScale43,
            0,
            R.drawable.ic_option_scale_4_3
        )
        setScaleClickListener(
            binding.imgScale169,
            1,
            R.drawable.ic_option_scale_16_9
        )

        setContentView(binding.root)
    }

    fun show(scale: Int) {
        show()
        lastIcon?.imageTintList = unselectedTint
        // An unknown code such as 5 highlights nothing and leaves lastIcon null, so the next tap
        // has no old icon to untint.
        lastIcon = when (scale) {
            0 -> binding.imgScale43
            1 -> binding.imgScale169
            2 -> binding.imgScale11
            else -> null
        }
        lastIcon?.imageTintList = selectedTint
    }

    interface OnScaleListener {
        fun onScale(scale: Int)
    }
}
