/*
 * Follows the same pattern as the delay picker for a three-state light setting: false is off, true
 * is on and null is auto. A tap highlights the chosen icon, dismisses the popup, updates the
 * anchor's image and passes the value to onLightListener.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.DialogOptionLightBinding

class OptionLightWindow(
    context: Context,
    anchorView: ImageView
) : OptionWindow(context, anchorView) {
    lateinit var binding: DialogOptionLightBinding
        private set

    var onLightListener: OnLightListener? = null

    /**
     * light is nullable because null stands for the auto choice, not for a missing value.
     */
    private fun setLightClickListener(icon: ImageView, light: Boolean?, iconRes: Int) {
        icon.setOnClickListener {
            lastIcon?.imageTintList = unselectedTint
            icon.imageTintList = selectedTint
            lastIcon = icon
            dismiss()
            anchorView.setImageResource(iconRes)

            onLightListener?.onLight(light)
        }
    }

    /**
     * Off is highlighted first and stored as lastIcon, matching a starting value of false.
     */
    override fun init() {
        binding = DialogOptionLightBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            imgLightOff.imageTintList = selectedTint
            imgLightOn.imageTintList = unselectedTint
            imgLightAuto.imageTintList = unselectedTint
            lastIcon = imgLightOff
        }

        binding.apply {
            setLightClickListener(imgLightOff, false, R.drawable.ic_option_light_off)
            setLightClickListener(imgLightOn, true, R.drawable.ic_option_light_on)
            setLightClickListener(imgLightAuto, null, R.drawable.ic_option_light_auto)
        }

        contentView = binding.root
    }

    fun show(light: Boolean?) {
        show()

        lastIcon?.imageTintList = unselectedTint
        // Every Boolean? value maps to an icon, so after show(light) exactly one icon is
        // highlighted, and the anchor image is left as it was.
        lastIcon = when(light) {
            false -> binding.imgLightOff
            true -> binding.imgLightOn
            null -> binding.imgLightAuto
            else -> null
        }
        lastIcon?.imageTintList = selectedTint
    }

    interface OnLightListener {
        fun onLight(light: Boolean?)
    }
}
