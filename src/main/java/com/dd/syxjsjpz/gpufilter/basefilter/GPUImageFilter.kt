package com.dd.syxjsjpz.gpufilter.basefilter

import android.graphics.ColorMatrix

/**
 * A filter as a 4x5 colour matrix (rows red, green, blue, alpha plus an offset), the form
 * android.graphics.ColorMatrix takes. The no-argument filter changes nothing.
 */
class GPUImageFilter(val matrix: FloatArray = ColorMatrix().array)
