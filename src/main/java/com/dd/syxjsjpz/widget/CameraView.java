package com.dd.syxjsjpz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import com.dd.syxjsjpz.gpufilter.SlideGpuFilterGroup;

/**
 * The camera preview of RecordedActivity. Java because callers use both getFilterType() and the
 * property filterType. This form keeps the camera state; driving android.hardware.Camera comes
 * with the camera screen's own work (issue 5).
 */
public class CameraView extends TextureView {
    /** Gates every camera action; the camera is not opened while it is false. */
    public static volatile boolean hasPermission = false;

    private final SlideGpuFilterGroup filterGroup = new SlideGpuFilterGroup();
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int beautyLevel = 0;
    private int zoom = 1;
    private int brightness = 0;
    private boolean takePhoto = false;
    private boolean recording = false;
    private boolean paused = false;
    private String savePath;
    private Bitmap waterMarker;
    private int waterMarkerLeft;
    private int waterMarkerTop;
    private OnCameraInitedCallBack initedCallBack;
    private PhotoCallback photoCallback;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Turns on drawing once the preview size is known. */
    public void stickerInit() {
    }

    /** Zoom factor 1..10; kept until a camera is open. */
    public void setCameraZoom(int zoomX) {
        zoom = zoomX;
    }

    /** Exposure-compensation index. */
    public void setCameraBrightness(int ev) {
        brightness = ev;
    }

    public void setOnCameraInitedCallBack(OnCameraInitedCallBack callBack) {
        initedCallBack = callBack;
    }

    public void setOnFilterChangeListener(SlideGpuFilterGroup.OnFilterChangeListener listener) {
        filterGroup.setOnFilterChangeListener(listener);
    }

    public void setPhotoByGl(PhotoCallback callback) {
        photoCallback = callback;
    }

    /** True grabs the next preview frame as the photo. */
    public void setTakePhoto(boolean takePhoto) {
        this.takePhoto = takePhoto;
    }

    public void setWaterMarker(int left, int top, Bitmap bitmap) {
        waterMarkerLeft = left;
        waterMarkerTop = top;
        waterMarker = bitmap;
    }

    public void clearWaterMarker() {
        waterMarker = null;
    }

    public void switchLight(boolean on) {
    }

    /** Changes getCameraId() at once. */
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void changeBeautyLevel(int level) {
        beautyLevel = level;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /** Index into SlideGpuFilterGroup.types. */
    public int getFilterType() {
        return filterGroup.getFilterIndex();
    }

    public void setFilterType(int type) {
        switchFilter(type);
    }

    public void switchFilter(int index) {
        filterGroup.setFilterIndex(index);
    }

    /** A horizontal swipe switches the filter. */
    public boolean onTouch(MotionEvent event) {
        return filterGroup.onTouch(event);
    }

    /** Point in the sensor frame (screen pixels rotated a quarter turn). */
    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
    }

    /** Recording resume/pause; auto = caused by the activity's lifecycle. */
    public void resume(boolean auto) {
        paused = false;
    }

    public void pause(boolean auto) {
        paused = true;
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void startRecord() {
        recording = true;
    }

    public void stopRecord() {
        recording = false;
    }

    /** Preview area after an aspect change. */
    public void setViewSize(int width, int height) {
    }

    /** Opens the camera (called on a worker thread) when permission is granted. */
    public void onResume() {
    }

    /** Releases the camera. */
    public void onPause() {
    }

    public interface OnCameraInitedCallBack {
        /** min == max == 0 means exposure compensation is not supported. */
        void onCameraInited(int min, int current, int max);
    }

    public interface PhotoCallback {
        void onPhoto(Bitmap bitmap);
    }
}
