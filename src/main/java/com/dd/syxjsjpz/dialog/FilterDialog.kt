/*
 * Shows the filter list as a full-width strip pinned to the bottom of the screen and passes each
 * tapped filter index on to a callback the caller sets. The beauty slider's row from the shared
 * layout is hidden. The callback is read when a filter is tapped, so setting it after the dialog
 * is shown still takes effect.
 */
package com.dd.syxjsjpz.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dd.syxjsjpz.adapter.FilterTypeAdapter
import com.dd.syxjsjpz.databinding.DialogFilterBinding
import com.dd.syxjsjpz.utils.DataUtils

/**
 * A bottom dialog listing the filters (the camera's filter layout without its beauty row); a tap
 * reports the filter index (0..10) to the callback.
 */
class FilterDialog : DialogFragment() {
    /**
     * Null until setTypeCallback is called; a tap with no callback reports nothing.
     */
    private var typeCallback: ((Int) -> Unit)? = null

    fun setTypeCallback(callback: ((Int) -> Unit)?) {
        typeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFilterBinding.inflate(inflater)
        (binding.seekBarBeauty.parent as View).visibility = View.GONE
        // Confirm only closes the dialog, because each choice was already reported when it was
        // tapped.
        binding.imgConfirm.setOnClickListener { dismiss() }
        binding.rvFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = FilterTypeAdapter(requireContext(), DataUtils.getAllFilterType()).apply {
            setSelectedCallback { typeCallback?.invoke(it) }
        }
        return binding.root
    }

    /**
     * Sizing happens in onStart because the window exists only once the fragment's dialog has been
     * created; full width, wrapped height and bottom gravity give a strip along the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
