package com.dd.syxjsjpz.gpufilter.helper

import com.dd.syxjsjpz.gpufilter.basefilter.GPUImageFilter

object MagicFilterFactory {

    /**
     * The filter of a type; null for NONE. Types whose matrix is the identity get a plain filter.
     */
    @JvmStatic
    fun initFilters(type: MagicFilterType): GPUImageFilter? = when (type) {
        MagicFilterType.NONE -> null
        MagicFilterType.WARM -> GPUImageFilter(scale(0.9f, 0.8f, 0.5f, 0f))
        MagicFilterType.BLACK_WHITE -> GPUImageFilter(gray(0.3f, 0.6f, 0.1f, 0f))
        MagicFilterType.NOSTALGIA -> GPUImageFilter(gray(0.2f, 0.5f, 0.1f, 40.8f))
        MagicFilterType.COOL -> GPUImageFilter(scale(0.17f, 0.5f, 0.83f, 0f))
        MagicFilterType.FRESH -> GPUImageFilter(scale(0.9f, 1.1f, 0.9f, 0f))
        MagicFilterType.BRIGHT -> GPUImageFilter(scale(0.9f, 0.9f, 0.9f, 63f))
        else -> GPUImageFilter()
    }

    private fun scale(r: Float, g: Float, b: Float, add: Float) = floatArrayOf(
        r, 0f, 0f, 0f, add,
        0f, g, 0f, 0f, add,
        0f, 0f, b, 0f, add,
        0f, 0f, 0f, 1f, 0f
    )

    private fun gray(r: Float, g: Float, b: Float, add: Float) = floatArrayOf(
        r, g, b, 0f, add,
        r, g, b, 0f, add,
        r, g, b, 0f, add,
        0f, 0f, 0f, 1f, 0f
    )
}
