/*
 * Shows the VIP packages as a selectable list: setVipPackages loads the data and pre-selects the
 * first type-4 package, and onBindViewHolder fills each card with a price reduced by 3 for one
 * package type, chosen by the discount type kept in SharePreferenceUtils. Tapping a card sets
 * currentSelectedIndex, currentPackageInfo and payChoose, which other code can read as the chosen
 * package. The setter of currentSelectedIndex sends an ITEM_SELECT_CODE payload to the old and new
 * rows, so only their selected background is redrawn, through the payload overload of
 * onBindViewHolder.
 */
package com.dd.syxjsjpz.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.VipPackageInfo
import com.dd.syxjsjpz.databinding.ListitemVipPackageBinding
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.widget.SingleLineZoomTextView
import java.text.DecimalFormat

class VipPackageAdapter(val context: Context) :
    RecyclerView.Adapter<VipPackageAdapter.CustomViewHolder>() {
    companion object {
        const val ITEM_COUNT = 3
        /**
         * Payload marker sent with selection changes; the payload overload of onBindViewHolder
         * checks only that the payload is an Int.
         */
        const val ITEM_SELECT_CODE = 200
    }

    /**
     * -1 means nothing selected. Moving the selection from 0 to 2 notifies row 0 and then row 2
     * with the payload, so the old card is cleared and the new one highlighted; a -1 on either
     * side is skipped.
     */
    var currentSelectedIndex = -1
        set(value) {
            val tempIndex = field
            if (tempIndex != -1) {
                notifyItemChanged(tempIndex,ITEM_SELECT_CODE)
            }
            field = value
            if(field != -1){
                notifyItemChanged(field,ITEM_SELECT_CODE)
            }
        }

    var currentPackageInfo:VipPackageInfo? =null //当前选中的套餐，默认为永久会员，可点击切换

    //0为永久会员
    var payChoose = 0
    private val vipPackageInfos = mutableListOf<VipPackageInfo>()

    /**
     * Prints at most two decimals and drops trailing zeros, so 29.9 gives "29.9" and 30.0 gives
     * "30".
     */
    private  val df = DecimalFormat("0.##")
    override fun getItemCount(): Int {
        return vipPackageInfos.size
    }
    var foreverMemberPrice = "";

    /**
     * Replaces the whole list, then pre-selects the first type-4 package only while nothing is
     * selected, so a later call keeps the earlier index even if the list order has changed.
     */
    fun setVipPackages(datas:List<VipPackageInfo>){
        vipPackageInfos.clear()
        vipPackageInfos.addAll(datas)
        datas.forEachIndexed { idx, data ->
            //默认选中永久会员
            if (data.type == 4 && currentSelectedIndex == -1) {
                currentSelectedIndex = idx
                currentPackageInfo = data
            }
        }
        notifyDataSetChanged()
    }


    class CustomViewHolder(val binding: ListitemVipPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bg: androidx.constraintlayout.widget.ConstraintLayout = binding.bg
        val tvName: TextView = binding.tvName
        val tvPrice: TextView = binding.tvPrice
        val tvForeverPrice: TextView = binding.tvForeverPrice
        val tvOriginPrice: SingleLineZoomTextView = binding.tvOriginPrice
        val tvPriceUnit: TextView = binding.tvPriceUnit
        val clForever: androidx.constraintlayout.widget.ConstraintLayout = binding.clForever
        val tvTag: TextView = binding.tvTag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val dataBinding =
            DataBindingUtil.inflate<ListitemVipPackageBinding>(
                LayoutInflater.from(context),
                R.layout.listitem_vip_package,
                parent,
                false
            )
        return CustomViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val data = vipPackageInfos[position]
        // Type 4 (lifetime) cards show the lifetime price block and the tag; every other type
        // shows the plain price and its unit instead.
        holder.tvForeverPrice.visibility =
            if (data.type == 4) VISIBLE else GONE
        holder.tvPrice.visibility = if (data.type != 4) VISIBLE else GONE
        holder.clForever.visibility =
            if (data.type == 4) VISIBLE else GONE
        holder.tvPriceUnit.visibility = if (data.type != 4) VISIBLE else GONE
        holder.tvTag.visibility =
            if (data.type == 4) VISIBLE else GONE
        holder.tvTag.text = "最多人买"
        // A full bind also sets the highlight, so recycled holders never keep a stale selection.
        holder.bg.isSelected = (position == currentSelectedIndex)


        var oldePriceStr = df.format(data.originalPrice)
        //按优惠类型，对应套餐减3元
        var priceStr = when(SharePreferenceUtils.getDiscountType(context)){
            0 -> {
                if (data.type == 4) df.format(data.todayPrice - 3) else df.format(data.todayPrice)

            }
            1 -> {
                if (data.type == 3) df.format(data.todayPrice - 3) else df.format(data.todayPrice)

            }
            2 -> {
                if (data.type == 1) df.format(data.todayPrice - 3) else df.format(data.todayPrice)

            }
            else -> {
                df.format(data.todayPrice)

            }
        }
        // Records the lifetime price as it stands after the discount.
        if (data.type == 4) {
            foreverMemberPrice = priceStr
        }


        holder.tvPrice.text = priceStr
        holder.tvOriginPrice.text = "原价：￥$oldePriceStr"
        holder.tvForeverPrice.text = priceStr
        //套餐名称
        holder.tvName.text = data.memDesc
        // The extra 3 is added only for discount type 0, so originalPrice 199 and todayPrice 99
        // give 103 there and 100 otherwise.
        var discount = 0.0
        if (SharePreferenceUtils.getDiscountType(context) == 0) {
            discount = data.originalPrice - data.todayPrice + 3
        } else {
            discount = data.originalPrice - data.todayPrice
        }
        DecimalFormat("#").format(discount)
        // The OR keeps the flags already set and adds the strike-through to the original price.
        holder.tvOriginPrice.paintFlags = holder.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Assigning currentSelectedIndex runs its setter, which refreshes the previous and the
        // tapped row. payChoose maps type 1 to 2, type 3 to 1 and type 4 to 0; other types leave
        // it unchanged.
        holder.itemView.setOnClickListener {
            currentSelectedIndex = position
            currentPackageInfo = data
            when(data.type){

                1 -> {
                    payChoose = 2
                    priceStr = holder.tvPrice.text.toString()
                }

                3 -> {
                    payChoose = 1
                    priceStr = holder.tvPrice.text.toString()
                }

                //永久
                4 -> {
                    payChoose = 0
                    priceStr = holder.tvForeverPrice.text.toString()
                }

            }
        }
    }

    /**
     * With no payload, super runs the full two-argument bind. With an Int payload, only the
     * selected background is updated, and texts and the click listener stay as they are. Any other
     * payload changes nothing.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }
        else{
            if(payloads[0] is Int){
                holder.bg.isSelected = currentSelectedIndex == position
            }
        }
    }


}
