/*
 * Setup runs once, on the first show. Later shows reuse the same views and dialog, resetting the
 * query and reloading nearby places. The adapter's items switch between LocationUtils.nearbyPlaces
 * and search results, and a text watcher returns to the nearby list whenever the field becomes
 * empty. A prefix change is posted on EventBus before the label is reread and the listener is
 * notified.
 */
package com.dd.syxjsjpz.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.MyPoiInfo
import com.dd.syxjsjpz.databinding.DialogCitySearchBinding
import com.dd.syxjsjpz.utils.LocationUtils
import org.greenrobot.eventbus.EventBus

/**
 * Place picker: nearby places, a search by name, a refresh that locates again, and the address
 * prefix row. Picking a place makes it current and calls onUpdateLocation.
 */
class CitySearchDialog(private val context: Context) {

    interface OnEventListener {
        fun onUpdateLocation()
    }

    private var onEventListener: OnEventListener? = null
    private lateinit var binding: DialogCitySearchBinding
    private var dialog: Dialog? = null
    private val poiAdapter = PoiAdapter()

    fun setOnEventListener(listener: OnEventListener) {
        onEventListener = listener
    }

    private inner class PoiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Assigning a new list reloads every row without diffing, so each search or nearby refresh
         * redraws the whole list.
         */
        var items: List<MyPoiInfo> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_city_poi, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val poi = items[position]
            holder.itemView.findViewById<TextView>(R.id.poi_name).text = poi.name
            holder.itemView.findViewById<TextView>(R.id.poi_address).text = poi.address
            // The click captures this poi, so a recycled holder gets a new listener on each bind
            // and does not pick a stale place.
            holder.itemView.setOnClickListener { pick(poi) }
        }
    }

    private fun init() {
        // Guards the one-time setup: the binding and its listeners are created once and reused by
        // later show calls.
        if (dialog != null) return
        binding = DialogCitySearchBinding.inflate(LayoutInflater.from(context))
        binding.run {
            rvCityList.adapter = poiAdapter
            imgClose.setOnClickListener { dismiss() }
            tvRefresh.setOnClickListener { LocationUtils.requestLocation(context) { showNearby() } }
            imgClearSearch.setOnClickListener { etSearch.setText("") }
            // When the field becomes empty, by typing or through the clear button's setText(""),
            // this hides the button and switches the list back to nearby places.
            etSearch.doAfterTextChanged {
                imgClearSearch.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (it.isNullOrEmpty()) showNearby()
            }
            // Search runs only on the editor action, not on each keystroke, and blank or
            // whitespace-only text is ignored. Returning true consumes the action either way.
            etSearch.setOnEditorActionListener { v, _, _ ->
                val name = v.text.toString().trim()
                if (name.isNotEmpty()) {
                    LocationUtils.search(context, name) { found ->
                        tvNearTitle.text = "搜索结果"
                        poiAdapter.items = found
                    }
                }
                true
            }
            // A single listener is shared by the three prefix views. After the level is posted,
            // the label is reread from LocationUtils.currentPrefix.
            val openPrefix = View.OnClickListener {
                CityPrefixDialog(context).show { level ->
                    EventBus.getDefault().post(level)
                    tvCityPrefix.text = LocationUtils.currentPrefix
                    onEventListener?.onUpdateLocation()
                }
            }
            prefixBg.setOnClickListener(openPrefix)
            tvGoCityPrefix.setOnClickListener(openPrefix)
            tvGoCityPrefixBtn.setOnClickListener(openPrefix)
        }
        dialog = FullScreenDialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar, binding.root)
    }

    private fun showNearby() {
        binding.tvNearTitle.text = "附近地点"
        binding.tvCityPrefix.text = LocationUtils.currentPrefix
        poiAdapter.items = LocationUtils.nearbyPlaces
    }

    private fun pick(poi: MyPoiInfo) {
        LocationUtils.selectPlace(poi)
        onEventListener?.onUpdateLocation()
        dismiss()
    }

    fun show() {
        init()
        // Clearing the field on each show drops any leftover query before the nearby list is
        // loaded.
        binding.etSearch.setText("")
        showNearby()
        // init has just assigned dialog, so the non-null assertion holds here.
        dialog!!.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
