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
    private var recyclerView: RecyclerView? = null

    /** The caller passes the same list after each change, so the grid is always redrawn. */
    fun setBitmaps(bitmaps: List<Bitmap>) {
        this.bitmaps = bitmaps
        notifyDataSetChanged()
    }

    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
        notifyDataSetChanged()
    }

    /**
     * There are never fewer than maxSize tiles. Example: 3 shots with a maximum of 9 give 9 tiles,
     * 6 of them empty; 11 shots give 11 tiles.
     */
    override fun getItemCount(): Int = maxOf(bitmaps.size, maxSize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_more_image, parent, false))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Square at the current column width: the layout manager's width is already measured while binding. */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val manager = recyclerView?.layoutManager as? GridLayoutManager
        // Example: a 1080 px wide grid of 3 columns gives 360 px tiles. With no GridLayoutManager
        // attached the height is 0.
        holder.itemView.layoutParams.height = (manager?.width ?: 0) / (manager?.spanCount ?: 1)
        // Positions past the last shot get null, which clears a bitmap left over from a recycled
        // tile.
        holder.image.setImageBitmap(bitmaps.getOrNull(position))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_moreImage)
    }
}
