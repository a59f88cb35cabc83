package com.dd.syxjsjpz.gpufilter.helper

import com.dd.syxjsjpz.gpufilter.basefilter.GPUImageFilter
import com.dd.syxjsjpz.ui.editimage.EditLocalPictureActivity

/**
 * The factory indexes EditLocalPictureActivity.filters by ordinal, so the enum and that array must
 * keep the same order.
 */
object MagicFilterFactory {

    /** The filter of a type: EditLocalPictureActivity's matrix at its index; null for NONE. */
    @JvmStatic
    fun initFilters(type: MagicFilterType): GPUImageFilter? =
        if (type == MagicFilterType.NONE) null else GPUImageFilter(EditLocalPictureActivity.filters[type.ordinal])
}
