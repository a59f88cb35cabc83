/*
 * Shows watermark templates as cards and passes a tapped template to the onClickTemplate callback.
 * Each card resolves the template id through DataUtils to a type and index pair, which picks its
 * name, background image and foreground image. A card is highlighted when its template equals the
 * static TemplateFragment.currentSelectedTemplateWatermark. A tap does not change that value here,
 * so the highlight moves only when other code updates it and rebinds the list.
 */
package com.dd.syxjsjpz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.databinding.ListitemWatermarkTemplateBinding
import com.dd.syxjsjpz.ui.template.TemplateFragment
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.widget.AutoSizeImageView
import com.dd.syxjsjpz.widget.shadow.FixShadowLayout
import com.bumptech.glide.Glide

class WaterMarkTemplateAdapter(
    val context: Context,
    private var templateWatermarks: List<TemplateWatermark>,
    var onClickTemplate: ((TemplateWatermark) -> Unit)
) : RecyclerView.Adapter<WaterMarkTemplateAdapter.WaterMarkTemplateGroupViewHolder>(){

    inner class WaterMarkTemplateGroupViewHolder(val binding: ListitemWatermarkTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val bg : FixShadowLayout = binding.clCoverBg
        val coverBg: AutoSizeImageView = binding.ivWatermarkTemplateBg
        val coverFg: ImageView = binding.ivWatermarkTemplateFg
        val tip: TextView = binding.tvWatermarkTemplateTip
        val tag: TextView = binding.tag
    }

    val holderMap = mutableMapOf<Int,WaterMarkTemplateGroupViewHolder>()
    override fun getItemCount(): Int {
        return templateWatermarks.size
    }

    /**
     * Keeps the given list reference and rebinds every row, since no per-item change is computed.
     */
    fun refreshTemplates(templateWatermarks: List<TemplateWatermark>){
        this.templateWatermarks = templateWatermarks
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterMarkTemplateGroupViewHolder {
        return WaterMarkTemplateGroupViewHolder(
            ListitemWatermarkTemplateBinding.inflate(
                LayoutInflater.from(context)
            )
        )

    }

    override fun onBindViewHolder(holder: WaterMarkTemplateGroupViewHolder, position: Int) {
        val templateWatermark = templateWatermarks[position]
        // The id is converted to Int before lookup; the !! throws if DataUtils has no type and
        // index pair for it.
        val typeToIndex = DataUtils.getTemplateTypeAndIndex(templateWatermark.id.toInt())!!
        holder.tip.text = DataUtils.getTemplateName(typeToIndex.first, typeToIndex.second)
        // The background drawable goes through Glide into the auto-sizing view, while the
        // foreground drawable is set directly.
        Glide.with(context)
            .load(
                ContextCompat.getDrawable(
                    context,
                    DataUtils.getTemplateImageBg(typeToIndex.first, typeToIndex.second)
                )
            )
            .into(holder.coverBg)

        holder.coverFg.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DataUtils.getTemplateImage(typeToIndex.first, typeToIndex.second)
            )
        )

        holder.tag.visibility = if(templateWatermark.isVip) VISIBLE else GONE
        // This is an equality check against the shared static selection, so matching depends on
        // TemplateWatermark's equals, and every card reads the same value on each bind.
        holder.bg.isSelected = templateWatermark == TemplateFragment.currentSelectedTemplateWatermark
        // The listener only forwards the template, so selection state and refresh are left to the
        // callback's owner.
        holder.bg.setOnClickListener {
            onClickTemplate.invoke(templateWatermark)
        }
    }

}
