/*
 * Shows a just-captured photo or video for review and lets the user retake, save it to the gallery
 * or share it, holding back watermark templates that DataUtils marks as VIP until the user has
 * membership or watches an ad. initView reads path, uri and watermark_id from the launching
 * intent, picks a video or image preview, and wires the RecordAfterOperationView callbacks. Save
 * and share both check storage permission first, then record lastOperation so that option(),
 * reached after the VIP flow, knows which of the two to finish. A 500 ms handler loop keeps the
 * seek bar and current-time label in step with playback until onDestroy removes it.
 */
package com.dd.syxjsjpz.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dd.syxjsjpz.Constants
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.adUtils.ADPlayerUtils
import com.dd.syxjsjpz.databinding.ActivityRecordAfterBinding
import com.dd.syxjsjpz.dialog.SeeAdOrVipDialog
import com.dd.syxjsjpz.dialog.TipDialog
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.StringUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.widget.RecordAfterOperationView
import com.svkj.basemvvm.R
import com.svkj.basemvvm.base.MvvmActivity

import java.io.File

import org.greenrobot.eventbus.EventBus

class RecordAfterActivity : MvvmActivity<ActivityRecordAfterBinding?, RecordAfterViewModel?>() {
    var afterOperationView: RecordAfterOperationView? = null
    var path: String? = null
    /**
     * Bundle.getInt returns 0 when the extra is absent, so a launch through the two-argument
     * launcher leaves this at 0.
     */
    var watermarkId = 0
    /**
     * Content uri from the "uri" extra; it is only used for preview, sharing and saving when path
     * is null.
     */
    private var uri: Uri? = null
    /**
     * Built at construction and shared by the retake confirmation and the storage-permission
     * prompts.
     */
    private val tipDialog = TipDialog(this)
    var vipDialog: VipDialog? = null
    val activity: RecordAfterActivity = this
    private val PER_STORAGE_REQUEST_CODE: Int = Utils.getRequestCode()
    private val TIP_CAMERA_PER_SETTING_REQUEST_CODE: Int = Utils.getRequestCode()

    //是否已有存储权限
    private fun checkStoragePermission(): Boolean {
        //android 11及以上
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later only all-files access counts; below that, both the read and
            // the write runtime permissions must be granted.
            Environment.isExternalStorageManager()
        } else (ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Set in initView only when the intent has extras, so it stays true when there are none.
     */
    var isVideo = true
    /**
     * Set by share() and consumed once in onResume, so the interstitial ad appears when the user
     * comes back from the share sheet.
     */
    var hasClickShare = false
    private fun initVideoView(path: String?) {
        val uri = Uri.parse(path) //要播放视频的路径
        mViewDataBinding!!.videoView.setVideoURI(uri)
        mViewDataBinding!!.videoView.requestFocus()
        // The seek bar max is the duration in milliseconds, so its progress can be passed straight
        // to seekTo. For example, 65,400 ms shows as 65 seconds in the total label. This also
        // starts the polling loop and makes playback loop.
        mViewDataBinding!!.videoView.setOnPreparedListener { mp ->
            mViewDataBinding!!.seekBar.max = mViewDataBinding!!.videoView.duration
            mViewDataBinding!!.tvTotalTime.text =
                StringUtils.getRecordTimeText(mViewDataBinding!!.videoView.duration / 1000)
            handler.post(runnable)
            mp.start()
            mp.isLooping = true
        }
        mViewDataBinding!!.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        mViewDataBinding!!.videoView.setOnClickListener { v -> play() }
        // Playback is restarted on error, and returning false means the listener does not report
        // the error as handled.
        mViewDataBinding!!.videoView.setOnErrorListener { mp, what, extra ->
            mViewDataBinding!!.videoView.start()
            false
        }
    }

    /**
     * Toggles playback; imgPlay is visible only while the video is paused.
     */
    private fun play() {
        if (mViewDataBinding!!.videoView.isPlaying) {
            mViewDataBinding!!.videoView.pause()
            mViewDataBinding!!.imgPlay.visibility = View.VISIBLE
        } else {
            mViewDataBinding!!.videoView.start()
            mViewDataBinding!!.imgPlay.visibility = View.GONE
        }
    }

    private val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            // The position changes only when the drag ends, and only if the video is playing at
            // that moment.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val seekBarProgress = seekBar.progress
                if (mViewDataBinding!!.videoView.isPlaying) {
                    mViewDataBinding!!.videoView.seekTo(seekBarProgress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
            }
        }
    /**
     * Created on the main thread during construction, so the runnable below touches views on the
     * main looper.
     */
    private val handler: Handler = Handler()
    /**
     * Reposts itself every 500 ms whether or not the video is playing, so it keeps running until
     * onDestroy removes it. While playing it copies the millisecond position into the seek bar,
     * which matches the max set when the video is prepared.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (mViewDataBinding!!.videoView.isPlaying) {
                val videoCurrentPosition: Int = mViewDataBinding!!.videoView.currentPosition
                mViewDataBinding!!.seekBar.progress = videoCurrentPosition
                flushTime()
            }
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Uses integer division, so 3,999 ms shows as 3 seconds.
     */
    private fun flushTime() {
        mViewDataBinding!!.tvCurrentTime.text =
            StringUtils.getRecordTimeText(mViewDataBinding!!.videoView.currentPosition / 1000)
    }

    /**
     * 跳转应用设置界面
     */
    private fun goApplicationSetting(requestCode: Int) {
        // A negative requestCode starts the settings screen without waiting for a result; any
        // other value goes through startActivityForResult. MyApplication.allowLoadSplash is
        // cleared before leaving in both cases.
        val localIntent = Intent()
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        localIntent.data = Uri.fromParts("package", activity.packageName, null)
        MyApplication.allowLoadSplash = false
        if (requestCode < 0) {
            startActivity(localIntent)
        } else {
            startActivityForResult(localIntent, requestCode)
        }
    }

    override fun initView() {
        val diskCacheStrategy = DiskCacheStrategy.ALL
        val priority = Priority.HIGH

        if (intent.extras != null) {
            val bundle = intent.extras!!
            path = bundle.getString("path")
            watermarkId = bundle.getInt("watermark_id")
            uri = intent.getParcelableExtra("uri")
            // Only a path ending in ".mp4" counts as video. A launch with only a uri (null path)
            // is always an image, and so is "clip.MP4", because the check is case-sensitive.
            isVideo = path != null && path!!.endsWith(".mp4")
            if (isVideo) {
                val handler = Handler()
                // The video view is set up one second after initView, on a separate local Handler;
                // the image preview is hidden right away.
                handler.postDelayed({ initVideoView(path) }, 1000)
                mViewDataBinding!!.imgPreview.visibility = View.GONE
            } else {
                mViewDataBinding!!.tvCurrentTime.visibility = View.GONE
                mViewDataBinding!!.seekBar.visibility = View.GONE
                mViewDataBinding!!.tvTotalTime.visibility = View.GONE
                mViewDataBinding!!.videoView.visibility = View.GONE
                // With only a uri the preview is loaded from it, otherwise from the file path;
                // both requests use the same placeholder, error colour, priority and disk cache
                // options.
                if (path == null) {
                    Glide.with(this).asBitmap().load(uri)
                        .apply(
                            RequestOptions().placeholder(R.color.load_img_bg)
                                .error(R.color.load_img_bg)
                                .priority(priority)
                                .diskCacheStrategy(diskCacheStrategy)
                        )
                        .into(mViewDataBinding!!.imgPreview)
                } else {
                    Glide.with(this).asBitmap().load(path)
                        .apply(
                            RequestOptions().placeholder(R.color.load_img_bg)
                                .error(R.color.load_img_bg)
                                .priority(priority)
                                .diskCacheStrategy(diskCacheStrategy)
                        )
                        .into(mViewDataBinding!!.imgPreview)
                }
            }
        }
        afterOperationView =
            findViewById<RecordAfterOperationView>(com.dd.syxjsjpz.R.id.recordAfterOperationView)
        afterOperationView!!.setOnOperationChooseListener(object : RecordAfterOperationView.OnOperationChooseListener {
            override fun repeat() {
                // Retake asks for confirmation first. On confirm it deletes only the file at path
                // (content behind a uri is left alone) and finishes without posting any event.
                val content = "重拍会丢失刚才录制的" + (if (isVideo) "视频" else "照片") + "，确认重拍吗？"
                tipDialog.show(
                    content,
                    object : TipDialog.OnEventListener() {
                        override fun onConfirm() {
                            if (path != null) {
                                File(path).delete()
                            }
                            activity.finish()
                        }
                    })
            }

            override fun save() {
                // Order matters: the permission check comes before lastOperation is recorded. So
                // if permission is missing, an earlier value of lastOperation still decides what
                // option() does.
                if (!checkStoragePermission()) {
                    tipStoragePermission()
                    return
                }
                lastOperation = "保存"
                // The VIP gate stops only when the template is VIP, memberStatus is "0" and the
                // system config is not free. If any of these differs, the capture is saved at
                // once.
                if (DataUtils.isVipTemplate(watermarkId)) {
                    if ("0" == MyApplication.getUserInfo().memberStatus && !SharePreferenceUtils.getSystemConfigInfo(
                            activity
                        ).isFree
                    ) {
                        showVipDialog()
                        return
                    }
                }
                // On failure the source stays where it is and the activity stays open.
                val targetFile = saveToGallery()
                if (targetFile != null) {
                    // The gallery is notified of the moved or copied file, not of the old path.
                    Utils.notifyMediaToGallery(activity, targetFile)
                    ToastUtil.showToast(activity, "保存成功！")
                    EventBus.getDefault().post(200)
                    activity.finish()
                } else {
                    ToastUtil.showToast(activity, "保存失败")
                }
            }

            override fun share() {
                if (!checkStoragePermission()) {
                    tipStoragePermission()
                    return
                }
                lastOperation = "分享"
                // Set before the VIP gate, so the ad in onResume is also shown when the gate stops
                // the share here.
                hasClickShare = true
                if (DataUtils.isVipTemplate(watermarkId)) {
                    if ("0" == MyApplication.getUserInfo().memberStatus && !SharePreferenceUtils.getSystemConfigInfo(
                            activity
                        ).isFree
                    ) {
                        showVipDialog()
                        return
                    }
                }
                // As in option(), the uri passed in at launch is shared when there is no path; a
                // video always has a path.
                if (isVideo) {
                    Utils.shareVideo(activity, path)
                } else if (path == null) {
                    Utils.shareImage(activity, uri)
                } else {
                    Utils.shareImage(activity, path)
                }
            }
        })
    }

    /**
     * On Android 11 and later this opens the all-files access screen with startActivity, so no
     * result comes back and the next save or share simply checks again. Below that it asks for
     * both runtime permissions, and the answer arrives in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), PER_STORAGE_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode 202 is tested before requestCode. When a VIP grant remains or the config is
        // free, option() runs first and only then is one grant consumed.
        if (resultCode == 202) {
            if (VipLauncher.hasVipGrantAmount() || SharePreferenceUtils.getSystemConfigInfo(this).isFree) {
                option()
                VipLauncher.useVipGrantAmount()
            }
        } else if (requestCode == PER_STORAGE_REQUEST_CODE) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows the reminder only if permission is still missing after the user answers.
        if (requestCode == PER_STORAGE_REQUEST_CODE && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    var lastOperation = "保存"
    override fun onDestroy() {
        // Non-VIP captures that still have a path are marked with File.deleteOnExit. After a
        // successful save the file has already been moved, so path no longer names an existing
        // file.
        if (!MyApplication.getUserInfo().isVip && path != null) {
            File(path).deleteOnExit()
        }
        super.onDestroy()
        // Stops the 500 ms polling loop so it no longer touches the binding after the activity is
        // gone.
        handler.removeCallbacks(runnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so the user must leave through retake, save or share.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToast(this, "请先完成操作！")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The ad is shown once per share click, because the flag is cleared right after.
        if (hasClickShare) {
            Log.d("RecordAfter", "onResume:after ")
            ADPlayerUtils(this).showInnerFullAd()
            hasClickShare = false
        }
    }

    override fun getLayoutId(): Int {
        return com.dd.syxjsjpz.R.layout.activity_record_after
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getViewModel(): RecordAfterViewModel? {
        return provideViewModel(RecordAfterViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Confirming starts
     * VipLauncher.optionVip, whose callback runs option() and returns true.
     */
    private fun showVipDialog() {
        vipDialog = VipDialog(context)
        vipDialog!!.setOnConfirmed {
            VipLauncher(activity).optionVip {
                option()
                true
            }
        }
        vipDialog!!.setTitle("该水印为Vip专属水印")
        vipDialog!!.setCancelable(false)
        vipDialog!!.show(supportFragmentManager, "VipDialog")
    }

    /**
     * Called after a VIP flow; VIP users get only the success toast, others are offered the
     * ad-or-VIP dialog and then a "failed" toast; unlocking it saves or shares the capture.
     */
    fun option() {
        vipDialog?.dismiss()
        Log.d("RecordAfter", "onActivityResult: " + MyApplication.getUserId())
        // Starts as the failure text and switches to the success text only when the user is VIP.
        var rs = "开通会员失败"
        if (MyApplication.getUserInfo().isVip) {
            rs = "开通会员成功"
        } else {
            // This callback runs after the ad-or-VIP choice. Any lastOperation other than the
            // share label, including the default save label, takes the save branch and finishes
            // the activity.
            SeeAdOrVipDialog(context, "Vip水印") {
                //只有分享的时候才走下面的逻辑，保存时直接保存完关闭activity即可
                if ("分享" != lastOperation) {
                    // Saved as save() does, so the capture is not left for onDestroy to delete.
                    val targetFile = saveToGallery() ?: run {
                        // On failure the activity stays open, and the return leaves only this
                        // callback, not option().
                        ToastUtil.showToast(activity, "保存失败")
                        return@SeeAdOrVipDialog
                    }
                    Utils.notifyMediaToGallery(activity, targetFile)
                    ToastUtil.showToast(activity, "保存成功！")
                    EventBus.getDefault().post(200)
                    activity.finish()
                    return@SeeAdOrVipDialog
                }
                // Shares follow the same rule as share(): the launch uri is used only when path is
                // null.
                if (isVideo) {
                    if (path == null) {
                        Utils.shareVideo(activity, uri)
                    } else {
                        Utils.shareVideo(activity, path)
                    }
                } else {
                    if (path == null) {
                        Utils.shareImage(activity, uri)
                    } else {
                        Utils.shareImage(activity, path)
                    }
                }
            }
        }
        ToastUtil.showToast(context, rs)
    }

    /**
     * Moves the file, not a copy, into the output folder under its own name; with only a uri, its
     * content is copied there under a new name. The saved file, or null when that fails.
     */
    private fun saveToGallery(): File? {
        // With path "/a/IMG_1.jpg" the target is named "IMG_1.jpg" in the folder from
        // Constants.getPath; with only a uri it becomes "daka_" plus the current milliseconds plus
        // ".jpg".
        val targetFile = File(Constants.getPath("", path?.let { File(it).name } ?: "daka_${System.currentTimeMillis()}.jpg"))
        // With a path, the result is whatever renameTo returns, and a move across file systems can
        // return false. With only a uri, any exception, including a null uri or null stream, is
        // caught by runCatching and counts as failure.
        val rs = path?.let { File(it).renameTo(targetFile) } ?: runCatching {
            contentResolver.openInputStream(uri!!)!!.use { input -> targetFile.outputStream().use { input.copyTo(it) } }
        }.isSuccess
        return if (rs) targetFile else null
    }

    private fun tipStoragePermission() {
        // The denied flag is saved as true on every call, so only the first call is sure to show
        // the dialog. Later calls show it only when the config value is 0, and otherwise show just
        // a toast.
        if (SharePreferenceUtils.getPermissionDenied(context)) {
            if (SharePreferenceUtils.getSystemConfigInfo(context).value == 0) {
                tipDialog.show(
                    "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑",
                    "去开启",
                    object : TipDialog.OnEventListener() {
                        override fun onConfirm() {
                            requestStoragePermission()
                        }
                    })
            } else {
                ToastUtil.showToast(activity, "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑")
            }
        } else {
            tipDialog.show(
                "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑",
                "去开启",
                object : TipDialog.OnEventListener() {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
        SharePreferenceUtils.savePermissionDenied(this, true)
    }

    companion object {
        /**
         * This overload sends neither uri nor watermark_id, so watermarkId is 0 and previews and
         * sharing use the path.
         */
        fun launcher(context: Context, path: String?) {
            context.startActivity(
                Intent(context, RecordAfterActivity::class.java)
                    .putExtra("path", path)
            )
        }

        /**
         * Sends the path and template id but no uri, so a null path here gives an image preview
         * with nothing to load.
         */
        fun launcher(context: Context, path: String?, watermarkId: Int) {
            val intent = Intent(context, RecordAfterActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("watermark_id", watermarkId)
            context.startActivity(intent)
        }

        /**
         * The only overload that passes a uri, which the activity falls back to whenever path is
         * null.
         */
        fun launcher(context: Context, path: String?, uri: Uri?, watermarkId: Int) {
            val intent = Intent(context, RecordAfterActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("uri", uri)
            intent.putExtra("watermark_id", watermarkId)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity is started; its result callback does nothing.
     */
    val startPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> }
}
