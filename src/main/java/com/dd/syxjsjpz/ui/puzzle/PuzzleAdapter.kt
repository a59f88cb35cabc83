/*
 * Shows puzzle templates as thumbnails in a RecyclerView and reports taps through onClickCallback,
 * leaving the host to decide what a tap does. For a VIP template and a non-VIP user, the thumbnail
 * is vipResId instead of resId.
 */
package com.dd.syxjsjpz.ui.puzzle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.databinding.ItemPuzzleBinding

class PuzzleAdapter(val context: Context, val puzzleList: List<Puzzle>) :
    RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder>() {

    inner class PuzzleViewHolder(val binding: ItemPuzzleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val puzzlePhoto: ImageView = binding.puzzlePhoto
    }

    /**
     * Null until the host assigns it; until then, taps on items do nothing.
     */
    var onClickCallback: ((Puzzle) -> Unit)? = null

    override fun getItemCount(): Int = puzzleList.size

    override fun onBindViewHolder(holder: PuzzleViewHolder, position: Int) {

        // 获取模板
        val puzzle = puzzleList[position]

        // 图片模板
        val resId = when (puzzle.isVip && !MyApplication.getUserInfo().isVip) {
            // The VIP check is made each time a row is bound, so a change in the user's VIP status
            // shows after the list rebinds.
            true -> puzzle.vipResId
            else -> puzzle.resId
        }

        // 填充图片
        Glide.with(context)
            .load(resId)
            .into(holder.puzzlePhoto)

        // 点击事件
        holder.itemView.apply {
            setOnClickListener {
                // The callback is read when the click happens, not when the row is bound, so a
                // callback assigned later still receives taps.
                onClickCallback?.invoke(puzzle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzleViewHolder {
        val binding = ItemPuzzleBinding.inflate(LayoutInflater.from(context))
        return PuzzleViewHolder(binding)
    }
}
