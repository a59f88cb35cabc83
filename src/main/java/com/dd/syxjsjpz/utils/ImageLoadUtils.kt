package com.dd.syxjsjpz.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dd.syxjsjpz.R

object ImageLoadUtils {
    /** Loads an avatar cropped to a circle, with the default head photo as placeholder. */
    fun loadRoundImage(context: Context, url: String?, target: ImageView) {
        // With no fallback or error drawable set, a null url ends on the placeholder.
        Glide.with(context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_default_head_photo))
            .into(target)
    }
}
