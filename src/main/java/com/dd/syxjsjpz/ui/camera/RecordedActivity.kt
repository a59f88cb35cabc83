/*
 * Runs the camera screen: a CameraView preview under a template watermark, with a wheel choosing
 * video, photo, multi-shot puzzle or report mode. A photo goes through startTakePhoto, an optional
 * countdown and startTakePhotoInner, which burns the watermark into the frame; the setPhotoByGl
 * callback then either adds the frame to the puzzle list or saves it and opens
 * RecordAfterActivity. Video runs RecordRunnable on a single-thread executor that polls volatile
 * flags, which the UI thread and onPause and onResume also set. CameraAutoFocusCallback shares the
 * brightness fields and hides the zoom and brightness tools after idle time. Permission failures
 * go through tipCameraPermission.
 */
package com.dd.syxjsjpz.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.hardware.Camera
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dd.syxjsjpz.Constants
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adUtils.ADPlayerUtils
import com.dd.syxjsjpz.adUtils.UIUtils
import com.dd.syxjsjpz.adapter.MoreImageAdapter
import com.dd.syxjsjpz.bean.EB_AddressLevel
import com.dd.syxjsjpz.bean.MyPoiInfo
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.camera.SensorController
import com.dd.syxjsjpz.databinding.ActivityRecordeBinding
import com.dd.syxjsjpz.dialog.FilterWindow
import com.dd.syxjsjpz.dialog.HollowCallback
import com.dd.syxjsjpz.dialog.ImageMoreSelectDialog
import com.dd.syxjsjpz.dialog.ImageMoreSelectWindow
import com.dd.syxjsjpz.dialog.PermissionRequestDialog
import com.dd.syxjsjpz.dialog.RecordToolWindow
import com.dd.syxjsjpz.dialog.SeeAdOrVipDialog
import com.dd.syxjsjpz.dialog.TipDialog
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.dialog.showGuideDialog
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterType
import com.dd.syxjsjpz.ui.editimage.EditLocalPictureActivity
import com.dd.syxjsjpz.ui.editimage.ImageReportActivity
import com.dd.syxjsjpz.ui.editwater.TemplateEditActivity
import com.dd.syxjsjpz.ui.mine.MineActivity
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.SoundManager
import com.dd.syxjsjpz.utils.StringUtils
import com.dd.syxjsjpz.utils.ToastUtil
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.widget.BrightnessSeekBar
import com.dd.syxjsjpz.widget.CameraView
import com.dd.syxjsjpz.widget.MyWheelView
import com.dd.syxjsjpz.widget.TemplateView
import com.dd.syxjsjpz.widget.ZoomSeekBar

import f.s.a.e.BitmapUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

/**
 * The nested RecordRunnable and CameraAutoFocusCallback hold a reference to this activity and read
 * its private fields and its binding directly. Because of that, renaming or retyping fields such
 * as savePath, currentBrightness or totalBrightness affects them too.
 */
class RecordedActivity : AppCompatActivity() {
    //记录拍照时的亮度参数
    private var minBrightness = 0
    /**
     * The span of the camera's exposure values, computed at camera init as abs(min)+abs(max). It
     * stays 0 when the camera reports min and max both 0, and the brightness slider takes 0 to
     * mean the device cannot adjust exposure.
     */
    private var totalBrightness = 0
    /**
     * Only the camera-init callback sets this. The slider listener declares a local of the same
     * name and leaves this field alone, so it keeps the init value. Each autofocus result in
     * CameraAutoFocusCallback therefore moves the slider and the exposure back to that value.
     */
    private var currentBrightness = 0
    private val activity = this
    lateinit var binding: ActivityRecordeBinding
    /**
     * There are no core threads, the maximum is unbounded and the SynchronousQueue hands each task
     * off directly, so every task starts at once on an idle or new thread. Idle threads end after
     * 60 seconds. After onDestroy calls shutdown, DiscardPolicy drops any later task without
     * throwing.
     */
    private val threadPool: ExecutorService = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
        SynchronousQueue(), Executors.defaultThreadFactory(), ThreadPoolExecutor.DiscardPolicy()
    )

    /**
     * One TipDialog instance serves every confirmation prompt on this screen: permissions, undo,
     * clearing the puzzle and location.
     */
    private val tipDialog = TipDialog(activity)
    private val imageMoreSelectDialog = ImageMoreSelectDialog()

    private var moreImageAdapter: MoreImageAdapter? = null

    //0-录制拍照，1-拍照，2-连拍拼图,3-汇报
    internal var selectTab = SELECT_TAB_TAKE_PHOTO
    /**
     * The countdown in seconds before a capture, chosen in the tool window. A value of 0 captures
     * at once. It is passed back to toolWindow.show so the window opens on the current choice.
     */
    private var delayOnSecond = 0
    /**
     * This is true between onResume and onPause. The main thread writes it and the pool task reads
     * it, both while holding the cameraView lock, so a resume task that only runs after onPause
     * has finished does nothing.
     */
    @Volatile private var resumed = false
    /**
     * A single thread runs RecordRunnable, so two recordings never run at once.
     * startTakePhotoInner also checks recordFlag before it queues a new one.
     */
    private val recordThread = Executors.newSingleThreadExecutor()
    private val recordRunnable = RecordRunnable(activity)
    /**
     * The record thread writes this at the start of each recording and reads it back when the clip
     * is handed to RecordAfterActivity.
     */
    private var savePath: String? = null
    /**
     * Shared by the zoom and brightness controls and the focus result. It holds the time of the
     * last interaction and the timer that hides those tools after 3 seconds of idle time.
     */
    private val focusCallback = CameraAutoFocusCallback(activity)
    private var sensorController: SensorController? = null
    private var filterWindow: FilterWindow? = null

    /**
     * The puzzle tiles in capture order. The photo callback adds to it on the UI thread, undo
     * removes the last tile, and a successful save clears it. Its size is checked against
     * maxMoreImageSize before each capture.
     */
    internal val bitmaps = ArrayList<Bitmap>()
    /**
     * The value -1 means the saved choice has not been loaded yet. flushScreenSizeType then sets
     * it to the stored value; 0, 1 and 2 give the 4:3, 16:9 and square preview layouts.
     */
    private var screenSizeType = -1
    private var vibrator: Vibrator? = null
    private var soundManager: SoundManager? = null
    private var locationManager: LocationManager? = null
    private var isAutoLight = false
    /**
     * True turns the light on, false turns it off and null means auto. Auto sets isAutoLight, and
     * startTakePhotoInner then switches the light on only for one second around a capture.
     */
    private var isTurnOnLight: Boolean? = false
    /**
     * True while a capture countdown runs. The capture, gallery, filter, location, watermark and
     * camera-switch buttons, as well as the scale option, ignore taps during that time.
     */
    var isWaitingDelay = false
        private set
    private val perCameraRequestCode = Utils.getRequestCode()
    private val perLocationRequestCode = Utils.getRequestCode()
    private val perStorageRequestCode = Utils.getRequestCode()
    private val cameraPerSettingRequestCode = Utils.getRequestCode()
    private val locationPerSettingRequestCode = Utils.getRequestCode()
    private val tipCameraPerSettingRequestCode = Utils.getRequestCode()
    private val gpsTipSettingRequestCode = Utils.getRequestCode()
    private val openAlbumChooseRequestCode = Utils.getRequestCode()
    private val editVipWatermarkRequestCode = Utils.getRequestCode()
    private val goToImageReport = Utils.getRequestCode()
    private var tipCameraPermissionRequest: ActivityResultLauncher<Array<String>>? = null
    private var startPermissionRequest: ActivityResultLauncher<Array<String>>? = null
    private var watermarkEditOfVip: TemplateWatermark? = null
    /**
     * The puzzle photo limit and the grid column count, changed from both the puzzle select window
     * and the dialog. The column count sets the preview grid and also the layout of the saved
     * collage.
     */
    private var maxMoreImageSize = 9
    private var moreImageColumns = 3
    var onImageSelectedListener: ((Uri) -> Unit)? = null

    // 选择图片成功后把图片地址交给监听
    var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let {
                    onImageSelectedListener?.invoke(it)
                }
            }
        }

    // ----- 初始化 -----
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters here. locationManager must be set before initView, because initTip
        // dereferences it with !!. sensorController must be set before initListener, which uses it
        // with !!. Both launchers are registered in onCreate, before the activity starts.
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        binding = ActivityRecordeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.v("mTAG", "onCreate")
        // The extra that launcher() puts in. When it is absent, the watermark view keeps its own
        // default until the user picks one.
        val watermarkData: TemplateWatermark? = intent.getParcelableExtra("watermark_data")

        if(watermarkData != null){
            binding.tmvWatermark.setData(watermarkData)
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        soundManager = SoundManager(activity)
        sensorController = SensorController.getInstance()
        initView()
        initListener()
        initLauncher()
        loadGuideDialog()

        // EventBus throws when an object registers twice, so the check keeps a second register
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Shows the in-app full-screen ad each time the screen is created. An Int event in
        // onMessageEvent shows it again.
        ADPlayerUtils(activity).showInnerFullAd()
    }

    private fun initView() {
        initTip() //初始化提示

        // Posting defers the layout until vRoot has been measured, because flushScreenSizeType
        // sizes the bottom bar from vRoot.height.
        binding.vRoot.post {
            flushScreenSizeType()
        }
        binding.imgCamera.setImageResource(R.drawable.ic_home_capture_photo)
        // The item positions match the SELECT_TAB constants: 0 is video, 1 is photo, 2 is puzzle
        // and 3 is report.
        binding.mwvWheelView.items = arrayListOf("视频", "拍照", "拼图", "汇报")
        binding.mwvWheelView.selectIndex(selectTab)

        val moreImageLayoutManager = GridLayoutManager(activity, moreImageColumns)
        binding.gvMoreImage.layoutManager = moreImageLayoutManager
        moreImageAdapter = MoreImageAdapter(activity)
        binding.gvMoreImage.adapter = moreImageAdapter

        imageMoreSelectDialog.currentTypeChangeCallback = {
            setMoreImageColumns(it)
        }
        imageMoreSelectDialog.maxNumChangeCallback = {
            setMaxMoreImageSize(it)
        }

        // The adapter gets the starting limit of 9. setMaxMoreImageSize keeps it in step with
        // later changes.
        moreImageAdapter?.setMaxSize(maxMoreImageSize)

        // 设置之前缩放
        binding.zoomSeekBar.progress = MIN_ZOOM
        // The camera starts at 1x zoom. changeZoomUI(0) highlights the first preset and labels it
        // "1x".
        binding.cameraView.setCameraZoom(MIN_ZOOM)
        changeZoomUI(0)
    }

    private fun loadGuideDialog() {
        // The guide only appears while the camera permission is missing. Tapping its hollow area
        // clicks the capture button, and without permission that click goes on to
        // tipCameraPermission.
        if (!checkCameraPermission()) {
            showGuideDialog(binding.imgCamera, true, hollowCallback = object : HollowCallback {
                override fun onHollow() {
                    super.onHollow()
                    binding.imgCamera.performClick()
                }
            })
        }
    }

    private fun initLauncher() {
        startPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { it ->
                var promptString = StringBuilder("未授予")
                var flag = false

                val cameraGranted = checkCameraPermission()
                val audioGranted = checkAudioPermission()
                val locationGranted = checkLocationPermission()

                if (!cameraGranted) {
                    promptString.append("相机")
                    flag = true
                }
                if (!audioGranted && selectTab == SELECT_TAB_RECORD) {
                    if (flag) promptString.append("、")
                    promptString.append("录音")
                    flag = true
                }

                // The location SDK is set up whenever location is granted, whether or not the
                // camera was granted.
                if (locationGranted) {
                    MyApplication.getmInstance().initBaiduSDK()
                }

                if (flag) {
                    promptString.append("权限，是否前往开启")
                    tipDialog.show(promptString.toString(), "去开启", object : TipDialog.OnEventListener() {
                        override fun onConfirm() {
                            goApplicationSetting(tipCameraPerSettingRequestCode)
                        }
                    })
                }

                if (cameraGranted) {
                    CameraView.hasPermission = true
                    // The camera opens on a new thread after a 200 ms sleep, the same way
                    // onCameraGrantResult does it.
                    Thread {
                        try {
                            Thread.sleep(200)
                        } catch (_: InterruptedException) {
                        }
                        binding.cameraView.open(binding.cameraView.getCameraId())
                        binding.cameraView.stickerInit()
                    }.start()
                }
            }

        tipCameraPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { it ->
                if (checkCameraPermission()) {
                    CameraView.hasPermission = true
                    binding.cameraView.post {
                        binding.cameraView.open(binding.cameraView.getCameraId())
                        binding.cameraView.stickerInit()
                    }
                } else goApplicationSetting(tipCameraPerSettingRequestCode)
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Each listener returns whether the change was applied, so a rejected change is reported
        // back to the window as false.
        val toolWindow = RecordToolWindow(activity, binding.topBar)
        toolWindow.onLightListener = l@{
            // switchLight gets true only for the on setting, so both off and auto switch the light
            // off at this point.
            if (checkCameraPermission()) {
                isTurnOnLight = it
                isAutoLight = it == null
                binding.cameraView.switchLight(it == true)
                return@l true
            }else {
                tipCameraPermission()
            }
            return@l false
        }
        toolWindow.onDelayListener = l@{
            delayOnSecond = it
            return@l true
        }

        toolWindow.onScaleListener = l@{
            // The scale change is refused in the puzzle tab, without camera permission, during a
            // countdown and while recording. When accepted, the new type is saved and the layout
            // is redone at once.
            if (selectTab == SELECT_TAB_PUZZLE) return@l false
            if (!CameraView.hasPermission) {
                tipCameraPermission()
                return@l false
            }
            if (isWaitingDelay || recordRunnable.recordFlag) {
                return@l false
            }
            screenSizeType = it
            flushScreenSizeType()
            return@l true
        }

        toolWindow.toSettingCallback = RecordedOpenSettingAction(toolWindow)

        // A new ResolutionDialog is built on each tap so it shows the current recording state and
        // filter. The pixel and grid callbacks return the value they receive.
        toolWindow.toResolutionCallback = {
            val resolutionDialog = ResolutionDialog(activity)
            resolutionDialog.setTitle("更多设置")
            resolutionDialog.setRecording(recordRunnable.recordFlag)
            resolutionDialog.updateFilterType(binding.cameraView.getFilterType())
            resolutionDialog.setPixelScaleCallback {
                SharePreferenceUtils.saveSavePixel(activity, it)
                ToastUtil.showToast(activity, "保存清晰度为${it}像素")
                it
            }
            resolutionDialog.setGridScaleCallback {
                binding.guideLineView.setType(it)
                it
            }
            resolutionDialog.setOnSwitchFilter {
                binding.cameraView.switchFilter(it)
            }
            resolutionDialog.show()
        }


        binding.imgTool.setOnClickListener {
            toolWindow.show(
                isTurnOnLight,
                delayOnSecond,
                screenSizeType
            )
        }

        // Both wheel callbacks apply the same rule. While recording, the wheel snaps back to the
        // current tab. Otherwise a new position switches the tab, and the same position is
        // ignored.
        binding.mwvWheelView.setOnWheelItemSelectedListener(object : MyWheelView.OnWheelItemSelectedListener{
            override fun onWheelItemChanged(picker: MyWheelView?, position: Int) {
                if (recordRunnable.recordFlag){
                    binding.mwvWheelView.selectIndex(selectTab)
                }else if (selectTab != position) {
                    setSelectTab(position)
                }
            }

            override fun onWheelItemSelected(picker: MyWheelView?, position: Int) {
                if (recordRunnable.recordFlag){
                    binding.mwvWheelView.selectIndex(selectTab)
                }else if (selectTab != position) {
                    setSelectTab(position)
                }
            }
        })

        binding.zoomSeekBar.setListener(object : ZoomSeekBar.OnSeekChangeListener {
            // The slider progress is used directly as the camera zoom factor, so progress 5 shows
            // 5x. Stamping onTouchTime keeps the tools from being hidden while the slider is
            // dragged.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                focusCallback.onTouchTime = System.currentTimeMillis()
                binding.tvSeekBar.visibility = View.VISIBLE
                binding.tvSeekBar.text = "$progress" + "x"
                binding.zoomSeekBar.setProgress(progress)
                binding.cameraView.setCameraZoom(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // These are the three presets: index 0 for 1x, index 1 for 5x and index 2 for 10x. The
        // index picks the highlighted label in changeZoomUI.
        setZoomOptionListener(binding.tvZoomMin, 0, MIN_ZOOM)
        setZoomOptionListener(
            binding.tvZoomMiddle,
            1,
            5
        )
        setZoomOptionListener(
            binding.tvZoomMax,
            2,
            10
        )

        binding.brightnessSeekBar.setListener(object :
            BrightnessSeekBar.OnSeekChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                binding.tvSeekBar.text = "$value%"
                binding.tvSeekBar.visibility = View.VISIBLE
                focusCallback.onTouchTime = System.currentTimeMillis()
                // A range of 0 means the camera reported no exposure range, so there is nothing to
                // map.
                if (totalBrightness == 0) {
                    ToastUtil.showToast(activity, "该设备暂不支持调节亮度")
                    return
                }
                // This maps the percentage onto the exposure range. With min -12 and max 12, the
                // total is 24, so 25% gives (0.25*24).toInt()+(-12) = -6.
                val percentage: Double = value / 1.0 / 100
                val currentBrightness: Int = (percentage * totalBrightness).toInt() + minBrightness
                binding.cameraView.setCameraBrightness(currentBrightness)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        val imageMoreSelectWindow = ImageMoreSelectWindow(activity, binding.topBar)
        imageMoreSelectWindow.setOnPopupWindowShowListener { binding.puzzleFormat.isSelected = true }
        imageMoreSelectWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                binding.puzzleFormat.isSelected = false
            }
        })
        imageMoreSelectWindow.currentTypeChangeCallback = {
            setMoreImageColumns(it)
        }
        imageMoreSelectWindow.maxNumChangeCallback = {
            setMaxMoreImageSize(it)
        }

        binding.puzzleFormat.setOnClickListener {
            imageMoreSelectWindow.show()
        }

        binding.cameraView.setOnTouchListener { v: View, event: MotionEvent ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setOnTouchListener false
                if (event.actionMasked != MotionEvent.ACTION_UP) {
                    return@setOnTouchListener true
                }

                val x = event.rawX
                val y = event.rawY
                // The touch is turned a quarter turn into focus space. On a 1080x2340 screen, a
                // touch at (270,1170) gives focusX 1170*1080/2340 = 540 and focusY
                // (1080-270)*2340/1080 = 1755.
                val focusX = y * Constants.screenWidth / Constants.screenHeight
                val focusY = (Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth
                val focusPoint = Point(focusX.toInt(), focusY.toInt())
                binding.cameraView.onFocus(focusPoint, focusCallback)


                // Focus is still requested for touches over the top and bottom bars, but the focus
                // ring is drawn only when the touch lies between the bars.
                if (y < binding.vTopBg.height || y > UIUtils.getScreenHeight(activity) - binding.vBottomBg.height) {
                    return@setOnTouchListener true
                }
                binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
            }
            return@setOnTouchListener true
        }

        // A sensor-driven refocus aims at the screen centre in the same coordinates used by the
        // touch focus, and only on the back camera.
        sensorController!!.setCameraFocusListener {
            if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setCameraFocusListener
            val focusPoint = Point(Constants.screenWidth / 2, Constants.screenHeight / 2)
            binding.cameraView.onFocus(focusPoint, focusCallback)
        }

        // If min and max are both 0, the brightness fields stay as they were and only a toast is
        // shown.
        binding.cameraView.setOnCameraInitedCallBack { min: Int, current: Int, max: Int ->
            if (min == 0 && max == 0) {
                ToastUtil.showToast(activity, "该设备暂不支持调节亮度")
                return@setOnCameraInitedCallBack
            }
            //相机初始化时设置亮度条
            val total: Int = abs(min) + abs(max)
            totalBrightness = total
            minBrightness = min
            currentBrightness = current
            //计算当前百分比
            val percentage: Int = ((current - min) / 1.0 / total * 100).toInt()
            binding.brightnessSeekBar.setProgress(percentage)
        }

        binding.cameraView.setOnFilterChangeListener {
            runOnUiThread {
                if (it == MagicFilterType.NONE) {
                    Toast.makeText(activity, "当前没有设置滤镜--${it.filterName}", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "当前滤镜切换为--${it.filterName}", Toast.LENGTH_SHORT).show()
                }

            }
        }

        binding.cameraView.setPhotoByGl { bitmap, origin ->
            // 此时bitmap 回调在子线程
            val runnable = Runnable {
                // Each capture burns the watermark into the frame and hides the overlay view, so
                // both are put back here before the next shot.
                binding.cameraView.clearWaterMarker()
                binding.tmvWatermark.visibility = View.VISIBLE

                if (selectTab == SELECT_TAB_PUZZLE) {
                    bitmaps.add(bitmap)
                    flushMoreImage()
                } else {
                    // Outside the puzzle tab, the watermarked frame goes to a temp file that
                    // RecordAfterActivity opens together with the current watermark id.
                    val filePath = Constants.getTempPath("", "daka_${System.currentTimeMillis()}.jpg")
                    BitmapUtils.saveBitmap(filePath, bitmap)
                    // 保存原图: the photo without the template watermark goes to the gallery too.
                    origin?.let {
                        val file = File(Constants.getPath("", "daka_origin_${System.currentTimeMillis()}.jpg"))
                        if (BitmapUtils.saveBitmap(file.path, it)) Utils.notifyMediaToGallery(activity, file)
                    }
                    RecordAfterActivity.launcher(activity, filePath, binding.tmvWatermark.getWatermarkId())
                }
            }

            runOnUiThread(runnable)
        }

        binding.imgCamera.setOnClickListener {
            // The video tab also needs the audio permission before a capture can start.
            if (CameraView.hasPermission) {
                if (selectTab == SELECT_TAB_RECORD && !checkAudioPermission()) {
                    tipCameraPermission()
                } else startTakePhoto()
            } else {
                tipCameraPermission()
            }
        }
        binding.tvRecordingPause.setOnClickListener {
            // The user pause calls pause(false) and resume(false), while onPause and onResume use
            // true for the automatic pause. RecordRunnable stops counting time while either
            // pausing or autoPausing is set.
            if (recordRunnable.pausing) {
                binding.cameraView.resume(false)
                recordRunnable.pausing = false
                binding.tvRecordingPause.isSelected = false
                binding.tvRecordingPause.text = "暂停"
            } else {
                binding.cameraView.pause(false)
                recordRunnable.pausing = true
                binding.tvRecordingPause.isSelected = true
                binding.tvRecordingPause.text = "继续"
            }
        }

        binding.imgStopRecord.setOnClickListener {
            // Clearing the flag ends the record loop within one 50 ms step. The record thread then
            // stops the recorder and finishes the clip.
            recordRunnable.recordFlag = false
        }
        binding.tvBackStep.setOnClickListener {
            // With no tiles there is nothing to undo. Otherwise the removal runs in
            // RecordedDeleteLastListener after the user confirms.
            if (bitmaps.size == 0) {
                ToastUtil.showToast(activity, "还未拍照")
            } else tipDialog.show("撤销后不可恢复，确认撤销上一张照片？", RecordedDeleteLastListener(activity))
        }
        binding.tvMoreImageCancel.setOnClickListener {
            tipDialog.show("取消将清空连拍照片？", RecordedClearBitmapsListener(activity))
        }
        binding.tvMoreImageSave.setOnClickListener {
            // Saving needs storage access: on Android R and later that means all-files access,
            // before that read and write permission. Without it the storage prompt is shown
            // instead.
            if (checkStoragePermission()) {
                saveMoreImage()
            }else {
                tipCameraPermission(true)
            }

        }
        binding.tvGalley.setOnClickListener {
            // The picked image comes back in onActivityResult under openAlbumChooseRequestCode and
            // is then opened in EditLocalPictureActivity.
            if (isWaitingDelay) return@setOnClickListener
            if (checkStoragePermission()){
                openAlbum()
            }else {
                tipCameraPermission(true)
            }
        }

        binding.tvFilter.setOnClickListener {
            if (isWaitingDelay) return@setOnClickListener
            if (!checkCameraPermission()) {
                tipCameraPermission()
                return@setOnClickListener
            }
            // The filter window is created once, the first time it is needed. Its filter type and
            // beauty level are refreshed from cameraView before each show.
            if (filterWindow == null) {
                filterWindow = FilterWindow(activity)
                filterWindow!!.typeCallback = RecordedFilterTypeListener(activity)
                filterWindow!!.beautyLevelChangeCallback = RecordedBeautyLevelListener(activity)
            }
            filterWindow?.let {
                it.showBeauty = true
                it.filterType = binding.cameraView.filterType
                it.beautyLevel = binding.cameraView.getBeautyLevel()
                it.show(binding.vBottomBg.height)
            }
        }

        binding.imgGoSetting.setOnClickListener {
            startActivity(Intent(activity, MineActivity::class.java))
        }

        binding.tvLocation.setOnClickListener {
            // With location granted, the city search opens. Otherwise the prompt explains the need
            // and RecordedLocationPermissionListener handles the confirmation.
            if (isWaitingDelay) return@setOnClickListener
            if (checkLocationPermission()) {
                binding.tmvWatermark.showCitySearchDialog()
            } else tipDialog.show(
                "定位权限用于为您获取并展示位置相关的水印信息，包括经纬度、地址、海拔、等",
                "去开启",
                RecordedLocationPermissionListener(activity)
            )
        }

        binding.tvWater.setOnClickListener {
            if (isWaitingDelay) return@setOnClickListener
            // A watermark is created first if the view has none, so the bottom dialog always has
            // one to edit. The puzzle strip is hidden while the dialog is open.
            if (binding.tmvWatermark.getWatermark() == null) {
                binding.tmvWatermark.initWatermark()
            }
            binding.tmvWatermark.openBottomDialog()
            binding.clMoreImage.visibility = View.GONE
            binding.tmvWatermark.setOnDialogListener(RecordedTemplateClosedListener(activity))
        }

        binding.imgCameraSwitch.setOnClickListener {
            // Switching is refused during a countdown or a recording. The front camera gets beauty
            // level 3 and loses the brightness slider and its label, and the back camera gets
            // beauty level 0.
            if (CameraView.hasPermission) {
                if (isWaitingDelay) return@setOnClickListener
                if (recordRunnable.recordFlag) return@setOnClickListener
                binding.cameraView.switchCamera()
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    binding.cameraView.changeBeautyLevel(3)
                    binding.brightnessSeekBar.visibility = View.GONE
                    binding.tvSeekBar.visibility = View.GONE
                } else {
                    binding.cameraView.changeBeautyLevel(0)
                }
            } else {
                tipCameraPermission()
            }

        }

        binding.tmvWatermark.setOnEditWatermarkListener(object :
            TemplateView.OnEditWatermarkListener {
            override fun onEditNormal(watermark: TemplateWatermark?, vip: Boolean) {

            }

            override fun onEditVip(watermark: TemplateWatermark?) {
                watermarkEditOfVip = watermark
                // When the system config is free, a VIP template needs an ad view or VIP first and
                // other templates go straight to option(). When it is not free, VipLauncher
                // decides and RecordedOptionVipAction receives the outcome.
                if (SharePreferenceUtils.getSystemConfigInfo(activity).isFree()) {
                    val isVipMoult = DataUtils.isVipTemplate((watermark?.id ?: 0L).toInt())
                    if (isVipMoult) {
                        SeeAdOrVipDialog(
                            activity, "编辑会员水印"
                        ) {
                            option()
                        }
                    } else option()
                } else {
                    val launcher = VipLauncher(activity)
                    launcher.optionVip(false, editVipWatermarkRequestCode, RecordedOptionVipAction(activity))
                }
            }
        })
    }

    private fun initPermission() {
        // The shared hasPermission flag follows the current grant. Granted opens the camera;
        // otherwise the system dialog is requested with perCameraRequestCode. Location is set up
        // as well if it is already granted.
        CameraView.hasPermission = checkCameraPermission()
        if (CameraView.hasPermission) {
            onCameraGrantResult(true)
        } else requestCameraPermission()

        if (checkLocationPermission()) {
            onLocationGrantResult(true)
        }
    }

    private fun initPermission2() {
        // Collects what is missing: the camera always, and the audio permission only in the video
        // tab. Nothing happens when both are present.
        val needPermissions = ArrayList<String>()
        var promptString = StringBuilder("你暂未开启")

        val cameraGranted = checkCameraPermission()
        val audioGranted = checkAudioPermission()

        if (!cameraGranted) {
            needPermissions.add(Manifest.permission.CAMERA)
            promptString.append("相机、")
        }
        if (!audioGranted && selectTab == SELECT_TAB_RECORD) {
            needPermissions.add(Manifest.permission.RECORD_AUDIO)
            promptString.append("录音、")
        }

        // Once tipCameraPermission has recorded a denial, the system dialog is not shown again. A
        // system config value of 0 gives a prompt leading to the app settings; any other value
        // gives only a toast.
        if (needPermissions.isNotEmpty() && SharePreferenceUtils.getPermissionDenied(activity)) {
            promptString.append("权限，为保证功能正常使用，请进入设置手动开启")
            if (SharePreferenceUtils.getSystemConfigInfo(activity).value == 0) {
                tipDialog.show(promptString.toString(), "去开启",
                    object : TipDialog.OnEventListener() {
                        override fun onConfirm() {
                            goApplicationSetting(-1)
                        }
                    })
            } else {
                ToastUtil.showToast(activity, promptString.toString())
            }
            return
        }

        if (needPermissions.isNotEmpty()) {
            // On a first request, the explanation dialog comes first and then the
            // startPermissionRequest launcher asks for the collected permissions.
            PermissionRequestDialog(activity).show(needPermissions, object :
                PermissionRequestDialog.OnEventListener {
                override fun onConfirm() {
                    startPermissionRequest!!.launch(Array(needPermissions.size) {
                        needPermissions[it]
                    })
                }
            })
        }
    }

    private fun initTip() {
        // The banner shows only while the GPS provider is off. After a return from the location
        // settings, onActivityResult hides it if GPS is now on.
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.clLocTip.visibility = View.VISIBLE
            binding.tvLocIgnore.setOnClickListener {
                binding.clLocTip.visibility = View.GONE
            }

            binding.tvLocSetting.setOnClickListener {
                MyApplication.allowLoadSplash = false
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, gpsTipSettingRequestCode)
            }

        }
    }

    // ----- 结束初始化 -----

    @SuppressLint("SetTextI18n")
    internal fun flushMoreImage() {
        // Updates the puzzle list, the count text, the undo button and the save/cancel bar
        // together so they all reflect the current size of bitmaps.
        moreImageAdapter!!.setBitmaps(bitmaps)
        binding.tvMoreImageCount.text = "目前拍摄" + bitmaps.size + "张"
        if (bitmaps.size > 0) {
            binding.tvBackStep.visibility = View.VISIBLE
        } else binding.tvBackStep.visibility = View.INVISIBLE
        changeMoreOperationView()
    }


    private fun changePuzzleMode(inPuzzle: Boolean) {
        // Entering puzzle mode shows the photo strip and hides the gallery button. Leaving it
        // hides the strip and the undo button, while the tiles in bitmaps stay as they are.
        if (inPuzzle) {
            binding.clMoreImage.visibility = View.VISIBLE
            if (bitmaps.size > 0) {
                binding.tvBackStep.visibility = View.VISIBLE
            } else binding.tvBackStep.visibility = View.INVISIBLE
            binding.tvGalley.visibility = View.INVISIBLE
        } else {
            binding.clMoreImage.visibility = View.GONE
            binding.tvBackStep.visibility = View.INVISIBLE
            binding.tvGalley.visibility = View.VISIBLE
        }
    }

    private fun changeMoreOperationView() {
        // The save and cancel bar is only shown once at least one tile exists.
        if (bitmaps.size > 0) {
            binding.clMoreOperation.visibility = View.VISIBLE
        } else binding.clMoreOperation.visibility = View.GONE
    }

    private fun saveMoreImage() {
        // 1、判空
        // 2、判断会员
        if (bitmaps.size == 0) {
            ToastUtil.showToast(activity, "请先拍照！")
            return
        }

        val userInfo: UserInfo = MyApplication.getUserInfo()
        val launcher = VipLauncher(activity)
        if (userInfo.isNotVip && !SharePreferenceUtils.getSystemConfigInfo(activity).isFree) {
            showVipDialog()
        } else {
            launcher.optionVip{
                optionSaveMoreImage()
                true
            }
        }

    }

    private fun flushScreenSizeType() {
        var firstFlush = false
        // On the first call the saved type is loaded and the view size is left to the camera view;
        // later calls push the new size to it. The type is saved again on every call.
        if (screenSizeType == -1) {
            firstFlush = true
            screenSizeType = SharePreferenceUtils.getScreenSize(activity)
        }

        SharePreferenceUtils.saveScreenSize(activity, screenSizeType)

        // 相机上部竞高
        var cameraTopMargin = 0

        // 获取参数
        // 相机参数l
        val cameraViewParams = binding.cameraView.layoutParams as ViewGroup.MarginLayoutParams
        // 上
        val topBgParams = binding.vTopBg.layoutParams
        // 下
        val bottomBgParams = binding.vBottomBg.layoutParams
        // 腰线
        val guideLineViewParam = binding.guideLineView.layoutParams as ViewGroup.MarginLayoutParams
        // 缩放
        val zoomOptionLayoutParams = binding.llZoom.layoutParams as ViewGroup.MarginLayoutParams

        //先设置宽度为全屏
        cameraViewParams.width = Constants.screenWidth
        // With a 1080 px wide screen, type 0 gives a 1440 px preview below a 130 dp top bar, type
        // 1 gives 1920 px below 90 dp and type 2 gives 1080 px below 180 dp. Only type 1 shows the
        // copy of the bottom background.
        when (screenSizeType) {
            0 -> {
                cameraTopMargin = UIUtils.dip2px(activity, 130f)
                cameraViewParams.height = cameraViewParams.width * 4 / 3

                binding.vBottomBgCopy.visibility = View.INVISIBLE
            }
            1 -> {
                cameraTopMargin = UIUtils.dip2px(activity, 90f)
                cameraViewParams.height = cameraViewParams.width * 16 / 9

                binding.vBottomBgCopy.visibility = View.VISIBLE
            }
            2 -> {
                cameraTopMargin = UIUtils.dip2px(activity, 180f)
                cameraViewParams.height = cameraViewParams.width

                binding.vBottomBgCopy.visibility = View.INVISIBLE
            }
        }
        cameraViewParams.topMargin = cameraTopMargin
        topBgParams.height = cameraTopMargin
        // The bottom bar fills whatever is left. At density 3 with a 2340 px root, type 0 leaves
        // 2340-390-1440 = 510 px.
        bottomBgParams.height =
            binding.vRoot.height - cameraTopMargin - cameraViewParams.height
        guideLineViewParam.topMargin = cameraTopMargin
        guideLineViewParam.height = cameraViewParams.height
        //设置底部条
        val finalHeight =  Math.max(bottomBgParams.height, UIUtils.dip2px(activity, 180f))
        zoomOptionLayoutParams.bottomMargin = UIUtils.dip2px(activity, 30f) + finalHeight

        binding.cameraView.layoutParams = cameraViewParams
        binding.vTopBg.layoutParams = topBgParams
        binding.vBottomBg.layoutParams = bottomBgParams
        // The watermark view gets the preview's top and height so its position matches the area
        // that the capture draws the watermark into.
        binding.tmvWatermark.setWatermarkAreaHeight(
            cameraTopMargin,
            cameraViewParams.height
        )
        binding.guideLineView.layoutParams = guideLineViewParam
        binding.guideLineView.updateLineView()
        binding.llZoom.layoutParams = zoomOptionLayoutParams

        if (!firstFlush) {

            binding.cameraView.setViewSize(
                cameraViewParams.width,
                cameraViewParams.height
            )
        }
    }

    private fun changeRecordingView(isRecording: Boolean) {
        // While recording, the other tools and the capture button are hidden and the recording
        // group with its pause and stop controls is shown. The button stays INVISIBLE rather than
        // GONE, so the layout around it does not shift.
        if (isRecording) {
            binding.tvGalley.visibility = View.GONE
            binding.tvLocation.visibility = View.GONE
            binding.imgCameraSwitch.visibility = View.GONE
            binding.tvWater.visibility = View.GONE
            binding.tvFilter.visibility = View.GONE
            binding.imgCamera.visibility = View.INVISIBLE
            binding.gRecodingGroup.visibility = View.VISIBLE
        } else {
            binding.tvGalley.visibility = View.VISIBLE
            binding.tvLocation.visibility = View.VISIBLE
            binding.imgCameraSwitch.visibility = View.VISIBLE
            binding.tvWater.visibility = View.VISIBLE
            binding.tvFilter.visibility = View.VISIBLE
            binding.imgCamera.visibility = View.VISIBLE
            binding.gRecodingGroup.visibility = View.GONE
        }
    }

    private fun setSelectTab(tab: Int) {
        // The tab is stored before the switch so that every later check of selectTab sees the new
        // mode, including in the report case.
        selectTab = tab

        when (selectTab) {
            SELECT_TAB_RECORD -> {
                binding.imgCamera.setImageResource(R.drawable.ic_home_capture_video)

                changePuzzleMode(false)
            }
            SELECT_TAB_TAKE_PHOTO -> {
                binding.imgCamera.setImageResource(R.drawable.ic_home_capture_photo)
                changePuzzleMode(false)
            }
            SELECT_TAB_PUZZLE -> {
                // Puzzle mode always uses layout type 0, so switching to it from another layout
                // redoes the layout first.
                if (screenSizeType != 0) {
                    screenSizeType = 0
                    flushScreenSizeType()
                }

                binding.imgCamera.setImageResource(R.drawable.ic_home_capture_photo)
                changePuzzleMode(true)
            }
            SELECT_TAB_REPORT -> {
                // The report tab opens a separate screen. Its result under goToImageReport moves
                // the wheel and the tab back to photo.
                activity.startActivityForResult(Intent(activity, ImageReportActivity::class.java), goToImageReport)
            }

        }

        // The puzzle format button exists only in puzzle mode.
        binding.puzzleFormat.visibility = if (selectTab == SELECT_TAB_PUZZLE) View.VISIBLE else View.GONE

    }

    /**
     * Runs one recording on recordThread. recordFlag, pausing and autoPausing are volatile because
     * the UI thread and the lifecycle callbacks set them while this loop reads them.
     */
    class RecordRunnable(private val activity: RecordedActivity) : Runnable {
        @Volatile var recordFlag = false
        @Volatile var pausing = false
        @Volatile var autoPausing = false
        private val recordTimeHandler = MyRecordTimeHandler(activity)
        private var timeCount = 0L

        override fun run() {
            // All flags and the counter are reset on every run, because the same instance is
            // executed again for each recording.
            recordFlag = true
            pausing = false
            autoPausing = false
            timeCount = 0L
            val currentTimeMillis = System.currentTimeMillis()
            activity.savePath =
                Constants.getTempPath("record/", "daka_video_$currentTimeMillis.mp4")
            try {
                activity.binding.cameraView.setSavePath(activity.savePath)
                activity.binding.cameraView.startRecord()
                // Time is counted in 50 ms steps that skip paused periods and is reported once per
                // whole second. The loop ends on stop or once the counted time passes 60000 ms, at
                // 60050.
                while (timeCount <= MAX_TIME && recordFlag) {
                    Thread.sleep(TIME_STEP)
                    if (pausing || autoPausing) continue
                    timeCount += TIME_STEP
                    if (timeCount % 1000 == 0L) {
                        val message = Message()
                        message.obj = timeCount
                        message.what = 0
                        recordTimeHandler.sendMessage(message)
                    }
                }
                recordFlag = false
                activity.binding.cameraView.stopRecord()
                // Clips under 2000 ms of counted time give no result, so a stop after 1.5 s only
                // brings the camera screen back with a toast.
                if (timeCount < 2000) {
                    endRecordingView("录像时间太短")
                } else {
                    activity.runOnUiThread {
                        Toast.makeText(activity, "视频处理中...", Toast.LENGTH_SHORT).show()
                    }
                    // There is a 2 s wait after stopRecord before the path is handed to
                    // RecordAfterActivity.
                    Thread.sleep(2000)
                    recordComplete(activity.savePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A recorder that fails ends the recording, so the camera screen is back and a new
                // recording can start.
                recordFlag = false
                endRecordingView("录像失败")
            }
        }

        /** Brings back the camera screen after a recording that gives no clip, with tip as a toast. */
        private fun endRecordingView(tip: String) = activity.runOnUiThread {
            activity.binding.cameraView.clearWaterMarker()
            activity.changeRecordingView(false)
            activity.binding.tmvWatermark.visibility = View.VISIBLE
            activity.binding.tvRecordingTime.text = "00:00"
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show()
        }

        private fun recordComplete(filePath: String?) {
            // The same restore as endRecordingView, but it then opens RecordAfterActivity with the
            // clip and the current watermark id.
            activity.runOnUiThread {
                Log.d("lzy", "run: " +activity.binding.tmvWatermark.getWatermarkId())
                activity.binding.cameraView.clearWaterMarker()
                activity.changeRecordingView(false)
                activity.binding.tmvWatermark.visibility = View.VISIBLE
                activity.binding.tvRecordingTime.text = "00:00"
                RecordAfterActivity.launcher(activity, filePath, activity.binding.tmvWatermark.getWatermarkId())
            }
        }

        /**
         * The no-argument Handler binds to the looper of the thread that creates it.
         * RecordRunnable is built while the activity is constructed on the main thread, so the
         * labels update there. The weak reference lets a destroyed activity be skipped.
         */
        class MyRecordTimeHandler(activity: RecordedActivity) : Handler() {
            private val weakReference: WeakReference<RecordedActivity> = WeakReference(activity)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val activity = weakReference.get()
                if (activity != null && !activity.isDestroyed) {
                    // The value is in milliseconds, so 5000 becomes 5 seconds for
                    // getRecordTimeText.
                    val millis = msg.obj as Long
                    activity.binding.tvRecordingTime.text = StringUtils.getRecordTimeText(millis / 1000)
                }
            }
        }

        companion object {
            /**
             * The limit is 60 seconds of counted recording time, ticking every 50 ms.
             */
            private const val MAX_TIME = 60000 //录制60秒
            private const val TIME_STEP = 50L //50毫秒计时一次
        }
    }

    /**
     * Handles the focus result and owns the auto-hide timer for the zoom and brightness tools.
     * onTouchTime is stamped by every tool interaction.
     */
    class CameraAutoFocusCallback(private val activity: RecordedActivity) :
        Camera.AutoFocusCallback {
        var onTouchTime = 0L
        var timer: Timer? = null

        override fun onAutoFocus(success: Boolean, camera: Camera) {
            Log.e("hero", "----onAutoFocus====$success")
            // Rebuilds the slider from the stored init value. With min -12, total 24 and current
            // 0, value is 50, and the exposure is set back to 0.5*24-12 = 0.
            val value = (((activity.currentBrightness - activity.minBrightness) / 1.0 / activity.totalBrightness) * 100).toInt()
            activity.binding.brightnessSeekBar.setProgress(value)

            val percentage: Double = value / 1.0 / 100
            val currentBrightness: Int = (percentage * activity.totalBrightness).toInt() + activity.minBrightness
            activity.binding.cameraView.setCameraBrightness(currentBrightness)

            activity.binding.brightnessSeekBar.visibility = View.VISIBLE
            activity.binding.llZoom.visibility = View.VISIBLE
            onTouchTime = System.currentTimeMillis()
            startListenerTools()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        fun startListenerTools() {
            // At most one timer runs. It checks every 100 ms and, once 3000 ms have passed since
            // onTouchTime, hides the tools and cancels itself so a later call can start a new one.
            if (timer != null) return
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    val curTime = System.currentTimeMillis()
                    if (curTime - onTouchTime > 3000) {
                        activity.runOnUiThread {
                            activity.binding.brightnessSeekBar.visibility = View.INVISIBLE
                            activity.binding.zoomSeekBar.visibility = View.INVISIBLE
                            activity.binding.tvSeekBar.visibility = View.INVISIBLE
                            activity.binding.llZoom.visibility = View.GONE
                        }
                        timer?.cancel()
                        timer = null
                    }
                }
            }, 0, 100)
        }
    }

    // ----- 各种检查的方法 -----

    private fun requestCameraPermission() {
        // The answer arrives in onRequestPermissionsResult under perCameraRequestCode.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            perCameraRequestCode
        )
    }

    internal fun requestLocationPermission() {
        // The answer arrives in onRequestPermissionsResult, and checkLocationPermission requires
        // both the coarse and the fine permission.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            perLocationRequestCode
        )
    }

    private fun requestStoragePermission() {
        // On Android R and later, all-files access is granted in a system settings screen that
        // returns no result here. Older versions use the runtime request, whose denial shows a
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }

        } else ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            perStorageRequestCode
        )
    }

    private fun onCameraGrantResult(agree: Boolean) {
        // Stores the result in the shared flag first. On a grant it also asks for location if
        // missing, then opens the camera on a new thread after a 200 ms sleep.
        CameraView.hasPermission = agree
        if (agree) {
            // 已授权
            if (!checkLocationPermission()) {
                requestLocationPermission()
            }

            Thread {
                try {
                    Thread.sleep(200)
                } catch (_: InterruptedException) {
                }
                binding.cameraView.open(binding.cameraView.getCameraId()) // 打开相机
                binding.cameraView.stickerInit()
            }.start()
        }
    }

    private fun onLocationGrantResult(agree: Boolean) {
        // Only a grant sets up the location SDK; a denial does nothing.
        if (agree) {
            Log.d("answer", "onLocationGrantResult: $agree")
            MyApplication.getmInstance().initBaiduSDK()
        }
    }

    private fun checkCameraPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    private fun checkAudioPermission(): Boolean {
        val permission =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    private fun checkLocationPermission(): Boolean {
        val permission1 =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        val permission2 =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // Location counts as granted only when both the coarse and the fine permission are held.
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
    }

    private fun checkStoragePermission(): Boolean {
        // From Android R on, only all-files access counts; the read and write checks apply to
        // earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            val permission1 =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            val permission2 =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
        }

    }

    // ----- 结束各种检查方法 -----

    private fun startTakePhoto() {
        // A second tap during a countdown is ignored, and a full puzzle refuses the capture. With
        // maxMoreImageSize 9, a tenth shot is refused.
        if (isWaitingDelay) return
        if (selectTab == SELECT_TAB_PUZZLE && bitmaps.size >= maxMoreImageSize) {
            ToastUtil.showToast(activity, "连拍拼图已满")
            return
        }
        if (delayOnSecond > 0) {
            isWaitingDelay = true
            binding.tvDelayNumber.visibility = View.VISIBLE
            val takePhotoSound = SharePreferenceUtils.getTakePhotoSound(activity)
            // The countdown shows whole seconds left, truncated, so 2999 ms shows 2. The countdown
            // sound plays only while that number is above 0, and the capture effects and the shot
            // follow onFinish.
            object : CountDownTimer(delayOnSecond * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val second = (millisUntilFinished / 1000).toInt()
                    binding.tvDelayNumber.text = (second).toString()
                    if (second > 0) countdownEffects(takePhotoSound)
                }

                override fun onFinish() {
                    isWaitingDelay = false
                    binding.tvDelayNumber.visibility = View.GONE
                    takePhotoEffects(takePhotoSound)
                    startTakePhotoInner()
                }
            }.start()
        } else {
            takePhotoEffects(SharePreferenceUtils.getTakePhotoSound(activity))
            startTakePhotoInner()
        }
    }

    private fun startTakePhotoInner() {
        // Auto light switches the light on for the capture and off again after one second.
        if (isAutoLight) {
            binding.cameraView.switchLight(true)
            Handler().postDelayed({
                binding.cameraView.switchLight(false)
            }, 1000)
        }
        // The watermark is drawn into the camera output at the overlay's offsets, and the overlay
        // view is hidden so it is not shown twice. The photo callback and the record end restore
        // both.
        val watermarkBitmap = binding.tmvWatermark.getWatermarkBitmap()
        if (watermarkBitmap != null) {
            val watermarkLeft: Int = binding.tmvWatermark.getLeftDistance()
            val watermarkTop: Int = binding.tmvWatermark.getTopDistance()
            println("水印top前: $watermarkTop")
            binding.cameraView.setWaterMarker(watermarkLeft, watermarkTop, watermarkBitmap)
        }

        binding.tmvWatermark.visibility = View.GONE

        // The video tab starts a recording if none is running; every other tab asks cameraView for
        // one frame, delivered through setPhotoByGl.
        if (selectTab == SELECT_TAB_RECORD) {
            if (!recordRunnable.recordFlag) {
                recordThread.execute(recordRunnable)
                changeRecordingView(true)
            }
        } else binding.cameraView.setTakePhoto(true)

    }

    private fun takePhotoEffects(playSound: Boolean) {
        Log.v("mTAG", "Play: $playSound")
        // Plays sound 0 of SoundManager, creating the manager again if it is null.
        run {
            if (playSound) {
                if (soundManager == null) soundManager = SoundManager(activity)
                soundManager!!.play(0)
            }
        }
        if (SharePreferenceUtils.getTakePhotoVibrate(activity)) {
            Log.v("mTAG", "Vibrate")
            // The pattern waits 500 ms, then vibrates 500 ms, and -1 means it does not repeat.
            vibrator!!.vibrate(longArrayOf(500L, 500L), -1)
        }
    }

    private fun countdownEffects(playSound: Boolean) {
        Log.v("mTAG", "Play: $playSound")
        run {
            if (playSound) {
                if (soundManager == null) soundManager = SoundManager(activity)
                // The countdown uses sound 1, played once per tick.
                soundManager!!.play(1)
            }
        }
    }

    private fun tipCameraPermission(needPermissionStorage: Boolean = false) {
        // The storage case shows its own prompt. From Android R on, confirming opens the all-files
        // settings; before R it opens the app settings.
        if (needPermissionStorage) {
            tipDialog.show(
                "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑",
                "去开启",
                object : TipDialog.OnEventListener() {
                    override fun onConfirm() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            requestStoragePermission()
                        }else {
                            goApplicationSetting(tipCameraPerSettingRequestCode)
                        }
                    }
                }
            )

        }else {
            // Every call marks the permission as denied after the prompt. The first call thus goes
            // through the system dialog, and later calls in initPermission2 lead to the settings
            // path.
            initPermission2()
        }
        SharePreferenceUtils.savePermissionDenied(activity, true)
    }

    private fun goApplicationSetting(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens this app's page in the system settings. A negative code starts it without waiting
        // for a result, as initPermission2 does. Other codes come back in onActivityResult.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        MyApplication.allowLoadSplash = false
        if (requestCode < 0) activity.startActivity(intent)
        else activity.startActivityForResult(intent, requestCode)
    }

    internal fun option() {
        // Runs when a VIP watermark is being edited, a VIP grant remains or the config is free. It
        // opens the template editor with that watermark and then uses up one grant.
        if (watermarkEditOfVip != null || VipLauncher.hasVipGrantAmount()
            || SharePreferenceUtils.getSystemConfigInfo(activity).isFree()) {
            val intent = Intent(activity, TemplateEditActivity::class.java)
            intent.putExtra("watermark_id", watermarkEditOfVip)
            startActivity(intent)
            ToastUtil.showToast(activity, "成功解锁编辑此Vip水印")
            VipLauncher.useVipGrantAmount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TemplateWatermark) {
        Log.v("mTAG", "EventBus Get: " + event.id)
        binding.tmvWatermark.setData(event)
    }


    private fun openAlbum() {
        // ACTION_PICK on the external images collection, with the result under
        // openAlbumChooseRequestCode.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, openAlbumChooseRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches are checked in order, so the first matching request code wins. The VIP
        // branch also matches any remaining request whose resultCode is 202.
        if (requestCode == cameraPerSettingRequestCode) {
            if (checkCameraPermission()) {
                onCameraGrantResult(true)
            }
        } else if (requestCode == locationPerSettingRequestCode) {
            if (checkLocationPermission()) {
                onLocationGrantResult(true)
            }
        } else if (requestCode == gpsTipSettingRequestCode) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                binding.clLocTip.visibility = View.GONE
            }
        } else if (requestCode == tipCameraPerSettingRequestCode) {
            if (checkCameraPermission()) {
                CameraView.hasPermission = true
                // The camera opens on the view's message queue after a return from the settings
                // with the permission now granted.
                binding.cameraView.post {
                    binding.cameraView.open(binding.cameraView.getCameraId())
                    binding.cameraView.stickerInit()
                }
            }
        } else if (requestCode == openAlbumChooseRequestCode){
            // A pick without data is ignored. Otherwise the Uri goes to EditLocalPictureActivity
            // in a bundle under "uri".
            if (data != null){
                val selectedImage = data.data
                val intent = Intent(activity, EditLocalPictureActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("uri", selectedImage)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        } else if (requestCode == editVipWatermarkRequestCode || resultCode == 202) {
            if (!MyApplication.getUserInfo().isVip && !VipLauncher.hasVipGrantAmount()) {
                SeeAdOrVipDialog(activity, "编辑会员水印") {
                    option()
                }
            }
        } else if (requestCode == goToImageReport) {
            // After returning from the report screen, both the wheel and selectTab go back to
            // photo.
            binding.mwvWheelView.selectIndex(SELECT_TAB_TAKE_PHOTO)
            setSelectTab(SELECT_TAB_TAKE_PHOTO)
        }
    }

    fun optionSaveMoreImage() {
        ToastUtil.showToast(activity, "保存中。。。")
        // All tiles are drawn at the size of the first one. With 3 columns and 7 tiles of
        // 1080x1440, the collage is 3240 wide and 7/3+1 = 3 rows, 4320 high.
        val bitmapSingleWidth = bitmaps[0].width
        val bitmapSingleHeight = bitmaps[0].height

        // Fewer tiles than columns narrow the image: 2 tiles give a width of 2160.
        val bitmapRealWidth = if (bitmaps.size >= moreImageColumns) {
            bitmapSingleWidth * moreImageColumns
        } else bitmapSingleWidth * bitmaps.size
        val bitmapRealHeight = if (bitmaps.size % moreImageColumns == 0) {
            bitmaps.size / moreImageColumns
        } else bitmaps.size / moreImageColumns + 1

        val bitmap = Bitmap.createBitmap(
            bitmapRealWidth, bitmapRealHeight * bitmapSingleHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        for (i in 0 until bitmapRealHeight) {

            for (j in 0 until moreImageColumns) {
                // The last row stops at the first missing index. In the 7-tile example, row 2
                // draws index 6 and stops at index 7.
                if (bitmaps.getOrNull(i * moreImageColumns + j) == null)
                    break
                canvas.drawBitmap(
                    bitmaps[i * moreImageColumns + j], (j * bitmapSingleWidth).toFloat(),
                    (i * bitmapSingleHeight).toFloat(), null
                )
            }
        }
        // Writing the file runs on the io scheduler, and the callbacks run on the main thread.
        // When no path comes back, or writing throws, onError tells the user and the tiles stay.
        Observable.create { emitter: ObservableEmitter<String> ->
            val fileName = "daka_pintu_${System.currentTimeMillis()}.jpg"
            val path: String = BitmapUtils.saveBitmapToGallery(activity, fileName, bitmap)
                ?: throw IOException("puzzle not saved")
            emitter.onNext(path)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                // The saved file is announced to the gallery so it shows up in the album.
                override fun onNext(path: String) {
                    Utils.notifyMediaToGallery(activity, File(path))
                }

                override fun onError(e: Throwable) {
                    ToastUtil.showToast(activity, "保存失败")
                }

                override fun onComplete() {
                    ToastUtil.showToast(activity, "保存成功！")
                    // Only a completed save clears the tiles and refreshes the strip and the bar.
                    bitmaps.clear()
                    flushMoreImage()
                }
            })
    }

    fun showVipDialog() {
        // Confirming the dialog starts the VIP purchase flow.
        val vipDialog = VipDialog(this)
        vipDialog.setTitle("该功能为VIP专属")
        vipDialog.setOnConfirmed {
            VipLauncher(activity).launcherVip()
        }
        vipDialog.show(supportFragmentManager, localClassName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(num: Int?) {
        // An Int event shows the in-app full-screen ad again.
        ADPlayerUtils(this).showInnerFullAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: MyPoiInfo) {
        // Location events refresh the location fields in the watermark.
        binding.tmvWatermark.updateLocationData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: EB_AddressLevel) {
        binding.tmvWatermark.updateLocationData()
    }

    companion object{
        /**
         * The tab values match the wheel item positions. MIN_ZOOM is the zoom factor at start.
         */
        private const val SELECT_TAB_RECORD = 0
        private const val SELECT_TAB_TAKE_PHOTO = 1
        private const val SELECT_TAB_PUZZLE = 2
        private const val SELECT_TAB_REPORT = 3
        private const val MIN_ZOOM = 1

        @JvmStatic
        fun checkCameraPermission(context: Context?): Boolean {
            // The context!! throws on a null context.
            val per = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
            return per == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun launcher(context: Context, watermark: TemplateWatermark?) {
            // The watermark goes in under the "watermark_data" extra that onCreate reads.
            val intent = Intent(context, RecordedActivity::class.java)
            intent.putExtra("watermark_data", watermark)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs off the main thread, so the camera resume does not block onResume.
        // Under the camera view's lock, which onPause takes first too, nothing is resumed once the
        // screen has paused again.
        resumed = true
        threadPool.execute(Runnable {
            synchronized(binding.cameraView) {
                if (!resumed) return@Runnable
                CameraView.hasPermission = checkCameraPermission()
                if (CameraView.hasPermission) binding.cameraView.onResume()
                // Only a recording that onPause paused automatically is resumed. A recording the
                // user paused stays paused.
                if (recordRunnable.recordFlag && recordRunnable.autoPausing) {
                    binding.cameraView.resume(true)
                    recordRunnable.autoPausing = false
                }
            }
        })
        // Sensor-driven refocus runs only while the screen is in the foreground, and onPause stops
        // it.
        sensorController?.onStart()
        binding.guideLineView.visibility =
            if (SharePreferenceUtils.getReferenceLineStatus(activity)) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Taking the lock makes a resume task that is already inside its block finish before the
        // flag is cleared, and any later task sees false.
        synchronized(binding.cameraView) { resumed = false }
        // A running recording that the user has not paused is paused automatically so onResume can
        // resume it.
        if (recordRunnable.recordFlag && !recordRunnable.pausing) {
            binding.cameraView.pause(true)
            recordRunnable.autoPausing = true
        }
        if (CameraView.hasPermission)
            binding.cameraView.onPause()
        sensorController?.onStop()
        binding.tmvWatermark.onActivityPause()
    }

    override fun onDestroy() {
        // The hide timer is cancelled so it stops posting to the destroyed views. shutdown lets a
        // running recording finish but accepts no new tasks.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        binding.tmvWatermark.onActivityDestroy()
        if (focusCallback.timer != null) {
            focusCallback.timer?.cancel()
            focusCallback.timer = null
        }
        threadPool.shutdown()
        recordThread.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // In the video tab a camera grant counts only together with audio. The storage case only
        // reports a denial.
        if (requestCode == perCameraRequestCode) {
            // 请求相机权限
            if (selectTab == SELECT_TAB_RECORD) {
                onCameraGrantResult(checkCameraPermission() && checkAudioPermission())
            } else {
                onCameraGrantResult(checkCameraPermission())
            }

        } else if (requestCode == perLocationRequestCode) {
            // 请求定位权限
            onLocationGrantResult(checkLocationPermission())
        } else if (requestCode == perStorageRequestCode){
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    private fun setMoreImageColumns(column: Int) {
        // A new GridLayoutManager applies the column count to the strip. optionSaveMoreImage lays
        // out the collage with the same count.
        moreImageColumns = column

        val gridLayoutManager = GridLayoutManager(activity, moreImageColumns)
        binding.gvMoreImage.layoutManager = gridLayoutManager
    }
    private fun setMaxMoreImageSize(maxSize: Int) {
        // Both the capture check in startTakePhoto and the adapter use this limit.
        maxMoreImageSize = maxSize
        moreImageAdapter?.setMaxSize(maxMoreImageSize)
    }

    private fun setZoomOptionListener(optionView: View, index: Int, zoom: Int) {
        // A tap highlights the preset, moves the slider to the preset zoom, shows the slider and
        // restarts the 3 second hide timer.
        optionView.setOnClickListener {
            changeZoomUI(index)
            binding.zoomSeekBar.setProgress(zoom)
            binding.zoomSeekBar.visibility = View.VISIBLE
            focusCallback.onTouchTime = System.currentTimeMillis()
            focusCallback.startListenerTools()
        }
    }

    private fun changeZoomUI(index: Int) {
        // The highlighted preset gets the "x" suffix, so index 1 shows 1, 5x and 10.
        binding.tvZoomMin.isSelected = index == 0
        binding.tvZoomMiddle.isSelected = index == 1
        binding.tvZoomMax.isSelected = index == 2

        binding.tvZoomMin.text = if (index == 0) "1x" else "1"
        binding.tvZoomMiddle.text = if (index == 1) "5x" else "5"
        binding.tvZoomMax.text = if (index == 2) "10x" else "10"
    }

    override fun onBackPressed() {
        // Back first closes an open watermark dialog; only without one does the screen close.
        if (binding.tmvWatermark.isOpenedForDialog()) {
            binding.tmvWatermark.closeBottomDialog()
            return
        }
        super.onBackPressed()
    }
}
