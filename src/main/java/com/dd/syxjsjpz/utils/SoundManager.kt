/*
 * Plays platform camera sounds: the shutter click through MediaActionSound and a short beep
 * through ToneGenerator. The context argument is not used.
 */
package com.dd.syxjsjpz.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaActionSound
import android.media.ToneGenerator

/**
 * Camera sounds the platform provides (no sound files): 0 = shutter, 1 = countdown tick.
 */
class SoundManager(context: Context) {
    /**
     * The click is loaded when the object is built, so the first play need not wait for loading.
     */
    private val shutter = MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
    private val tick = ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME / 2)

    fun play(index: Int) {
        when (index) {
            0 -> shutter.play(MediaActionSound.SHUTTER_CLICK)
            // A 100 ms beep; any other index plays nothing.
            1 -> tick.startTone(ToneGenerator.TONE_PROP_BEEP, 100)
        }
    }
}
