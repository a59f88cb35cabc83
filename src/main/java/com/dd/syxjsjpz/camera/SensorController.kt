/*
 * Turns accelerometer readings into refocus requests for a single listener. onStart registers the
 * one shared instance for accelerometer events, each event is compared with the previous reading,
 * and a movement followed by a still reading posts a runnable that calls the listener after a
 * delay unless a new movement cancels it. Callers set the listener and then pair onStart with
 * onStop, which unregisters the instance and drops any pending callback.
 */
package com.dd.syxjsjpz.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper

import com.dd.syxjsjpz.MyApplication

import kotlin.math.abs

/**
 * Watches the accelerometer between onStart and onStop: once the phone has moved and then stays
 * still for 500 ms, the focus listener is told to refocus.
 */
class SensorController private constructor() : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private val handler = Handler(Looper.getMainLooper())
    private var listener: CameraFocusListener? = null
    /**
     * Previous reading, null until the first event after onStart, which only stores a baseline and
     * compares nothing.
     */
    private var last: FloatArray? = null
    private var moved = false
    private var pending = false
    /**
     * Runs on the main looper STILL_MILLIS after a still reading and clears both flags, so the
     * next focus needs a fresh movement first.
     */
    private val focus = Runnable {
        moved = false
        pending = false
        listener?.onFocus()
    }

    fun setCameraFocusListener(listener: CameraFocusListener?) {
        this.listener = listener
    }

    fun onStart() {
        last = null
        val manager = MyApplication.getmInstance().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager = manager
        manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun onStop() {
        sensorManager?.unregisterListener(this)
        handler.removeCallbacks(focus)
        pending = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Copied because the framework may reuse the event's array; copyOf(3) also zero-pads a
        // shorter array.
        val values = event.values.copyOf(3)
        val previous = last
        last = values
        if (previous == null) return
        // Sum of the per-axis changes: going from (0, 0, 9.8) to (0.5, 1.2, 9.6) gives 0.5 + 1.2 +
        // 0.2 = 1.9, above 1.5, so it counts as movement.
        val delta = abs(values[0] - previous[0]) + abs(values[1] - previous[1]) + abs(values[2] - previous[2])
        if (delta > MOVE_THRESHOLD) {
            moved = true
            pending = false
            handler.removeCallbacks(focus)
        } else if (moved && !pending) {
            pending = true
            handler.postDelayed(focus, STILL_MILLIS)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun interface CameraFocusListener {
        fun onFocus()
    }

    companion object {
        private const val MOVE_THRESHOLD = 1.5f
        private const val STILL_MILLIS = 500L
        private var instance: SensorController? = null

        @JvmStatic
        fun getInstance(): SensorController =
            instance ?: SensorController().also { instance = it }
    }
}
