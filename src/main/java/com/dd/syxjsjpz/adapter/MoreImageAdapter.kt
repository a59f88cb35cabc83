package com.dd.syxjsjpz.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.syxjsjpz.R

/**
 * The continuous-shot grid: one square tile per shot, and empty tiles up to the maximum.
 */
class MoreImageAdapter(private val context: Context) : RecyclerView.Adapter<MoreImageAdapter.Holder>() {
    private var bitmaps: List<Bitmap> = emptyList()
    private var maxSize = 9

    /** The caller passes the same list after each change, so the grid is always redrawn. */
    fun setBitmaps(bitmaps: List<Bitmap>) {
        this.bitmaps = bitmaps
        notifyDataSetChanged()
    }

    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = maxOf(bitmaps.size, maxSize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_more_image, parent, false)
        val columns = ((parent as RecyclerView).layoutManager as? GridLayoutManager)?.spanCount ?: 1
        view.layoutParams.height = parent.width / columns
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageBitmap(bitmaps.getOrNull(position))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_moreImage)
    }
}
