package com.dd.syxjsjpz.gpufilter.basefilter

/**
 * A filter as a 4x5 colour matrix (rows red, green, blue, alpha plus an offset), the form
 * android.graphics.ColorMatrix takes. The no-argument filter changes nothing.
 */
open class GPUImageFilter(val matrix: FloatArray = floatArrayOf(
    1f, 0f, 0f, 0f, 0f,
    0f, 1f, 0f, 0f, 0f,
    0f, 0f, 1f, 0f, 0f,
    0f, 0f, 0f, 1f, 0f
))
