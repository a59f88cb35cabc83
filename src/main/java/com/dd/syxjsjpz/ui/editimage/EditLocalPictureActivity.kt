/*
 * Edits one local picture passed in by Uri. Glide shows the picture, the user can tint it with a
 * colour matrix and lay a template watermark over it, and Save flattens the photo container into a
 * JPEG and adds it to the gallery. A VIP watermark template sends Save through a VIP dialog or
 * VipLauncher before saving. EventBus delivers watermark and location events to the TemplateView.
 * initView registers for those events after wiring the listeners, and onDestroy unregisters.
 */
package com.dd.syxjsjpz.ui.editimage

import android.content.Intent
import android.net.Uri
import android.util.Log

import com.dd.syxjsjpz.Constants
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.EB_AddressLevel
import com.dd.syxjsjpz.bean.MyPoiInfo
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.databinding.ActivityLocalPictureEditBinding
import com.dd.syxjsjpz.dialog.FilterDialog
import com.dd.syxjsjpz.dialog.SeeAdOrVipDialog
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.gpufilter.SlideGpuFilterGroup
import com.dd.syxjsjpz.gpufilter.basefilter.GPUImageFilter
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterFactory
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.viewmodel.EditLocalPictureViewModel
import com.svkj.basemvvm.base.MvvmActivity

import com.bumptech.glide.Glide
import f.s.a.e.BitmapUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

class EditLocalPictureActivity : MvvmActivity<ActivityLocalPictureEditBinding, EditLocalPictureViewModel>() {

    /**
     * There are eleven matrices, so the filter dialog must report a type from 0 to 10. Any other
     * index throws ArrayIndexOutOfBoundsException inside the filter callback in initView.
     */
    companion object {
     // 4x5 color matrices, indexed by the filter type chosen in FilterDialog
     val filters = arrayOf(
        floatArrayOf(
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f
        ),
        floatArrayOf(
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f
        ),
        floatArrayOf(
            0.9f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.8f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.5f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1f,
            0.0f
        ),
        floatArrayOf(
            0.3f, 0.6f, 0.1f, 0.0f, 0.0f,
            0.3f, 0.6f, 0.1f, 0.0f, 0.0f,
            0.3f, 0.6f, 0.1f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        ),
        floatArrayOf(
            0.2f,
            0.5f,
            0.1f,
            0.0f,
            40.8f,
            0.2f,
            0.5f,
            0.1f,
            0.0f,
            40.8f,
            0.2f,
            0.5f,
            0.1f,
            0.0f,
            40.8f,
            0.0f,
            0.0f,
            0.0f,
            1f,
            0.0f
        ),
        floatArrayOf(
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f
        ),
        floatArrayOf(
            0.17f,
            0.0f,
            0.0f,
            0.0f,
            0f,
            0.0f,
            0.5f,
            0.0f,
            0.0f,
            0.0f,
            0f,
            0.0f,
            0.83f,
            0.0f,
            0.0f,
            0f,
            0f,
            0.0f,
            1f,
            0.0f
        ),
        floatArrayOf(
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f
        ),
        floatArrayOf(
            0.9f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.1f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.9f,
            0.0f,
            0.0f,
            0.0f,
            0f,
            0.0f,
            1f,
            0.0f
        ),
        floatArrayOf(
            0.9f,
            0f,
            0f,
            0f,
            63f,
            0f,
            0.9f,
            0f,
            0f,
            63f,
            0f,
            0f,
            0.9f,
            0f,
            63f,
            0f,
            0f,
            0f,
            1f,
            0f
        ),
        floatArrayOf(
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1f,
            0.0f
        ))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_local_picture_edit
    }

    override fun getBindingVariable() = 2

    override fun getViewModel() = provideViewModel(EditLocalPictureViewModel::class.java)


    override fun enableToolbar(): Boolean {
        return false
    }

    private var vipDialog: VipDialog? = null

    override fun initData() {

    }

    private fun getFilter(index: Int): GPUImageFilter {
        val filter = MagicFilterFactory.initFilters(SlideGpuFilterGroup.types[index])
        return filter ?: GPUImageFilter()
    }

    /**
     * Dismisses any VIP dialog still on screen, then checks the user's current VIP flag. A VIP
     * user gets a success toast. Anyone else gets a SeeAdOrVipDialog that saves the picture once
     * its callback fires, plus a failure toast. Both showVipDialog's confirm path and
     * onActivityResult call this.
     */
    fun option() {

        if (vipDialog != null) vipDialog!!.dismiss()
        var msg= ""
        if (MyApplication.getUserInfo().isVip) {
            msg = "开通会员成功"
        } else {
            SeeAdOrVipDialog(this,"Vip水印") { savePictToLocal() }
            msg = "开通会员失败"
        }
        ToastUtil.showToast(this@EditLocalPictureActivity, msg)
    }

    /**
     * Renders flPhotoParent as it is drawn, so the saved image includes the watermark and the
     * applied filter. The file name is "daka_" plus the current epoch milliseconds plus ".jpg".
     * After writing, it tells the media scanner about the file, posts the Int 200 on EventBus and
     * closes the screen.
     */
    fun savePictToLocal() {
        val bitmap = Utils.convertViewToBitmap(mViewDataBinding.flPhotoParent)
        val path = Constants.getPath("", "daka_" + System.currentTimeMillis().toString() + ".jpg")
        BitmapUtils.saveBitmap(path, bitmap)
        Utils.notifyMediaToGallery(this, File(path))
        ToastUtil.showToast(this@EditLocalPictureActivity, "保存成功")
        EventBus.getDefault().post(200)
        finish()

    }

    private var currentPrefix: String? = null

    //    后缀
    private var currentSuffix: String? = null

    /**
     * Every listener and the EventBus registration are set up only when the launching intent
     * carries extras.
     */
    override fun initView() {

        if (intent.extras != null) {



            // Only this "uri" extra is read. It is the image Glide loads below.
            val uri = intent.extras!!.getParcelable<Uri>("uri")

            mViewDataBinding.close.setOnClickListener { finish() }

            mViewDataBinding.tvSave.setOnClickListener {

                // While the watermark bottom sheet is open, the first Save tap only closes the
                // sheet, and a second tap is needed to save.
                if (mViewDataBinding.tmvWatermark.isOpenedForDialog) {
                    mViewDataBinding.tmvWatermark.closeBottomDialog()
                    return@setOnClickListener
                }

                // A VIP template blocks saving for non-VIP users unless the system config marks
                // the app free, and those users see the VIP dialog. VIP users, or everyone when
                // the config is free, go through VipLauncher.optionVip, whose callback saves and
                // returns true.
                if (DataUtils.isVipTemplate(mViewDataBinding.tmvWatermark.watermarkId)) {
                    val userInfo = MyApplication.getUserInfo()
                    val launcher = VipLauncher(this@EditLocalPictureActivity)
                    if (userInfo.isNotVip && !SharePreferenceUtils.getSystemConfigInfo(this@EditLocalPictureActivity).isFree) {
                        showVipDialog()
                    } else {
                        launcher.optionVip {
                            savePictToLocal()
                            true
                        }
                    }
                } else {
                    savePictToLocal()
                }
            }

            // The watermark is created lazily on the first open, so later opens keep the one
            // already chosen.
            mViewDataBinding.llWatermark.setOnClickListener {
                if (mViewDataBinding.tmvWatermark.watermark == null) {
                    mViewDataBinding.tmvWatermark.initWatermark()
                }
                mViewDataBinding.tmvWatermark.openBottomDialog()
            }

            // A new FilterDialog is built on each tap. Its callback applies the matching matrix to
            // imgPicture, replacing any earlier filter rather than stacking on it.
            mViewDataBinding.llFilter.setOnClickListener{
                val dialog = FilterDialog()

                 dialog.setTypeCallback {
                      Log.v("TAG","设置滤镜: $it")
                     mViewDataBinding.imgPicture.setFilter(filters[it])
                 }

                dialog.show(supportFragmentManager,"FilterDialog")
                dialog.isCancelable = true
            }


            Glide.with(this@EditLocalPictureActivity)
                .load(uri)
                .into(mViewDataBinding.imgPicture)


            // The guard avoids registering twice, because EventBus throws when a subscriber
            // registers again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

        } else {
            // With no extras there is no picture to edit, so the screen tells the user and closes
            // at once.
            ToastUtil.showToast(context, "未正确获取到图片路径")
            finish()
        }
    }

    /**
     * Keeps the dialog in vipDialog so option() can dismiss it later. Confirming goes through
     * VipLauncher, whose callback runs option(). The dialog is non-cancelable, so the user must
     * leave it through its own buttons.
     */
    private fun showVipDialog() {
        val dialog = VipDialog(this)
        dialog.setOnConfirmed {
            VipLauncher(this@EditLocalPictureActivity).optionVip {
                option()
                true
            }
        }
        dialog.title = "该水印为Vip专属水印"
        vipDialog = dialog
        if (vipDialog != null) vipDialog!!.isCancelable = false
        if (vipDialog != null) vipDialog!!.show(supportFragmentManager, "VipDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On result code 202, option() runs only if VipLauncher still holds a grant, and the grant
        // is consumed after option() runs.
        if (resultCode == 202) {
            if (VipLauncher.hasVipGrantAmount()) {
                option()
                VipLauncher.useVipGrantAmount()
            }
        }
    }

    /**
     * Back closes the open watermark sheet first, just as Save does, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {

        if(mViewDataBinding.tmvWatermark.isOpenedForDialog){
            mViewDataBinding.tmvWatermark.closeBottomDialog()
            return
        }
        super.onBackPressed()
    }

    /**
     * Stops EventBus delivery before the watermark view is told the activity is going away.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mViewDataBinding.tmvWatermark.onActivityDestroy()

    }


    /**
     * Delivered on the main thread, because it updates the watermark view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(watermark: TemplateWatermark) {
        mViewDataBinding.tmvWatermark.setData(watermark)
    }

    /**
     * The POI payload is ignored; the event only makes the watermark refresh its location data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(poiAddress: MyPoiInfo) {
        mViewDataBinding.tmvWatermark.updateLocationData()
    }

    /**
     * The address-level payload is ignored, and the watermark rereads its location data just as it
     * does for a POI event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(addressLevel: EB_AddressLevel) {
        mViewDataBinding.tmvWatermark.updateLocationData()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause so the watermark view can react to the activity leaving the
        // foreground.
        mViewDataBinding.tmvWatermark.onActivityPause()

    }
}
