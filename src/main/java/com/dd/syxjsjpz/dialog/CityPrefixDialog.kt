/*
 * A full-screen dialog that lists address-prefix choices built from the current location, each
 * tagged with a numeric level, and reports the chosen prefix to a callback. show() builds the
 * dialog and adapter on the first call only, then resets the adapter to the level stored in
 * LocationUtils, scrolls to it and shows the window full-size at the bottom. Choosing a row, or
 * pressing confirm, writes the level to LocationUtils and SharePreferenceUtils and calls the
 * callback with an EB_AddressLevel that holds the prefix text. The adapter and view holder are
 * reused by CityPrefixWindow.
 */
package com.dd.syxjsjpz.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.bean.EB_AddressLevel
import com.dd.syxjsjpz.databinding.DialogCityPrefixBinding
import com.dd.syxjsjpz.databinding.ListitemCityPrefixBinding
import com.dd.syxjsjpz.utils.LocationUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils

/**
 * desc   :地址前缀选择弹窗
 */
class CityPrefixDialog(private val context: Context) {


    /**
     * Set by init() on the first show(); reading it earlier throws.
     */
    lateinit var binding: DialogCityPrefixBinding
        private set
    private lateinit var cityPrefixAdapter: CityPrefixAdapter

    var dialog: Dialog? = null
        private set


    /**
     * Inflated without a parent view; onCreateViewHolder passes only the context.
     */
    class CityPrefixViewHolder(
        val binding: ListitemCityPrefixBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(context: Context) : this(ListitemCityPrefixBinding.inflate(LayoutInflater.from(context)))
    }

    class CityPrefixAdapter(private val context: Context) : RecyclerView.Adapter<CityPrefixViewHolder>() {

        /**
         * Built once, in init, from LocationUtils.currentLocation at the time the adapter is
         * constructed; if the location is null the list stays empty.
         */
        private val options: ArrayList<Option> = ArrayList(8)
        /**
         * The level of the highlighted row; lastOption and lastPos record the same choice as an
         * object and an index, and -1 means none.
         */
        private var currentLevel: Int = 7
        private var lastOption: Option? = null
        private var lastPos = -1

        init {
            val location = LocationUtils.currentLocation
            location?.let {
                val country = it.country
                val province = it.province
                val city = it.city
                val district = it.district
                // Each part that is not null adds one option, and each combination adds one only
                // when all its parts are present. For example, a province, city and district with
                // no country give seven options, with levels 1 to 7 in that order.
                country?.let { Option(it, 8).run { options.add(this) } }
                province?.let { Option(it, 1).run { options.add(this) } }
                city?.let { Option(it, 2).run { options.add(this) } }
                district?.let { Option(it, 3).run { options.add(this) } }
                if (city != null && district != null) Option("${city}/${district}", 4).run { options.add(this) }
                if (province != null && city != null) Option("${province}/${city}", 5).run { options.add(this) }
                if (province != null && district != null) Option("${province}/${district}", 6).run { options.add(this) }
                if (province != null && city != null && district != null) Option("${province}/${city}/${district}", 7).run { options.add(this) }
            }
        }

        class Option(val prefix: String, val level: Int)

        var onClickItem: ((EB_AddressLevel) -> Unit)? = null

        /**
         * Does nothing until a callback is set and an option is chosen; otherwise it stores the
         * option's level in memory and in preferences, then sends the option's prefix.
         */
        fun confirm() {
            onClickItem?.let {
                lastOption?.let { option ->
                    LocationUtils.addressLevel = option.level
                    SharePreferenceUtils.saveLocationPrefixLevel(context, option.level)
                    it(EB_AddressLevel(lastOption!!.prefix))
                }
            }
        }

        override fun getItemCount(): Int {
            return options.size
        }

        /**
         * Selects the first option whose level matches LocationUtils.addressLevel. For example,
         * with the seven options above and level 5, lastPos becomes 4; with no match nothing is
         * selected and confirm stays inert until a row is clicked.
         */
        fun reset(onClickItem: (EB_AddressLevel) -> Unit) {
            currentLevel = LocationUtils.addressLevel
            lastOption = null
            lastPos = -1
            for (i in 0 until options.size) {
                if (options[i].level == currentLevel) {
                    lastOption = options[i]
                    lastPos = i
                    break
                }
            }
            this.onClickItem = onClickItem
            notifyItemRangeChanged(0, itemCount)
        }

        fun scrollToOption(rv: RecyclerView) {
            if (lastPos in 0 until itemCount) {
                rv.scrollToPosition(lastPos)
            }
        }

        override fun onBindViewHolder(holder: CityPrefixViewHolder, position: Int) {
            val bd = holder.binding
            val st = options[position]
            bd.tvPrefix.text = st.prefix
            // Only the row whose level equals currentLevel gets the highlight text color; the
            // background is reset on every bind because holders are recycled.
            val selected = st.level == currentLevel
            bd.tvPrefix.setBackgroundColor(Color.TRANSPARENT)
            bd.tvPrefix.setTextColor(if (selected) 0xFF0086FF.toInt() else 0xFF333333.toInt())

            bd.root.setOnClickListener {
                // The position is read at click time and range-checked, since adapterPosition can
                // be -1 or can differ from the bound position.
                val pos = holder.adapterPosition
                val range = 0 until itemCount
                if (pos in range) {
                    currentLevel = options[pos].level
                    // Both the new row and the previous row are refreshed so that only one row is
                    // highlighted.
                    notifyItemChanged(pos)
                    if (lastPos in range) {
                        notifyItemChanged(lastPos)
                    }
                    lastOption = options[pos]
                    lastPos = pos
                }
                // Clicking a row confirms at once, outside the range check, so a click that fails
                // the check still reports any earlier choice.
                confirm()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityPrefixViewHolder {
            return CityPrefixViewHolder(context)
        }
    }

    private fun init() {
        // Built only once; later calls reuse the dialog, binding and adapter, so the options keep
        // the location read on the first show.
        if (dialog != null) return

        binding = DialogCityPrefixBinding.inflate(LayoutInflater.from(context))
        initView()
        initListener()

        dialog = FullScreenDialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar, binding.root).apply {
            this.setCancelable(true)
            this.setCanceledOnTouchOutside(false)
        }
    }

    private fun initListener() = binding.run {
        imgClose.setOnClickListener {
            dialog!!.dismiss()
        }
        tvConfirm.setOnClickListener {
            // Dismisses first, then reports the row chosen last, if any.
            dialog!!.dismiss()
            cityPrefixAdapter.confirm()
        }
    }

    private fun initView() = binding.run {
        cityPrefixAdapter = CityPrefixAdapter(context)
        rvPrefixList.adapter = cityPrefixAdapter
        // With no item animator, the notifyItemChanged calls redraw rows without a change
        // animation.
        rvPrefixList.itemAnimator = null
    }

    fun show(onClickItem: (EB_AddressLevel) -> Unit) {
        init()
        binding.run {
            tvCurrentPrefix.text = LocationUtils.currentPrefix
            cityPrefixAdapter.reset(onClickItem)
            cityPrefixAdapter.scrollToOption(binding.rvPrefixList)
            dialog!!.show()
            // Window attributes are set after show(), and override the size and gravity every time
            // the dialog is shown.
            dialog!!.window?.let {
                it.setBackgroundDrawable(null)
                val attr = it.attributes
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = ViewGroup.LayoutParams.MATCH_PARENT
                attr.gravity = Gravity.BOTTOM
                it.attributes = attr
            }
        }
    }

}
