/*
 * Presents a top-aligned menu as a full-width dialog fragment. Each tap goes to a stored
 * preference, a VIP check, a screen launch or a caller-supplied callback. The binding is created
 * in onCreateView and wired in onViewCreated, so initView can rely on it; onStart then reshapes
 * the dialog window once it exists. The screen-size and schedule buttons do nothing unless the
 * caller sets their callbacks.
 */
package com.dd.syxjsjpz.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.DialogMenuBinding
import com.dd.syxjsjpz.ui.mine.ContactUsActivity
import com.dd.syxjsjpz.ui.mine.SettingActivity
import com.dd.syxjsjpz.ui.mine.SuggestionActivity
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil

/**
 * 菜单管理
 */
class MenuDialog : DialogFragment() {
    lateinit var binding: DialogMenuBinding

    var screenSizeCallback: (() -> Unit)? = null

    var scheduleCallback: (() -> Unit)? = null

    private fun initView() {
        binding.back.setOnClickListener {
            dismiss()
        }

        // The switch starts from the stored keep-original flag; each tap inverts the displayed
        // state, saves it and then shows it.
        binding.imgSaveOld.isSelected = SharePreferenceUtils.getKeepOriginStatus(activity)
        binding.vSaveOld.setOnClickListener {
            val imgSaveOld = !binding.imgSaveOld.isSelected
            SharePreferenceUtils.saveKeepOriginStatus(activity, imgSaveOld)
            binding.imgSaveOld.isSelected = imgSaveOld
        }

        // 广告相关
        listOf(binding.closeAd, binding.tvGoVip).forEach {
            it.setOnClickListener {
                if (MyApplication.getUserInfo().isVip) {
                    ToastUtil.showToast(requireContext(), "您已是尊贵的Vip用户")
                    return@setOnClickListener
                }

                VipLauncher(requireActivity())
                    .launcherVip()
            }
        }

        // 联系我们
        binding.contactUs.setOnClickListener {
            openActivity(ContactUsActivity::class.java)
        }

        binding.suggest.setOnClickListener {
            openActivity(SuggestionActivity::class.java)
        }

        binding.imgSetting.setOnClickListener {
            openActivity(SettingActivity::class.java)
        }

        binding.imgScreenSize.setOnClickListener {
            screenSizeCallback?.invoke()
        }

        binding.imgSchedule.setOnClickListener {
            scheduleCallback?.invoke()
        }
    }

    private fun openActivity(c : Class<out Activity>) {
        // requireContext throws if the fragment is no longer attached, so this works only from
        // handlers running while it is live.
        startActivity(Intent(requireContext(), c))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, which is why this runs in onStart;
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))// 设置窗口背景
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.TOP)// 设置窗口显示在顶部
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
