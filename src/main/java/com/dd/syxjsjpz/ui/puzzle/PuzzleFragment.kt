/*
 * Shows every straight puzzle template in a three-column grid. Tapping a template opens
 * PuzzleActivity, unless it is VIP-only and the user is not VIP, in which case the VIP screen
 * opens. An item decoration gives each cell a top gap and gives the last row a large bottom gap.
 * onCreateView sets the binding, and onViewCreated then builds the list.
 */
package com.dd.syxjsjpz.ui.puzzle

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.FragmentPuzzleBinding
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.removeAllItemDecorations

class PuzzleFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated calls initView.
     */
    lateinit var binding: FragmentPuzzleBinding


    private fun initView() {
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Both offsets are read from dimension resources on every call, once for each
                // laid-out child.
                val mBottomOffset = resources.getDimensionPixelOffset(R.dimen.dp_110)
                val mTopOffset = resources.getDimensionPixelOffset(R.dimen.dp_9)

                val itemPosition = parent.getChildAdapterPosition(view)
                outRect.top = mTopOffset

                val totalItemCount = parent.adapter?.itemCount ?: 0
                // 每行 3 列，计算最后一行的 item 数
                val spanCount = 3
                // numColumn is the number of items in the last row: 10 items give 10 % 3 = 1, so
                // only index 9 gets the bottom gap, while 9 items give 3, so indices 6 to 8 get
                // it.
                val numColumn =
                    if (totalItemCount % spanCount != 0) totalItemCount % spanCount else spanCount

                // A child with no adapter position returns -1, which fails this test and gets a
                // bottom offset of 0.
                if (totalItemCount - numColumn <= itemPosition && itemPosition < totalItemCount) {
                    // 最后一行，需要底部 item decoration
                    outRect.bottom = mBottomOffset
                } else {
                    outRect.bottom = 0
                }
            }
        }

        binding.puzzleFormatList.apply {
            // The span of 3 here must match spanCount in the decoration, or the last-row
            // calculation would mark the wrong cells.
            layoutManager = GridLayoutManager(context, 3)
            val adapter = PuzzleAdapter(context, Puzzle.getAllStraightPuzzle()).also {
                it.onClickCallback = { puzzle ->
                    when (puzzle.isVip && !MyApplication.getUserInfo().isVip) {
                        // The chosen template is not passed in the Intent, so PuzzleActivity picks
                        // its layouts only from the number of images the user selects.
                        true -> VipLauncher(requireActivity()).launcherVip()
                        else -> startActivity(Intent(it.context, PuzzleActivity::class.java))
                    }
                }
            }
            this.adapter = adapter
            // Existing decorations are cleared before this one is added, so the offsets apply once
            // rather than being stacked.
            removeAllItemDecorations(this)
            addItemDecoration(decoration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPuzzleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
