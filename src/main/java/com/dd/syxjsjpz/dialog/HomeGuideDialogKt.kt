/*
 * Extension helpers that build a HomeGuideDialog from an activity or a fragment, apply
 * ImmersionBar to it and show it. By default the cut-out is square-cornered with a 5dp radius,
 * there is no dim, and the hollow view is half transparent.
 */
@file:JvmName("HomeGuideDialogKt")

package com.dd.syxjsjpz.dialog

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dd.syxjsjpz.utils.dp2px

import com.gyf.immersionbar.ImmersionBar

fun Activity.showGuideDialog(
    targetView: View,
    isRound: Boolean = false,
    cornerRadius: Float = dp2px(5f).toFloat(),
    dimAmount: Float = 0f,
    hollowAlpha: Float = 0.5f,
    hollowCallback: HollowCallback
): HomeGuideDialog {
    val dialog = HomeGuideDialog(this, targetView, isRound, cornerRadius, dimAmount, hollowAlpha, hollowCallback)
    // Applied before show, so the bar settings are in place when the dialog first appears.
    ImmersionBar.with(this, dialog).init()
    dialog.show()
    return dialog
}

/**
 * Unlike the activity version, this returns nothing. It needs an attached fragment, because
 * requireContext and requireActivity throw otherwise.
 */
fun Fragment.showGuideDialog(
    targetView: View,
    isRound: Boolean = false,
    cornerRadius: Float = dp2px(5f).toFloat(),
    dimAmount: Float = 0f,
    hollowAlpha: Float = 0.5f,
    hollowCallback: HollowCallback
) {
    val dialog = HomeGuideDialog(requireContext(), targetView, isRound, cornerRadius, dimAmount, hollowAlpha, hollowCallback)
    ImmersionBar.with(requireActivity(), dialog).init()
    dialog.show()
}
