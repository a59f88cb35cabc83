/*
 * Holds one selected index for a filter list. Binding colors the selected row blue and every other
 * row gray. A tap stores the new index, redraws all rows and then reports the position to the
 * callback.
 */
package com.dd.syxjsjpz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterType

/**
 * The filter list: one item per filter with its name; the current one is highlighted and a tap
 * reports its position (the filter index).
 */
class FilterTypeAdapter(private val context: Context, private val types: List<MagicFilterType>) :
    RecyclerView.Adapter<FilterTypeAdapter.Holder>() {
    private var selectedCallback: ((Int) -> Unit)? = null
    /**
     * Starts at 0, so the first filter is highlighted until setCurrentPosition is called. The
     * value is not range-checked, and one outside 0 until types.size highlights no row.
     */
    private var currentPosition = 0

    fun setSelectedCallback(callback: ((Int) -> Unit)?) {
        selectedCallback = callback
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // Redraws every row because both the previously highlighted row and the new one must
        // rebind.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = types.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_filter_type, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = types[position].filterName
        holder.name.setBackgroundColor(if (position == currentPosition) 0xFF0086FF.toInt() else 0xFF555555.toInt())
        holder.name.setOnClickListener {
            // The position is read at click time instead of being captured at bind time, because
            // rows may have moved since binding. NO_POSITION, which appears while an update is
            // pending, is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The selection is updated before the callback runs, and the callback fires even when
            // the tapped row was already the selected one.
            setCurrentPosition(pos)
            selectedCallback?.invoke(pos)
        }
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)
}
