package com.dd.syxjsjpz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.dd.syxjsjpz.Constants;
import com.dd.syxjsjpz.gpufilter.SlideGpuFilterGroup;
import com.dd.syxjsjpz.utils.SharePreferenceUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera preview of RecordedActivity, driving android.hardware.Camera. The preview shows on
 * this TextureView, its layer paint carrying the filter and beauty colour matrix. Photos and video
 * frames are built on the CPU from the preview frames (NV21): turned upright, cropped to this
 * view's aspect, coloured and watermarked. Video frames go onto a MediaRecorder surface.
 * Java because callers use both getFilterType() and the property filterType.
 */
public class CameraView extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private static final String TAG = "CameraView";
    /** Gates every camera action; the camera is not opened while it is false. */
    public static volatile boolean hasPermission = false;

    private final SlideGpuFilterGroup filterGroup = new SlideGpuFilterGroup();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so frames are composed and drawn one at a time, in order.
     */
    private final ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set while a video frame is in flight. Later frames are dropped rather than queued, so a slow
     * encoder cannot build a backlog. Photo frames ignore it.
     */
    private final AtomicBoolean frameBusy = new AtomicBoolean();
    /**
     * Guards recorder, recordSurface and paused between the calling thread and the frame worker.
     */
    private final Object recordLock = new Object();
    private Camera camera;
    private volatile int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int orientation = 90;
    private boolean front;
    private int previewWidth;
    private int previewHeight;
    private int viewWidth;
    private int viewHeight;
    /** The saved clarity the preview size was chosen for. */
    private int pixel;
    private int beautyLevel = 0;
    private int zoom = 1;
    private boolean light;
    private volatile boolean takePhoto = false;
    private volatile boolean paused = false;
    private String savePath;
    private volatile MediaRecorder recorder;
    private Surface recordSurface;
    private int videoWidth;
    private int videoHeight;
    private volatile Bitmap waterMarker;
    private volatile int waterMarkerLeft;
    private volatile int waterMarkerTop;
    private OnCameraInitedCallBack initedCallBack;
    private PhotoCallback photoCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Opens camera cameraId (any thread) and starts its preview; failures leave it closed. */
    public synchronized void open(int cameraId) {
        // Releasing first means a repeated open (from switchCamera or onResume) never keeps the
        // previous camera.
        release();
        this.cameraId = cameraId;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open failed", e);
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        orientation = info.orientation;
        front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            // The front camera's preview is mirrored, so its rotation counts the other way:
            // orientation 270 gives 90.
            camera.setDisplayOrientation(front ? (360 - orientation) % 360 : orientation);
            camera.setPreviewCallback(this);
            SurfaceTexture texture = getSurfaceTexture();
            // With no texture yet, onSurfaceTextureAvailable attaches it later.
            if (texture != null) camera.setPreviewTexture(texture);
        } catch (Exception e) {
            Log.e(TAG, "preview setup failed", e);
        }
        configure();
        Camera.Parameters p = params();
        // Read after configure, so the values are those of the applied parameters. Posted, because
        // open may run on a worker thread.
        if (p != null && initedCallBack != null) {
            final int min = p.getMinExposureCompensation();
            final int current = p.getExposureCompensation();
            final int max = p.getMaxExposureCompensation();
            // Copied so a later setOnCameraInitedCallBack does not change which callback this post
            // calls.
            final OnCameraInitedCallBack callBack = initedCallBack;
            main.post(() -> callBack.onCameraInited(min, current, max));
        }
    }

    private synchronized void release() {
        if (camera == null) return;
        try {
            // The callback is removed first so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        camera.release();
        camera = null;
    }

    /** The parameters of the open camera, or null. */
    private synchronized Camera.Parameters params() {
        // A fresh copy each time; changes take effect only through apply.
        return camera == null ? null : camera.getParameters();
    }

    /** Applies p; an unsupported value is logged and skipped. */
    private synchronized void apply(Camera.Parameters p) {
        if (camera == null || p == null) return;
        try {
            // The camera refuses the whole set if any value is unsupported; that is logged instead
            // of crashing.
            camera.setParameters(p);
        } catch (RuntimeException e) {
            Log.w(TAG, "parameters refused", e);
        }
    }

    /**
     * Preview size for the view's aspect whose short side is nearest the saved clarity, zoom and
     * torch; (re)starts the preview.
     */
    private synchronized void configure() {
        Camera.Parameters p = params();
        if (p == null) return;
        pixel = SharePreferenceUtils.INSTANCE.getSavePixel(getContext());
        // The size from setViewSize wins over the current layout, which may lag an aspect change.
        int w = viewWidth > 0 ? viewWidth : getWidth();
        int h = viewHeight > 0 ? viewHeight : getHeight();
        // Height over width of the portrait view, compared with the landscape sensor's width over
        // height. A 1080x1440 view gives 1.333, matching a 1440x1080 preview. Before layout, 4:3
        // is used.
        float target = w > 0 && h > 0 ? (float) h / w : 4f / 3;
        List<Camera.Size> sizes = p.getSupportedPreviewSizes();
        float bestDiff = Float.MAX_VALUE;
        // The first pass finds the closest aspect. The second allows 0.01 of slack around it, then
        // takes the short side nearest pixel: with pixel 1080, 1920x1080 beats 1280x720.
        for (Camera.Size s : sizes) bestDiff = Math.min(bestDiff, Math.abs((float) s.width / s.height - target));
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (Math.abs((float) s.width / s.height - target) > bestDiff + 0.01f) continue;
            if (best == null || Math.abs(Math.min(s.width, s.height) - pixel) < Math.abs(Math.min(best.width, best.height) - pixel)) best = s;
        }
        try {
            // The preview size cannot change while previewing.
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        if (best != null) p.setPreviewSize(best.width, best.height);
        apply(p);
        // Reads back what the camera accepted, which is the old size if apply was refused.
        Camera.Size size = params().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // A newly opened camera starts without the kept zoom and torch.
        setCameraZoom(zoom);
        switchLight(light);
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "preview failed", e);
        }
        // Posted because it reads the view size and sets the transform on the main thread.
        main.post(this::updateTransform);
    }

    /** Centre-crops the preview buffer to this view, as photos and videos are cropped. */
    private void updateTransform() {
        int w = getWidth(), h = getHeight();
        int[] upright = upright(previewWidth, previewHeight, orientation);
        int pw = upright[0], ph = upright[1];
        // With no layout or no preview size yet, the transform is left as it is.
        if (w == 0 || h == 0 || pw == 0) return;
        // Scales so the buffer covers the view on both axes. For a 1080x1920 view and a 1080x1440
        // frame, scale is 1.333: x stretches by 1.333, y by 1.0, and the sides are cropped.
        float scale = Math.max((float) w / pw, (float) h / ph);
        Matrix m = new Matrix();
        m.setScale(pw * scale / w, ph * scale / h, w / 2f, h / 2f);
        setTransform(m);
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Nothing to prepare: frames are drawn on the CPU. */
    public void stickerInit() {
    }

    /** Zoom factor 1..10 mapped onto the camera's zoom ratios; kept until a camera is open. */
    public synchronized void setCameraZoom(int zoomX) {
        zoom = zoomX;
        Camera.Parameters p = params();
        if (p == null || !p.isZoomSupported()) return;
        List<Integer> ratios = p.getZoomRatios();
        int index = 0;
        // Ratios are in hundredths (100 = 1x). This takes the last index whose ratio does not
        // exceed zoomX, and 0 when none do.
        for (int i = 0; i < ratios.size() && i <= p.getMaxZoom(); i++) {
            if (ratios.get(i) <= zoomX * 100) index = i;
        }
        p.setZoom(index);
        apply(p);
    }

    /** Exposure-compensation index, clamped to the camera's range. */
    public synchronized void setCameraBrightness(int ev) {
        Camera.Parameters p = params();
        if (p == null || (p.getMinExposureCompensation() == 0 && p.getMaxExposureCompensation() == 0)) return;
        // With a range of -12..12, an ev of 20 sets 12.
        p.setExposureCompensation(Math.max(p.getMinExposureCompensation(), Math.min(ev, p.getMaxExposureCompensation())));
        apply(p);
    }

    /** Told on the main thread after each open: exposure min, current and max. */
    public void setOnCameraInitedCallBack(OnCameraInitedCallBack callBack) {
        initedCallBack = callBack;
    }

    public void setOnFilterChangeListener(SlideGpuFilterGroup.OnFilterChangeListener listener) {
        filterGroup.setOnFilterChangeListener(listener);
    }

    /** Gets each photo on a worker thread, with its copy before the watermarks when 保存原图 is on. */
    public void setPhotoByGl(PhotoCallback callback) {
        photoCallback = callback;
    }

    /** True grabs the next preview frame as the photo, at the clarity saved by then. */
    public void setTakePhoto(boolean takePhoto) {
        // Reconfigures only if the clarity changed since the last configure, so this photo uses
        // the new size. Frames of the old size are skipped in onPreviewFrame.
        if (takePhoto && pixel != SharePreferenceUtils.INSTANCE.getSavePixel(getContext())) configure();
        this.takePhoto = takePhoto;
    }

    /** Watermark drawn into photos and videos at (left, top) in view pixels. */
    public void setWaterMarker(int left, int top, Bitmap bitmap) {
        waterMarkerLeft = left;
        waterMarkerTop = top;
        waterMarker = bitmap;
    }

    public void clearWaterMarker() {
        waterMarker = null;
    }

    /** Torch on or off where the camera has one. */
    public synchronized void switchLight(boolean on) {
        light = on;
        Camera.Parameters p = params();
        if (p == null || p.getSupportedFlashModes() == null
                || !p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) return;
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        apply(p);
    }

    /** Changes getCameraId() at once and reopens the camera if one is open. */
    public synchronized void switchCamera() {
        // Toggles only between the back and front ids.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // With no camera open, only the id changes, and the next open uses it.
        if (camera != null) open(cameraId);
    }

    /** 0 leaves the picture as it is; each level softens and brightens it a step. */
    public void changeBeautyLevel(int level) {
        beautyLevel = level;
        updateLayerPaint();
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
        updateLayerPaint();
    }

    /** A horizontal swipe switches the filter. */
    public boolean onTouch(MotionEvent event) {
        boolean switched = filterGroup.onTouch(event);
        if (switched) updateLayerPaint();
        return switched;
    }

    /** The filter's colour matrix followed by the beauty step. */
    private float[] colorMatrix() {
        ColorMatrix m = new ColorMatrix(filterGroup.getFilter().getMatrix());
        // The 128 * (1 - c) term keeps mid-grey at 128, and 6 per level then brightens. Level 1
        // gives c = 0.97 and add = 6 + 3.84 = 9.84.
        float c = 1 - 0.03f * beautyLevel;
        float add = 6 * beautyLevel + 128 * (1 - c);
        m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, add, 0, c, 0, 0, add, 0, 0, c, 0, add, 0, 0, 0, 1, 0}));
        return m.getArray();
    }

    private void updateLayerPaint() {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        setLayerPaint(paint);
    }

    /** Point in the sensor frame (screen pixels rotated a quarter turn): focus and meter there. */
    public synchronized void onFocus(Point point, Camera.AutoFocusCallback callback) {
        Camera.Parameters p = params();
        if (p == null) return;
        // Maps screen pixels onto the camera's -1000..1000 area space; (540, 960) on a 1080x1920
        // screen gives (0, 0). The 200-wide square is clamped at the edges.
        int x = point.x * 2000 / Math.max(1, Constants.screenWidth) - 1000;
        int y = point.y * 2000 / Math.max(1, Constants.screenHeight) - 1000;
        Rect rect = new Rect(clamp(x - 100), clamp(y - 100), clamp(x + 100), clamp(y + 100));
        List<Camera.Area> areas = Collections.singletonList(new Camera.Area(rect, 1000));
        if (p.getMaxNumFocusAreas() > 0) p.setFocusAreas(areas);
        if (p.getMaxNumMeteringAreas() > 0) p.setMeteringAreas(areas);
        List<String> modes = p.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        apply(p);
        try {
            // Cancelling first lets a new tap restart focusing that is still running.
            camera.cancelAutoFocus();
            camera.autoFocus(callback);
        } catch (RuntimeException e) {
            Log.w(TAG, "autofocus failed", e);
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    /** Recording resume/pause; auto = caused by the activity's lifecycle. */
    public void resume(boolean auto) {
        synchronized (recordLock) {
            paused = false;
            // MediaRecorder pause and resume exist only from API 24. Below that, the recorder
            // keeps running, and only frame drawing stops.
            if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder.resume();
        }
    }

    public void pause(boolean auto) {
        synchronized (recordLock) {
            paused = true;
            if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder.pause();
        }
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    /** Records the filtered, watermarked preview with microphone sound to the save path; throws when the recorder fails to start. */
    public void startRecord() {
        synchronized (recordLock) {
            int[] upright = upright(previewWidth, previewHeight, orientation);
            int[] size = cropSize(upright[0], upright[1], getWidth(), getHeight());
            // Both sides are rounded down to a multiple of 16, as H.264 encoders commonly need:
            // 1080x1920 becomes 1072x1920.
            videoWidth = size[0] & ~15;
            videoHeight = size[1] & ~15;
            MediaRecorder r = new MediaRecorder();
            try {
                r.setAudioSource(MediaRecorder.AudioSource.MIC);
                r.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                r.setOutputFile(savePath);
                r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                r.setVideoSize(videoWidth, videoHeight);
                r.setVideoFrameRate(30);
                // 4 bits per pixel per second: 1072x1920 gives 8,232,960 bit/s.
                r.setVideoEncodingBitRate(videoWidth * videoHeight * 4);
                r.prepare();
                // MediaRecorder gives its surface only after prepare.
                recordSurface = r.getSurface();
                r.start();
                paused = false;
                // Published last, so frames only see a started recorder.
                recorder = r;
            } catch (Exception e) {
                r.release();
                throw new IllegalStateException("record failed", e);
            }
        }
    }

    public void stopRecord() {
        synchronized (recordLock) {
            if (recorder == null) return;
            try {
                // stop throws when nothing valid was recorded, for example right after start. The
                // recorder is released either way.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop failed", e);
            }
            recorder.release();
            recorder = null;
            // Released under the lock, so the frame worker cannot be drawing on it.
            recordSurface.release();
            recordSurface = null;
        }
    }

    /** Preview area after an aspect change: picks the matching preview size. */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        configure();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reconfigures only when the size differs from the one last given to setViewSize.
        if (camera != null && (viewWidth != w || viewHeight != h)) setViewSize(w, h);
    }

    /** Opens the camera (called on a worker thread) when permission is granted. */
    public void onResume() {
        if (hasPermission) open(cameraId);
    }

    /** Releases the camera. */
    public void onPause() {
        release();
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no camera yet, open attaches the texture itself.
        if (camera == null) return;
        try {
            camera.setPreviewTexture(surface);
        } catch (Exception e) {
            Log.e(TAG, "preview texture failed", e);
        }
        configure();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // True lets the platform release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // A frame of the size before a clarity change is skipped.
        if (data.length < previewWidth * previewHeight * 3 / 2) return;
        // Read once, so a request made during this call is neither lost nor used twice.
        final boolean photo = takePhoto;
        // A video frame is only taken while recording, not paused, and with no other frame in
        // flight.
        if (!photo && (recorder == null || paused || !frameBusy.compareAndSet(false, true))) return;
        if (photo) takePhoto = false;
        // Copied on the preview thread, so the worker uses values that match this frame even if
        // configure runs meanwhile.
        final int w = previewWidth, h = previewHeight, rotation = orientation;
        final boolean mirror = front;
        // Taken now, so a filter change after the tap does not affect this frame.
        final float[] matrix = colorMatrix();
        final int vw = getWidth(), vh = getHeight();
        final Bitmap mark = waterMarker;
        final int left = waterMarkerLeft, top = waterMarkerTop;
        final boolean keepOrigin = photo && SharePreferenceUtils.INSTANCE.getKeepOriginStatus(getContext());
        final String official = photo && SharePreferenceUtils.INSTANCE.getOfficialWatermarkStatus(getContext())
                ? getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString() : null;
        frameExecutor.execute(() -> {
            try {
                Bitmap frame = compose(data, w, h, rotation, mirror, matrix, vw, vh);
                // Copied before any watermark is drawn, so origin carries none.
                Bitmap origin = keepOrigin ? frame.copy(Bitmap.Config.ARGB_8888, false) : null;
                drawWaterMarker(frame, vw, mark, left, top);
                if (photo) {
                    if (official != null) drawOfficialMark(frame, official);
                    // Runs on the frame worker. Both bitmaps are new ones made for this photo.
                    if (photoCallback != null) photoCallback.onPhoto(frame, origin);
                    return;
                }
                synchronized (recordLock) {
                    if (recordSurface != null && !paused) {
                        // A hardware canvas is available only from API 23.
                        Canvas canvas = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? recordSurface.lockHardwareCanvas() : recordSurface.lockCanvas(null);
                        // Scales the crop into the encoder size, which rounding may have made up
                        // to 15 pixels smaller per side.
                        canvas.drawBitmap(frame, null, new Rect(0, 0, videoWidth, videoHeight), null);
                        recordSurface.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "frame failed", e);
            } finally {
                // Photo frames never set frameBusy, so they do not clear it.
                if (!photo) frameBusy.set(false);
            }
        });
    }

    /** Width and height of a w x h sensor frame once turned by rotation. */
    private static int[] upright(int w, int h, int rotation) {
        // 90 and 270 swap the sides: 1920x1080 becomes 1080x1920.
        return rotation % 180 == 0 ? new int[]{w, h} : new int[]{h, w};
    }

    /** The upright size uw x uh centre-cropped to the view's aspect. */
    private static int[] cropSize(int uw, int uh, int vw, int vh) {
        if (vw <= 0 || vh <= 0) return new int[]{uw, uh};
        // Long products compare the aspects without float error or int overflow. An upright
        // 1080x1920 frame in a 1080x1440 view crops to 1080x1440.
        if ((long) uh * vw > (long) uw * vh) return new int[]{uw, uw * vh / vw};
        return new int[]{uh * vw / vh, uh};
    }

    /**
     * An NV21 frame (w x h, landscape sensor) turned clockwise by rotation, mirrored for the front
     * camera, centre-cropped to the view's aspect, coloured by the 4x5 matrix.
     */
    private static Bitmap compose(byte[] nv21, int w, int h, int rotation, boolean mirror, float[] m, int vw, int vh) {
        int[] up = upright(w, h, rotation);
        int uw = up[0], uh = up[1];
        int[] crop = cropSize(uw, uh, vw, vh);
        int cw = crop[0], ch = crop[1];
        int x0 = (uw - cw) / 2, y0 = (uh - ch) / 2;
        int[] pixels = new int[cw * ch];
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                // Mirroring is applied in upright space, before mapping back to sensor
                // coordinates.
                int ux = mirror ? uw - 1 - (x + x0) : x + x0, uy = y + y0;
                int sx, sy;
                switch (rotation % 360) {
                    // Inverse of a clockwise quarter turn: upright (ux, uy) comes from sensor
                    // column uy, row h-1-ux.
                    case 90: sx = uy; sy = h - 1 - ux; break;
                    case 180: sx = w - 1 - ux; sy = h - 1 - uy; break;
                    case 270: sx = w - 1 - uy; sy = ux; break;
                    default: sx = ux; sy = uy;
                }
                int yy = nv21[sy * w + sx] & 0xFF;
                // The chroma plane follows the w*h luma bytes. One V,U pair covers 2x2 pixels,
                // hence row sy/2 and an even column.
                int uv = w * h + (sy >> 1) * w + (sx & ~1);
                // NV21 stores V before U.
                int v = (nv21[uv] & 0xFF) - 128, u = (nv21[uv + 1] & 0xFF) - 128;
                // BT.601 full-range YUV to RGB.
                float r = yy + 1.402f * v, g = yy - 0.344f * u - 0.714f * v, b = yy + 1.772f * u;
                // m[3] * 255 is the alpha column, with alpha taken as 255.
                pixels[y * cw + x] = 0xFF000000
                        | channel(m[0] * r + m[1] * g + m[2] * b + m[3] * 255 + m[4]) << 16
                        | channel(m[5] * r + m[6] * g + m[7] * b + m[8] * 255 + m[9]) << 8
                        | channel(m[10] * r + m[11] * g + m[12] * b + m[13] * 255 + m[14]);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, cw, 0, 0, cw, ch);
        return bitmap;
    }

    /** The watermark at (left, top) in view pixels of a view vw wide. */
    private static void drawWaterMarker(Bitmap bitmap, int vw, Bitmap mark, int left, int top) {
        if (mark == null || vw <= 0) return;
        // The frame has the view's aspect, so one factor maps view pixels to frame pixels on both
        // axes.
        float s = (float) bitmap.getWidth() / vw;
        new Canvas(bitmap).drawBitmap(mark, null,
                new RectF(left * s, top * s, (left + mark.getWidth()) * s, (top + mark.getHeight()) * s), null);
    }

    /** 官方水印: the app's label, small, in the bottom right corner. */
    private static void drawOfficialMark(Bitmap bitmap, String label) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // 1/24 of the width, so 45 px on a 1080-wide photo. The same value serves as the margin.
        paint.setTextSize(bitmap.getWidth() / 24f);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize();
        new Canvas(bitmap).drawText(label, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
    }

    private static int channel(float v) {
        // The cast truncates first, then the result is clamped to 0..255.
        return Math.max(0, Math.min(255, (int) v));
    }

    public interface OnCameraInitedCallBack {
        /** min == max == 0 means exposure compensation is not supported. */
        void onCameraInited(int min, int current, int max);
    }

    public interface PhotoCallback {
        /** origin: the photo before the watermarks, or null when 保存原图 is off. */
        void onPhoto(Bitmap bitmap, Bitmap origin);
    }
}
