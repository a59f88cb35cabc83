package com.dd.syxjsjpz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/** One full-screen image page of the first-run guide. */
class GuideImgFragment : Fragment() {

    /** Kept in the arguments, so a fragment re-created by its pager still shows its image. */
    fun setImgResourceId(@DrawableRes resId: Int) {
        // This adds to existing arguments instead of replacing them. Call it before the fragment
        // is added, since arguments cannot be set once its state is saved.
        arguments = (arguments ?: Bundle()).apply { putInt(KEY_IMG, resId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // getInt gives 0 for a missing key, so with no image set the view stays empty.
            val resId = arguments?.getInt(KEY_IMG) ?: 0
            if (resId != 0) setImageResource(resId)
        }
    }

    private companion object {
        const val KEY_IMG = "imgResourceId"
    }
}
