/*
 * Offers a one-time unlock of a VIP feature. The feature name goes to the title through the
 * arguments, and the unlock action goes into a field set by the secondary constructor, which also
 * shows the dialog at once. A rewarded ad that grants its reward raises VipLauncher's grant, runs
 * the action and closes the dialog. Choosing VIP opens the VIP page and closes the dialog, and
 * close just dismisses it.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adUtils.ADPlayerUtils
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.ToastUtil

/**
 * Unlocks a VIP feature once: a granted rewarded ad raises VipLauncher's grant and runs the action;
 * or the user opens VIP. Shown by its constructor.
 */
class SeeAdOrVipDialog() : DialogFragment() {
    private var onUnlock: (() -> Unit)? = null

    /**
     * The context must be a FragmentActivity or the cast throws; the arguments are set before show
     * so that onCreateView can read the name.
     */
    constructor(context: Context, featureName: String, onUnlock: () -> Unit) : this() {
        this.onUnlock = onUnlock
        arguments = Bundle().apply { putString(KEY_FEATURE, featureName) }
        show((context as FragmentActivity).supportFragmentManager, "SeeAdOrVipDialog")
    }

    /**
     * The init block runs before the secondary constructor's body, so the no-title style is set
     * before show is called.
     */
    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_see_ad_or_vip, container, false)
        // A missing name gives an empty pair of brackets in the title.
        root.findViewById<TextView>(R.id.tv_title).text =
            "「${arguments?.getString(KEY_FEATURE) ?: ""}」为VIP功能"
        root.findViewById<View>(R.id.tv_see_ad).setOnClickListener {
            // The grant is raised before onUnlock runs. When no ad is available, only a toast
            // appears and the dialog stays open.
            ADPlayerUtils(requireActivity()).showRewardAd(
                onReward = {
                    VipLauncher.upVipGrantAmount()
                    onUnlock?.invoke()
                    dismiss()
                },
                onNoAd = { ToastUtil.showToast(requireContext(), "暂无可观看的广告，请稍后再试") },
            )
        }
        root.findViewById<View>(R.id.tv_open_vip).setOnClickListener {
            VipLauncher(requireActivity()).launcherVip()
            dismiss()
        }
        root.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        return root
    }

    private companion object {
        const val KEY_FEATURE = "featureName"
    }
}
