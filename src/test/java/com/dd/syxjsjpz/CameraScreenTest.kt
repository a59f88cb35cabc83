/*
 * Robolectric tests, with native graphics, of RecordedActivity (the camera screen) and
 * RecordAfterActivity (its result screen). They cover the permission guide, timed photos with
 * flash, sound and vibration, video recording and playback, a grid of continuous shots, the tool
 * and more-settings popups, clarity and watermarks, zoom, exposure, focus, filters, orientation
 * and mirroring, and the result screen's save, share and retake. Shadow cameras are registered
 * before each test. start grants the given permissions, launches the screen and waits for its
 * camera. Photos come from feeding NV21 frames to the camera's preview callback and decoding the
 * path passed to the next screen.
 */
package com.dd.syxjsjpz

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaActionSound
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.bean.UserInfo
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.camera.SensorController
import com.dd.syxjsjpz.dialog.HomeGuideDialog
import com.dd.syxjsjpz.dialog.VipDialog
import com.dd.syxjsjpz.gpufilter.SlideGpuFilterGroup
import com.dd.syxjsjpz.gpufilter.basefilter.GPUImageFilter
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterFactory
import com.dd.syxjsjpz.ui.camera.RecordAfterActivity
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.editimage.EditLocalPictureActivity
import com.dd.syxjsjpz.ui.editimage.ImageReportActivity
import com.dd.syxjsjpz.ui.mine.SettingActivity
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.widget.CameraView
import com.dd.syxjsjpz.widget.GuideLineView
import com.dd.syxjsjpz.widget.HollowView
import java.io.File
import java.time.Duration
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaActionSound
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class CameraScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val started = ArrayList<ActivityController<RecordedActivity>>()

    @Before
    fun cameras() {
        // Reset before every test, so each one starts without the permission.
        CameraView.hasPermission = false
        // Camera 0 faces back at 90 degrees and camera 1 faces front at 270 degrees; the
        // orientation test relies on both.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = 0; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = 1; orientation = 270 })
    }

    /** Destroyed so that they leave EventBus, which outlives each test. */
    @After
    fun destroy() = started.forEach { it.destroy() }

    @Test
    fun cameraOpensOnResumeWithPermission() {
        // The range is −6 to 6, so 3 maps to seek bar progress (3 + 6) / 12 × 100 = 75.
        Camera.open(0).parameters.exposureCompensation = 3 // range -6..6
        val activity = start(CAMERA)
        val camera = camera(activity)!!
        assertTrue(shadowOf(camera).isPreviewing)
        assertEquals(75, activity.binding.brightnessSeekBar.progress)
        // Pausing the activity must release the camera.
        started.last().pause()
        assertTrue(shadowOf(camera).isReleased)
    }

    @Test
    fun withoutPermissionTheGuideLeadsToTheRequestThenToSettings() {
        val activity = start()
        val guide = ShadowDialog.getLatestDialog() as HomeGuideDialog
        val hollow = guide.findViewById<HollowView>(R.id.view_hollow)!!
        idleMain()
        // The guide leaves a cutout over the shutter button. Tapping its centre dismisses the
        // guide and shows the permission request dialog.
        val cutout = hollow.calculateRectFromMargin(activity.binding.imgCamera)
        tap(hollow, cutout.exactCenterX(), cutout.exactCenterY())
        assertFalse(guide.isShowing)
        val request = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, request.findViewById<View>(R.id.permission_camera).visibility)
        request.findViewById<View>(R.id.tv_goOpen).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // Only the camera permission is asked for on the photo tab.
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())

        // The prompt stored a denial: the next try goes to the app's settings page.
        activity.binding.imgCamera.performClick()
        // Confirms the tip, which sends the user to the settings page.
        confirmTip()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        shadowOf(app).grantPermissions(CAMERA)
        // 0 is PackageManager.PERMISSION_GRANTED, so delivering the result makes the screen open
        // the camera.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        awaitMain { camera(activity) != null }
    }

    @Test
    fun photoWithDelayAutoLightSoundAndVibrationIsShownThenSaved() {
        // This camera supports only off and torch, so automatic light should show as torch during
        // the shot and off afterwards.
        Camera.open(0).parameters.set("flash-mode-values", "off,torch")
        SharePreferenceUtils.saveTakePhotoVibrate(app, true)
        val activity = start(CAMERA, watermark = DataUtils.getTemplates(2)[0])
        val b = activity.binding
        val camera = camera(activity)!!
        b.imgTool.performClick()
        // The tool popup sets a 3-second delay, then automatic light.
        popupView(R.id.option_delay_3).performClick()
        popupView(R.id.option_light_auto).performClick()

        b.imgCamera.performClick()
        idleMain()
        // After the shutter tap, the countdown starts at 3.
        assertEquals("3", b.tvDelayNumber.text)
        idleFor(3000)
        assertEquals(View.GONE, b.tvDelayNumber.visibility)
        // Across the 3 seconds, one tone per second plays, then one shutter click.
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))
        // With vibration on, the saved pattern is 500 ms then 500 ms.
        assertEquals(listOf(500L, 500L), shadowOf(app.getSystemService(Vibrator::class.java)).pattern.toList())
        assertEquals("torch", camera.parameters.flashMode)

        val mark = b.tmvWatermark
        // The watermark's position in view pixels, read before the shot, to find it in the photo.
        val left = mark.getLeftDistance()
        val top = mark.getTopDistance()
        // Feeding a grey frame lets the pending capture finish.
        shadowOf(camera).invokePreviewCallback(grey())
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        // Lets the delayed flash reset run.
        idleFor(1000)
        assertEquals("off", camera.parameters.flashMode)

        val shown = shadowOf(activity).nextStartedActivity
        val path = shown.getStringExtra("path")!!
        val photo = BitmapFactory.decodeFile(path)
        // Converts view pixels to photo pixels. The top-right pixel, far from the mark, stays
        // grey; the point 4 view pixels inside the mark's corner does not.
        val scale = photo.width / b.cameraView.width.toFloat()
        assertTrue(near(0x808080, photo.getPixel(photo.width - 2, 2)))
        assertFalse(near(0x808080, photo.getPixel(((left + 4) * scale).toInt(), ((top + 4) * scale).toInt())))

        val after = resultScreen(shown)
        assertEquals(View.VISIBLE, after.findViewById<View>(R.id.img_preview).visibility)
        allowStorage()
        val events = Events()
        EventBus.getDefault().register(events)
        button(after.window, "保存").performClick()
        EventBus.getDefault().unregister(events)
        // Saving moves the temp file into the gallery path and deletes the original.
        assertTrue(File(Constants.getPath("", File(path).name)).exists())
        assertFalse(File(path).exists())
        // The saved file is announced to the media scanner.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).broadcastIntents.last().action)
        // The save posted a single 200 code on EventBus.
        assertEquals(listOf(200), events.received)
        assertTrue(after.isFinishing)
    }

    @Test
    fun videoRecordsPausesStopsThenPlaysAndShares() {
        val activity = start(CAMERA, RECORD_AUDIO, watermark = DataUtils.getTemplates(2)[0])
        val b = activity.binding
        // Tab 0 is video; the photo tab is 1.
        tab(activity, 0)
        b.imgCamera.performClick()
        // The recorder field is set only once recording has begun.
        awaitMain { recorder(activity) != null }
        val recorder = shadowOf(recorder(activity))
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.audioSource)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)

        b.tvRecordingPause.performClick()
        // The pause button toggles between the resume and pause labels.
        assertEquals("继续", b.tvRecordingPause.text)
        b.tvRecordingPause.performClick()
        assertEquals("暂停", b.tvRecordingPause.text)
        // Records to at least 2 seconds, since shorter clips are rejected.
        awaitMain { b.tvRecordingTime.text == "00:02" }
        b.imgStopRecord.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        // Stopping releases the recorder and opens the result screen with the output path.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)

        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(recorder.outputPath, shown.getStringExtra("path"))
        // Puts some bytes in the output file so the result screen finds a file to play.
        File(recorder.outputPath).writeBytes(ByteArray(16))
        val after = resultScreen(shown)
        idleFor(1000)
        val video = after.findViewById<VideoView>(R.id.videoView)
        // Fakes a 5-second clip and calls the prepared listener, so the total shows 00:05.
        shadowOf(video).setDuration(5000)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), ShadowMediaPlayer.MediaInfo(5000, 0))
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource("clip"); prepare() })
        assertEquals("00:05", after.findViewById<TextView>(R.id.tv_totalTime).text)
        video.performClick()
        val seekBar = after.findViewById<SeekBar>(R.id.seekBar)
        // Taps 62% along the track between the paddings: 0.62 × 5000 = 3100 ms, within the
        // asserted 3000–3200.
        tap(seekBar, seekBar.paddingLeft + (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) * 0.62f, seekBar.height / 2f)
        assertTrue(video.currentPosition in 3000..3200)
        idleFor(500)
        // Half a second later, the progress updater shows the new position.
        assertEquals("00:03", after.findViewById<TextView>(R.id.tv_currentTime).text)

        allowStorage()
        button(after.window, "分享").performClick()
        // Sharing starts a chooser; the inner send intent carries a FileProvider uri under the
        // app's authority.
        val send = shadowOf(after).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        assertEquals("com.dd.syxjsjpz.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun continuousShotsFillTheGridUndoCancelAndSaveForVip() {
        val activity = start(CAMERA)
        val b = activity.binding
        // Tab 2 is continuous shooting, which shows the grid panel.
        tab(activity, 2)
        assertTrue(b.clMoreImage.isShown)
        b.puzzleFormat.performClick()
        // Format 2 gives 2 columns and 4 cells.
        popupView(R.id.image_more_type_2).performClick()
        assertEquals(2, (b.gvMoreImage.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, b.gvMoreImage.adapter!!.itemCount)
        repeat(4) { shoot(activity) }
        assertEquals("目前拍摄4张", b.tvMoreImageCount.text)
        val grid = b.gvMoreImage
        // Each cell is square: its height is half the grid's width.
        assertEquals(List(4) { grid.width / 2 }, (0 until grid.childCount).map { grid.getChildAt(it).height })
        b.imgCamera.performClick()
        // A fifth shutter tap is refused with the "grid full" toast.
        assertEquals("连拍拼图已满", ShadowToast.getTextOfLatestToast())

        b.tvBackStep.performClick()
        // Undo and cancel each need the tip to be confirmed.
        confirmTip()
        assertEquals("目前拍摄3张", b.tvMoreImageCount.text)
        b.tvMoreImageCancel.performClick()
        confirmTip()
        // Cancel clears all shots and hides the operation bar.
        assertEquals(View.GONE, b.clMoreOperation.visibility)

        shoot(activity)
        allowStorage()
        b.tvMoreImageSave.performClick()
        idleMain()
        // A non-VIP user's save opens VipDialog.
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is VipDialog })
        // memberStatus "1" makes the user a VIP, so the next save goes ahead.
        MyApplication.setUserInfo(UserInfo(memberStatus = "1", guestStatus = 2))
        // FakeMediaStore.install returns the gallery folder as a File.
        val gallery = FakeMediaStore.install()
        // a gallery folder that can't be written: the save fails and the shot stays
        gallery.deleteRecursively()
        gallery.writeText("")
        b.tvMoreImageSave.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "保存失败" }
        // The failed save keeps the shot for another try.
        assertEquals(1, activity.bitmaps.size)
        // With the blocking file gone, the save can create the folder and succeed.
        gallery.delete()
        b.tvMoreImageSave.performClick()
        awaitMain { activity.bitmaps.isEmpty() }
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())
        // Grid images are saved with the daka_pintu_ prefix.
        assertTrue(gallery.list()!!.any { it.startsWith("daka_pintu_") })
    }

    @Test
    fun toolWindowDrivesLightAspectSettingsAndMoreSettings() {
        // The flash and preview-size lists the tool popup chooses from.
        Camera.open(0).parameters.apply {
            set("flash-mode-values", "off,torch")
            set("preview-size-values", "640x480,1280x720")
        }
        val activity = start(CAMERA)
        val b = activity.binding
        val camera = camera(activity)!!
        b.imgTool.performClick()
        popupView(R.id.option_light_on).performClick()
        assertEquals("torch", camera.parameters.flashMode)
        popupView(R.id.option_scale_16_9).performClick()
        // 16:9 picks the 1280 × 720 preview. The view is portrait, so its height is its width × 16
        // / 9.
        assertEquals(1280, camera.parameters.previewSize.width)
        assertEquals(b.cameraView.layoutParams.width * 16 / 9, b.cameraView.layoutParams.height)

        popupView(R.id.to_resolution).performClick()
        idleMain()
        val more = ShadowDialog.getLatestDialog()
        assertEquals("更多设置", more.findViewById<TextView>(R.id.tv_resolutionTitle).text)
        button(more.window!!, "1080P").performClick()
        // Choosing 1080P saves the clarity and confirms it with a toast.
        assertEquals("保存清晰度为1080像素", ShadowToast.getTextOfLatestToast())
        button(more.window!!, "对角线").performClick()
        // The guide-line type is private and read by reflection.
        assertEquals(GuideLineView.TYPE_DIAGONAL, ReflectionHelpers.getField<Int>(b.guideLineView, "type"))
        val filters = more.findViewById<RecyclerView>(R.id.rv_resolutionFilter)
        filters.getChildAt(3).performClick()
        // Tapping filter row 3 sets filter type 3 on the camera view.
        assertEquals(3, b.cameraView.filterType)

        popupView(R.id.to_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun claritySavedOriginalAndOfficialMarkShapeThePhoto() {
        // Two preview sizes: 640 × 480 and 1920 × 1440.
        Camera.open(0).parameters.set("preview-size-values", "640x480,1920x1440")
        SharePreferenceUtils.saveSavePixel(app, 720)
        SharePreferenceUtils.saveKeepOriginStatus(app, true)
        allowStorage()
        val activity = start(CAMERA, watermark = DataUtils.getTemplates(2)[0])
        val b = activity.binding
        // With 720 saved, the 640 × 480 preview is in use.
        assertEquals(480, camera(activity)!!.parameters.previewSize.height)
        b.imgTool.performClick()
        popupView(R.id.to_resolution).performClick()
        idleMain()
        val more = ShadowDialog.getLatestDialog().window!!
        // The saved clarity's button is highlighted in blue.
        assertEquals(0xFF0086FF.toInt(), (button(more, "720P").background as ColorDrawable).color)
        button(more, "1440P").performClick()

        // A mid-grey NV21 frame sized for the 1920 × 1440 preview that 1440P selects.
        val frame = ByteArray(1920 * 1440 * 3 / 2) { 128.toByte() }
        val marked = photo(activity, frame)
        // The back camera's 90-degree turn makes the photo's width the frame's 1440-pixel height.
        assertEquals(1440, marked.width)
        // With keep-original on, an unmarked daka_origin_ copy is saved next to the gallery files
        // and announced to the scanner.
        val origin = File(Constants.getPath("", "x")).parentFile!!.listFiles()!!.single { it.name.startsWith("daka_origin_") }
        assertEquals(Uri.fromFile(origin), shadowOf(app).broadcastIntents.last().data)
        val plain = BitmapFactory.decodeFile(origin.path)
        // Scales view pixels to photo pixels by 1440 / view width.
        val x = (b.tmvWatermark.getLeftDistance() + 4) * 1440 / b.cameraView.width
        val y = (b.tmvWatermark.getTopDistance() + 4) * 1440 / b.cameraView.width
        assertFalse(near(0x808080, marked.getPixel(x, y)))
        assertTrue(near(0x808080, plain.getPixel(x, y)) && near(0x808080, plain.getPixel(1400, 1880)))

        // 官方水印 off: the bottom right corner that carried the app's label stays as shot.
        SharePreferenceUtils.saveOfficialWatermarkStatus(app, false)
        val unmarked = photo(activity, frame)
        // A 360 × 120 block at the bottom-right corner of the 1440 × 1920 photo.
        fun corner(p: Bitmap) = IntArray(360 * 120).also { p.getPixels(it, 0, 360, 1080, 1800, 360, 120) }
        assertFalse(corner(marked).contentEquals(corner(unmarked)))
        assertTrue(corner(unmarked).all { near(0x808080, it) })
    }

    @Test
    fun zoomExposureTapFocusAndRestingPhoneDriveTheCamera() {
        // Zoom index 2 has ratio 500, and max-zoom 3 allows indexes 0 to 3.
        Camera.open(0).parameters.apply {
            set("zoom-supported", "true")
            set("max-zoom", "3")
            set("zoom-ratios", "100,200,500,1000")
        }
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val activity = start(CAMERA)
        val camera = camera(activity)!!
        val b = activity.binding
        b.tvZoomMiddle.performClick()
        // The middle button picks index 2 and labels itself with that ratio: 500 / 100 gives "5x".
        assertEquals(2, camera.parameters.zoom)
        assertEquals("5x", b.tvZoomMiddle.text)
        b.brightnessSeekBar.progress = 100
        // Full progress maps to the top of the −6 to 6 exposure range.
        assertEquals(6, camera.parameters.exposureCompensation)

        // A tap on the preview requests focus and shows the focus marker; the success callback
        // clears the request.
        tap(b.cameraView, b.cameraView.width / 2f, b.cameraView.height / 2f)
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
        assertEquals(View.VISIBLE, b.focusImageView.visibility)
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
        assertFalse(shadowOf(camera).hasRequestedAutoFocus())

        val controllerOfSensors = SensorController.getInstance()
        // The activity registers the sensor controller while resumed.
        assertTrue(shadowOf(sensors).hasListener(controllerOfSensors))
        // Still, then moved by 5 on x, then still again; coming to rest triggers a new focus.
        for (x in floatArrayOf(0f, 5f, 5f)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(1).build())
        }
        idleFor(500)
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
        // Camera focus areas span −1000 to 1000, so this is a 200-unit square at the centre.
        assertEquals(Rect(-100, -100, 100, 100), camera.parameters.focusAreas!![0].rect)
        started.last().pause()
        // Pausing the activity unregisters the listener.
        assertFalse(shadowOf(sensors).hasListener(controllerOfSensors))
    }

    @Test
    fun filtersBeautySwipeSwitchCameraWheelAndGuideLines() {
        SharePreferenceUtils.saveReferenceLineStatus(app, true)
        val activity = start(CAMERA)
        val b = activity.binding
        assertEquals(View.VISIBLE, b.guideLineView.visibility)
        b.tvFilter.performClick()
        val list = popupView(R.id.rv_filter) as RecyclerView
        // 11 filters are listed, and the first starts highlighted.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(0xFF0086FF.toInt(), (list.getChildAt(0).background as ColorDrawable).color)
        list.getChildAt(2).performClick()
        (popupView(R.id.seekBar_beauty) as SeekBar).progress = 2
        assertEquals(0xFF0086FF.toInt(), (list.getChildAt(2).background as ColorDrawable).color)
        assertEquals(2, b.cameraView.getBeautyLevel())

        val photo = photo(activity)
        // warm (0.9, 0.8, 0.5) then beauty 2 (x0.94 + 19.7): grey 128 -> (128, 116, 80)
        assertTrue(near(0x807450, photo.getPixel(photo.width / 2, photo.height / 2)))

        // A swipe from right to left moves to the next filter, 3, and names it in a toast.
        tap(b.cameraView, b.cameraView.width * 0.8f, b.cameraView.height / 2f, b.cameraView.width * 0.2f)
        assertEquals(3, b.cameraView.filterType)
        assertEquals("当前滤镜切换为--黑白", ShadowToast.getTextOfLatestToast())

        b.imgCameraSwitch.performClick()
        // Switching opens camera 1, the front one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertEquals(3, b.cameraView.getBeautyLevel())
        // The brightness bar is hidden for the front camera.
        assertEquals(View.GONE, b.brightnessSeekBar.visibility)

        tab(activity, 3)
        // Tab 3 opens ImageReportActivity for a result.
        val report = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageReportActivity::class.java.name, report.intent.component!!.className)
        shadowOf(activity).receiveResult(report.intent, Activity.RESULT_CANCELED, null)
        // Cancelling it puts the photo shutter icon back.
        assertEquals(R.drawable.ic_home_capture_photo, shadowOf(b.imgCamera.drawable).createdFromResId)
    }

    @Test
    fun recordingWantsTheMicrophoneAndRejectsClipsUnderTwoSeconds() {
        val activity = start(CAMERA)
        val b = activity.binding
        tab(activity, 0)
        b.imgCamera.performClick()
        // Without the audio permission, the request dialog shows the microphone row and no
        // recorder starts.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.permission_micro).visibility)
        assertEquals(null, recorder(activity))

        shadowOf(app).grantPermissions(RECORD_AUDIO)
        b.imgCamera.performClick()
        awaitMain { recorder(activity) != null }
        // Stopping at once gives a clip under 2 seconds: a toast, the shutter back, and no result
        // screen.
        b.imgStopRecord.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "录像时间太短" }
        assertTrue(b.imgCamera.isShown)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun resultScreenGatesVipTemplatesSharesFreeOnesAndRetakes() {
        allowStorage()
        val photo = File(Constants.getTempPath("", "daka_1.jpg")).apply { writeBytes(ByteArray(16)) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Template 203 gates save and share behind VipDialog; template 201, used below, does not.
        RecordAfterActivity.launcher(from, photo.path, 203)
        val vipOnly = resultScreen(shadowOf(from).nextStartedActivity)
        button(vipOnly.window, "保存").performClick()
        button(vipOnly.window, "分享").performClick()
        idleMain()
        // Each tap opened its own VipDialog; nothing was saved and no page started.
        assertEquals(2, vipOnly.supportFragmentManager.fragments.count { it is VipDialog })
        assertTrue(photo.exists())
        assertEquals(null, shadowOf(vipOnly).peekNextStartedActivity())

        RecordAfterActivity.launcher(from, photo.path, 201)
        val free = resultScreen(shadowOf(from).nextStartedActivity)
        button(free.window, "分享").performClick()
        val send = shadowOf(free).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        button(free.window, "重拍").performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("重拍会丢失刚才录制的照片，确认重拍吗？", tip.findViewById<TextView>(R.id.tv_tipContent).text)
        // Confirming the retake tip closes the result screen.
        tip.findViewById<View>(R.id.tv_tipConfirm).performClick()
        assertTrue(free.isFinishing)
    }

    @Test
    fun aCaptureGivenOnlyByUriIsSharedAndSavedFromIt() {
        allowStorage()
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(16) { it.toByte() }) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No path, only a uri, so share and save both have to work from the uri.
        RecordAfterActivity.launcher(from, null, Uri.fromFile(picked), 201)
        val after = resultScreen(shadowOf(from).nextStartedActivity)
        button(after.window, "分享").performClick()
        val send = shadowOf(after).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Sharing passes the given uri through as the stream.
        assertEquals(Uri.fromFile(picked), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        button(after.window, "保存").performClick()
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())
        val saved = File(Constants.getPath("", "x")).parentFile!!.listFiles()!!.single { it.name.startsWith("daka_") }
        // The gallery copy is byte for byte the picked file.
        assertTrue(saved.readBytes().contentEquals(picked.readBytes()))
        assertTrue(after.isFinishing)
    }

    @Test
    fun photosAreUprightCroppedToTheAspectAndMirroredForTheFrontCamera() {
        val activity = start(CAMERA)
        activity.binding.imgTool.performClick()
        // A 1:1 aspect, so the photo is cropped square.
        popupView(R.id.option_scale_1_1).performClick()
        idleMain()
        // sensor frame: left half darker, top half brighter
        val frame = grey()
        // Only the luma plane is filled; chroma stays at the neutral 128. Brightness is 80 at top
        // left, 240 at top right, 40 at bottom left and 200 at bottom right.
        for (y in 0 until 480) for (x in 0 until 640) frame[y * 640 + x] = ((if (x < 320) 40 else 200) + (if (y < 240) 40 else 0)).toByte()

        val back = photo(activity, frame)
        assertEquals(back.width, back.height)
        // back camera turns 90 degrees: sensor left is the top, sensor top the right
        assertTrue(luma(back, 0, 0) < luma(back, 1, 0) && luma(back, 1, 0) < luma(back, 0, 1) && luma(back, 0, 1) < luma(back, 1, 1))
        activity.binding.imgCameraSwitch.performClick()
        val front = photo(activity, frame)
        // front camera turns 270 degrees and is mirrored like its preview: sensor left is the bottom, sensor top the right
        assertTrue(luma(front, 0, 1) < luma(front, 1, 1) && luma(front, 1, 1) < luma(front, 0, 0) && luma(front, 0, 0) < luma(front, 1, 0))
    }

    @Test
    fun aCameraWithoutZoomTorchOrExposureRangeStillTakesPhotos() {
        // An exposure range of 0 to 0 means brightness can't be adjusted, which is reported in a
        // toast.
        Camera.open(0).parameters.apply {
            set("min-exposure-compensation", "0")
            set("max-exposure-compensation", "0")
        }
        val activity = start(CAMERA)
        assertEquals("该设备暂不支持调节亮度", ShadowToast.getTextOfLatestToast())
        activity.binding.tvZoomMax.performClick()
        activity.binding.imgTool.performClick()
        popupView(R.id.option_light_on).performClick()
        // With no torch listed, the light option leaves the flash at auto.
        assertEquals("auto", camera(activity)!!.parameters.flashMode)
        assertTrue(photo(activity).width > 0)
    }

    @Test
    fun oneFilterIndexMeansOneFilterEverywhere() {
        val edit = EditLocalPictureActivity.filters
        assertEquals(DataUtils.getAllFilterType(), SlideGpuFilterGroup.types.toList())
        // Where the factory has no filter for a type, the identity GPUImageFilter's matrix is
        // expected.
        SlideGpuFilterGroup.types.forEachIndexed { i, type ->
            assertTrue(type.name, edit[i].contentEquals((MagicFilterFactory.initFilters(type) ?: GPUImageFilter()).matrix))
        }
    }

    /**
     * Collects the Int codes posted on EventBus while it is registered.
     */
    class Events {
        val received = ArrayList<Int>()

        /**
         * EventBus matches subscribers by the event's class, so this receives posted Integers.
         */
        @Subscribe
        fun on(code: Int?) {
            received.add(code!!)
        }
    }

    private fun start(vararg granted: String, watermark: TemplateWatermark? = null): RecordedActivity {
        // The app's permissions are granted before the activity checks them.
        shadowOf(app).grantPermissions(*granted)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launching through launcher from a plain activity gives the real intent, with its
        // watermark extra.
        RecordedActivity.launcher(from, watermark)
        // The controller is kept so that @After can destroy the activity.
        val activity = Robolectric.buildActivity(RecordedActivity::class.java, shadowOf(from).nextStartedActivity).also { started += it }.setup().get()
        // The camera opens asynchronously, so this waits only when it was allowed.
        if (CAMERA in granted) awaitMain { camera(activity) != null }
        return activity
    }

    private fun resultScreen(intent: Intent) = Robolectric.buildActivity(RecordAfterActivity::class.java, intent).setup().get()

    /** Taps MyWheelView's tab [index] (the photo tab, 1, is selected). */
    private fun tab(activity: RecordedActivity, index: Int) {
        val wheel = activity.binding.mwvWheelView
        // Tabs sit 64 dp apart around the centre, where tab 1 is.
        tap(wheel, wheel.width / 2f + (index - 1) * 64 * app.resources.displayMetrics.density, wheel.height / 2f)
    }

    /** A touch on [view] going down at (x, y) and up at (toX, y): a tap, or a horizontal swipe. */
    private fun tap(view: View, x: Float, y: Float, toX: Float = x) {
        // Down and up share the same times and y; only x may move.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0))
        idleMain()
    }

    /**
     * Runs main-looper tasks due within the next ms milliseconds.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun confirmTip() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tipConfirm).performClick()

    /** The view with [id] in the latest popup window. */
    private fun popupView(id: Int): View {
        idleMain()
        return shadowOf(app).latestPopupWindow.contentView.findViewById(id)
    }

    /** All-files access, which saving asks for, and the gallery inside external storage (FileProvider's cache cleared). */
    private fun allowStorage() {
        // FileProvider caches its path roots; clearing the cache makes it pick up the new external
        // storage.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        ShadowEnvironment.addExternalDir("external")
        // External storage is the parent of the public DCIM folder.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).parentFile!!.toPath())
        // Grants the all-files app-op to this app's uid.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The button with [text] in [window]. */
    private fun button(window: Window, text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** One shot on the current tab: the shutter, then the next preview frame. */
    private fun shoot(activity: RecordedActivity) {
        // The shot is done when the activity's bitmaps list grows.
        val before = activity.bitmaps.size
        activity.binding.imgCamera.performClick()
        shadowOf(camera(activity)).invokePreviewCallback(grey())
        awaitMain { activity.bitmaps.size > before }
    }

    /** A photo on the photo tab from [frame], as RecordedActivity saved it. */
    private fun photo(activity: RecordedActivity, frame: ByteArray = grey()): Bitmap {
        // The shutter tap, then the frame, completes one capture.
        activity.binding.imgCamera.performClick()
        shadowOf(camera(activity)).invokePreviewCallback(frame)
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return BitmapFactory.decodeFile(shadowOf(activity).nextStartedActivity.getStringExtra("path"))
    }

    /** Green level near corner (cx, cy) of [b], each 0 = left/top or 1 = right/bottom. */
    private fun luma(b: Bitmap, cx: Int, cy: Int) = b.getPixel(4 + cx * (b.width - 9), 4 + cy * (b.height - 9)) shr 8 and 255

    /** Whether each channel of [pixel] is within 4 of [rgb]'s (JPEG is lossy). */
    private fun near(rgb: Int, pixel: Int) = (0..16 step 8).all { abs((rgb shr it and 255) - (pixel shr it and 255)) <= 4 }

    /** A uniform mid-grey 640 x 480 NV21 frame. */
    private fun grey() = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }

    /**
     * Private field read by reflection; null until recording starts.
     */
    private fun recorder(activity: RecordedActivity): MediaRecorder? = ReflectionHelpers.getField(activity.binding.cameraView, "recorder")

    /**
     * Private field read by reflection; null until the camera is opened.
     */
    private fun camera(activity: RecordedActivity): Camera? = ReflectionHelpers.getField(activity.binding.cameraView, "camera")
}
