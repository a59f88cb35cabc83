/*
 * Specialises OptionWindow into a picker for a delay of 0, 3 or 7. Tapping an icon moves the
 * highlight to it, closes the popup, swaps the anchor's icon and reports the delay to
 * onDelayListener.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.DialogOptionDelayBinding

class OptionDelayWindow(
    context: Context,
    anchorView: ImageView
) : OptionWindow(context, anchorView) {
    lateinit var binding: DialogOptionDelayBinding
        private set

    var onDelayListener: OnDelayListener? = null

    /**
     * Only a tap runs this path; the programmatic highlighting in show(delay) neither changes the
     * anchor nor notifies the listener.
     */
    private fun setDelayClickListener(icon: ImageView, delay: Int, iconRes: Int) {
        icon.setOnClickListener {
            lastIcon?.imageTintList = unselectedTint
            icon.imageTintList = selectedTint
            lastIcon = icon
            dismiss()
            anchorView.setImageResource(iconRes)

            onDelayListener?.onDelay(delay)
        }
    }

    /**
     * The 0 icon starts highlighted and is recorded as lastIcon so that the first tap can clear
     * it.
     */
    override fun init() {
        binding = DialogOptionDelayBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            imgDelay0.imageTintList = selectedTint
            imgDelay3.imageTintList = unselectedTint
            imgDelay7.imageTintList = unselectedTint
            lastIcon = imgDelay0
        }

        binding.apply {
            setDelayClickListener(imgDelay0, 0, R.drawable.ic_option_delay_0)
            setDelayClickListener(imgDelay3,  3, R.drawable.ic_option_delay_3)
            setDelayClickListener(imgDelay7,
                7,
                R.drawable.ic_option_delay_7)
        }

        contentView = binding.root
    }

    fun show(delay: Int) {
        show()

        lastIcon?.imageTintList = unselectedTint
        // Any value other than 0, 3 or 7 leaves no icon highlighted. binding must already have
        // been set by init(), or the lateinit access throws.
        lastIcon = when(delay) {
            0 -> binding.imgDelay0
            3 -> binding.imgDelay3
            7 -> binding.imgDelay7
            else -> null
        }
        lastIcon?.imageTintList = selectedTint
    }

    interface OnDelayListener {
        fun onDelay(delay: Int)
    }
}
