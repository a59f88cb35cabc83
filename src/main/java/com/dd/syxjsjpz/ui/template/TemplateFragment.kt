/*
 * Shows watermark templates grouped by tab in a two-column staggered grid. Tapping a tab swaps the
 * adapter's list to that group, and tapping a template records it and opens RecordedActivity. The
 * selected template lives in a companion-object field, so it is shared by every instance and
 * outlives the fragment's view. Tab i shows data[i], so the tab titles and the template groups
 * must line up by index. The fragment also shows a VIP entry to non-VIP users and a link to
 * MineActivity.
 */
package com.dd.syxjsjpz.ui.template

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dd.syxjsjpz.ConstantsPool
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.adapter.WaterMarkTemplateAdapter
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.bean.templateWatermark.WaterMarkTemplateGroup
import com.dd.syxjsjpz.databinding.FragmentTemplateBinding
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.mine.MineActivity
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.removeAllItemDecorations
import f.e.a.a.Tracker
import java.util.ArrayList

class TemplateFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier, for example through getTabs, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTemplateBinding
    var currentSelectTabIndex = 0
    /**
     * Reads the shared companion field, so it returns the last template picked in any instance.
     */
    val currentWatermarkTemplate
        get() = currentSelectedTemplateWatermark

    val tabTitles: List<String> = ConstantsPool.TEMPLATE_TYPE_NAME_LIST

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTemplateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {



        // Adds extra bottom space below the last row so it isn't hidden by overlaying views
        val spaceItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val bottomDp = resources.getDimensionPixelOffset(R.dimen.dp_80)
                val topDp = resources.getDimensionPixelOffset(R.dimen.dp_14)
                val position = parent.getChildAdapterPosition(view)
                outRect.top = topDp
                val itemCount = parent.adapter?.itemCount ?: 0
                // An even item count is treated as a full last row of two, so both final items get
                // the dp_80 bottom offset. An odd count gives it only to the last item. For
                // example, 6 items pad positions 4 and 5, while 5 items pad only position 4.
                val spCount = if (itemCount % 2 == 0) {
                    2
                } else {
                    1
                }
                if (spCount == 2) {
                    if (position == itemCount - 1 || position == itemCount - 2) {
                        outRect.bottom = bottomDp
                    } else {
                        outRect.bottom = 0
                    }
                }
                if (spCount == 1) {
                    if (position == itemCount - 1) {
                        outRect.bottom = bottomDp
                    } else {
                        outRect.bottom = 0
                    }
                }
            }
        }


        // Copies the groups into a new list once, so later changes to allTemplateWatermarkGroup
        // don't reach this view.
        val data: MutableList<WaterMarkTemplateGroup> =
            ArrayList<WaterMarkTemplateGroup>().apply {
                addAll(WaterMarkTemplateGroup.allTemplateWatermarkGroup)
            }


        // The initial list comes from data[currentSelectTabIndex], so an empty group list throws
        // IndexOutOfBoundsException here.
        val adapter = WaterMarkTemplateAdapter(requireContext(),data[currentSelectTabIndex].templateWatermarks) { templateWatermark ->
            Tracker.track(templateWatermark)
            // The template is stored before launching, so currentWatermarkTemplate hands the
            // just-picked template to RecordedActivity.
            currentSelectedTemplateWatermark = templateWatermark
            RecordedActivity.launcher(requireContext(), currentWatermarkTemplate)

        }

        // With no item animator, refreshTemplates swaps the list without change animations.
        binding.rcWatermark.itemAnimator = null
        binding.rcWatermark.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.rcWatermark.adapter = adapter
        // Clearing first leaves exactly one spacing decoration, so bottom offsets don't stack.
        binding.rcWatermark.removeAllItemDecorations()
        binding.rcWatermark.addItemDecoration(spaceItemDecoration)

        // Visibility is decided once when the view is built and isn't updated if the VIP status
        // changes later.
        binding.ivToVip.visibility = if (!MyApplication.getUserInfo().isVip) View.VISIBLE else View.GONE

        binding.ivToVip.setOnClickListener {
            VipLauncher(requireContext() as Activity).launcherVip()
        }
        binding.ivToMine.setOnClickListener {
            startActivity(Intent(context, MineActivity::class.java))
        }

        binding.templateTabs.apply {
            for ((index, title) in tabTitles.withIndex()) {
                val tab = this.newTab()
                tab.text = title
                // The index check keeps a tap on the current tab from reloading the same list.
                tab.view.setOnClickListener {
                    if (currentSelectTabIndex != index) {
                        currentSelectTabIndex = index
                        adapter.refreshTemplates(data[index].templateWatermarks)
                    }
                }
                // A rebuilt view selects the tab of the group the list shows.
                this.addTab(tab, index == currentSelectTabIndex)
            }
        }
    }

    /**
     * Returns a lazy sequence over the TabLayout's child views.
     */
    fun getTabs() = binding.templateTabs.children


    companion object {
        /**
         * Set on template click and read through currentWatermarkTemplate, and it stays null until
         * the first pick.
         */
        var currentSelectedTemplateWatermark: TemplateWatermark? = null
    }


}
