package com.dd.syxjsjpz.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adapter.FilterTypeAdapter
import com.dd.syxjsjpz.utils.DataUtils

/**
 * A bottom dialog listing the filters; a tap reports the filter index (0..10) to the callback.
 */
class FilterDialog : DialogFragment() {
    private var typeCallback: ((Int) -> Unit)? = null
    private var currentType = 0

    fun setTypeCallback(callback: ((Int) -> Unit)?) {
        typeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_filter_list, container, false)
        view.findViewById<RecyclerView>(R.id.rv_filterList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = FilterTypeAdapter(context, DataUtils.getAllFilterType()).apply {
                setCurrentPosition(currentType)
                setSelectedCallback {
                    currentType = it
                    typeCallback?.invoke(it)
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
