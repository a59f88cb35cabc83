/*
 * Dialog whose hollow view cuts a hole around a target view and places a hint box just above that
 * hole. Clicks are routed to a HollowCallback.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.DialogHomeGuideBinding
import com.dd.syxjsjpz.utils.dp2px
import com.dd.syxjsjpz.widget.HollowView

/**
 * description 引导图对话框
 */
class HomeGuideDialog(context: Context, private val targetView: View, private val isRound: Boolean, private val cornerRadius: Float, dimAmount: Float, private val hollowAlpha: Float, private val hollowCallback: HollowCallback) :
    BaseCustomDialog<DialogHomeGuideBinding>(context, R.layout.dialog_home_guide, dimAmount = dimAmount) {

    override fun bindingStart(binding: DialogHomeGuideBinding) {
        super.bindingStart(binding)

        val hollowView = binding.viewHollow
        // Posted on the target view so the rectangle is measured after its pending layout pass,
        // when its position is known.
        targetView.post {
            val location = hollowView.calculateRectFromMargin(targetView)
            hollowView.setCutoutPosAndShape(null, null, null,null, location, isRound, cornerRadius)
            val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Puts the box 10dp above the cut-out: with a cut-out top of 600px, a box 200px tall
            // and a 30px dp2px(10f), topMargin is 370.
            layout.topMargin = location.top - binding.clBox.height - dp2px(10f)
            binding.clBox.layoutParams = layout
        }

        // The first handler reports onHollow and closes the dialog. The second only reports
        // onNormal and leaves the dialog open.
        hollowView.setOnClickListener(
            {
                hollowCallback.onHollow()
                cancel()
            },
            {
                hollowCallback.onNormal()
            }
        )
        hollowView.alpha = hollowAlpha
    }

}
