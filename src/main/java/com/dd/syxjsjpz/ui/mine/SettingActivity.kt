/*
 * Shows five on/off settings kept in SharePreferenceUtils and lets the user flip them. onCreate
 * inflates the binding, then initView copies each stored flag into its image's selected state, and
 * initListener makes each row tap invert that state and save it. The official-watermark row is
 * gated: a non-VIP user under a non-free config gets a cached VipDialog that hands off to
 * VipLauncher.optionVip instead of toggling.
 */
package com.dd.syxjsjpz.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.databinding.ActivitySettingBinding
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.Utils

class SettingActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySettingBinding
    private val activity = this
    /**
     * Created on the first gated tap and reused afterwards, so its title and confirm handler are
     * set once per activity instance.
     */
    private var vipDialog: VipDialog? = null
    /**
     * Fixed when the activity is constructed; optionVip passes it on, so a VIP page opened from
     * the dialog is started for result with this code.
     */
    private val goVipRequestCode = Utils.getRequestCode()

    private fun initView() {
        //保存原图
        binding.imgSaveOld.isSelected =
            SharePreferenceUtils.getKeepOriginStatus(activity)
        //官方水印
        binding.imgOfficial.isSelected =
            SharePreferenceUtils.getOfficialWatermarkStatus(activity)
        //振动
        binding.imgVibrate.isSelected =
            SharePreferenceUtils.getTakePhotoVibrate(activity)
        //快门声
        binding.imgSound.isSelected =
            SharePreferenceUtils.getTakePhotoSound(activity)
        //参考线
        binding.imgGuideLine.isSelected =
            SharePreferenceUtils.getReferenceLineStatus(activity)
    }

    private fun initListener() {
        //返回
        binding.imgBack.setOnClickListener { onBackPressed() }
        //保存原图
        binding.vSaveOld.setOnClickListener {
            // Toggles from the view's selected state rather than rereading the preference, so view
            // and stored value stay in step while this handler makes every change; e.g. selected
            // true, tap, false shown and saved.
            val isSelected = !binding.imgSaveOld.isSelected
            binding.imgSaveOld.isSelected = isSelected
            SharePreferenceUtils
                .saveKeepOriginStatus(activity, isSelected)
        }
        //官方水印
        binding.vOfficial.setOnClickListener {
            // Both checks must fail before the toggle is blocked; a non-VIP user whose config has
            // isFree true still toggles.
            if (!MyApplication.getUserInfo().isVip) {
                if (!SharePreferenceUtils
                        .getSystemConfigInfo(activity)
                        .isFree
                ) {
                    if (vipDialog == null) {
                        vipDialog = VipDialog(activity)
                        // With isCancelable false, back press and outside taps do not dismiss the
                        // dialog.
                        vipDialog!!.isCancelable = false
                        vipDialog!!.setTitle("修改官方水印开关为VIP功能")
                        // Confirming never changes the watermark flag; optionVip may open the VIP
                        // page, start login or call this lambda, whose result it discards.
                        vipDialog!!.setOnConfirmed {
                            VipLauncher(activity).optionVip(
                                isGuide = false,
                                requestCode = goVipRequestCode,
                            ) { true }
                        }
                    }
                    // The return below leaves the image and the preference unchanged.
                    vipDialog!!.show(supportFragmentManager, "VipDialog")
                    return@setOnClickListener
                }
            }
            // Reached only by VIP users and in free mode: the VIP dialog above returns first.
            val isSelected = !binding.imgOfficial.isSelected
            binding.imgOfficial.isSelected = isSelected
            SharePreferenceUtils
                .saveOfficialWatermarkStatus(activity, isSelected)
        }
        //振动
        binding.vVibrate.setOnClickListener {
            val isSelected = !binding.imgVibrate.isSelected
            binding.imgVibrate.isSelected = isSelected
            SharePreferenceUtils
                .saveTakePhotoVibrate(activity, isSelected)
        }
        //快门声
        binding.vSound.setOnClickListener {
            val isSelected = !binding.imgSound.isSelected
            binding.imgSound.isSelected = isSelected
            SharePreferenceUtils
                .saveTakePhotoSound(activity, isSelected)
        }
        //参考线
        binding.vGuideLine.setOnClickListener {
            val isSelected = !binding.imgGuideLine.isSelected
            binding.imgGuideLine.isSelected = isSelected
            SharePreferenceUtils
                .saveReferenceLineStatus(activity, isSelected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        // Must run before initView and initListener, which read the lateinit binding and would
        // throw if it were unset.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

}
