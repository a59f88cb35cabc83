/*
 * Builds one ViewPager page per entry of ConstantsPool.TEMPLATE_TYPE_LIST, each showing a grid of
 * template previews for one template type. Pages are inflated once, cached in items with their
 * binding stored as the view tag, and are not removed from the container afterwards. Grid clicks
 * ask allowSelect before calling doSelect, edit clicks call doEdit, and type changes report a VIP
 * count through updateCallback. Each of these is relayed to an OnTemplateClickListener that is
 * read at call time, so it can be set before or after pages exist. Only the type-6 page also gets
 * a tab strip that swaps its grid's type.
 */
package com.dd.syxjsjpz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.dd.syxjsjpz.ConstantsPool
import com.dd.syxjsjpz.databinding.GriditemTemplatePreviewBinding
import com.dd.syxjsjpz.databinding.ListitemTemplatePreviewTabBinding
import com.dd.syxjsjpz.databinding.PageitemTemplatePreviewBinding
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.SharePreferenceUtils

class TemplatePageAdapter(private val context: Context) : PagerAdapter() {

    interface OnTemplateClickListener {
        /**
         * Receives the number of VIP templates in a grid's new type, sent after each real type
         * change, including when that number is zero.
         */
        fun updateCallback(count: Int)

        fun doSelect(type: Int, pos: Int)

        fun doEdit(type: Int, pos: Int)

        //  @return true: 可被选择 false： 无法被选择
        fun allowSelect(type: Int, pos: Int): Boolean
    }

    class PreviewGridViewHolder(val binding: GriditemTemplatePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates without a parent view, so the item's width is set afterwards in
         * onCreateViewHolder.
         */
        constructor(context: Context) : this(
            GriditemTemplatePreviewBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        )
    }

    class TabListViewHolder(val binding: ListitemTemplatePreviewTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(context: Context) : this(
            ListitemTemplatePreviewTabBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        )
    }

    class TabListAdapter(private val context: Context) :
        RecyclerView.Adapter<TabListViewHolder>() {

        /**
         * Tab order in the strip; instantiateItem maps each of these positions to a template type.
         */
        companion object {
            const val POSITION_ALL = 0;
            const val POSITION_CLOCK_IN = 1
            const val POSITION_PROJECT = 2
            const val POSITION_COMMON = 3
        }

        lateinit var onChecked: (position: Int) -> Unit
        /**
         * Starts at 0 so the first tab shows as selected, which matches the type-6 grid the tab
         * strip is shown with.
         */
        private var checkedPos: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabListViewHolder {
            return TabListViewHolder(context)
        }

        override fun getItemCount(): Int {
            return 4
        }

        override fun onBindViewHolder(holder: TabListViewHolder, position: Int) {
            holder.binding.tvTab.text = when (position) {
                POSITION_ALL -> "推荐"
                POSITION_CLOCK_IN -> "考勤打卡"
                POSITION_PROJECT -> "工程记录"
                POSITION_COMMON -> "通用"
                else -> ""
            }
            holder.binding.tvTab.isSelected = position == checkedPos
            holder.binding.tvTab.setOnClickListener {
                // Reads the holder's current position at click time, because the bound position
                // can be stale; a holder with no position gives -1, which fails the range check.
                val position = holder.adapterPosition
                val count = itemCount
                // Only a click on a different, in-range tab does anything: the old and new tabs
                // are rebound so isSelected moves, then onChecked runs, which must be assigned
                // before any click.
                if (checkedPos != position && position in 0 until count) {
                    if (checkedPos in 0 until count) {
                        notifyItemChanged(checkedPos)
                    }
                    notifyItemChanged(position)
                    checkedPos = position
                    onChecked(position)
                }
            }
        }
    }


    class PreviewGridAdapter(
        private val context: Context, var type: Int, rv: RecyclerView
    ) : RecyclerView.Adapter<PreviewGridViewHolder>() {

        var updateCallback: ((Int) -> Unit)? = null

        lateinit var doEdit: (type: Int, pos: Int) -> Unit

        //  @return true: 可被选择 false： 无法被选择
        lateinit var allowSelect: (type: Int, pos: Int) -> Boolean
        lateinit var doSelect: (type: Int, pos: Int) -> Unit

        /**
         * -1 means no template is selected; it is reset whenever the grid changes type.
         */
        private var checkedPos = -1

        override fun getItemCount(): Int {
            return DataUtils.getTemplateCount(type)
        }

        /**
         * Asks for a rebind of the selected item before forgetting it; the rebind runs later, when
         * checkedPos is already -1, so the edit overlay disappears. Does nothing when nothing is
         * selected.
         */
        fun clearChecked() {
            val count = itemCount
            if (checkedPos in 0 until count) {
                notifyItemChanged(checkedPos)
                checkedPos = -1
            }
        }

        fun updateType(newType: Int) {
            if (type == newType) {
                return
            }
            this.checkedPos = -1
            // The old count must be read before type changes, since itemCount comes from the
            // current type: going from a type with 10 templates to one with 4 removes range 0..9,
            // then inserts range 0..3.
            val itemCountOld = itemCount
            if (itemCountOld > 0) {
                notifyItemRangeRemoved(0, itemCountOld)
            }
            this.type = newType

            if (itemCount > 0) {
                notifyItemRangeInserted(0, itemCount)
            }
            // Counts VIP templates of the new type; this is skipped when the type did not change,
            // because of the early return.
            val count = DataUtils.getTemplateCount(type)
            var vipCount = 0
            for (i in 0 until count) {
                if (DataUtils.isVipTemplate(type, i)) {
                    vipCount++
                }
            }
            updateCallback?.invoke(vipCount)
        }

        override fun onBindViewHolder(holder: PreviewGridViewHolder, position: Int) {
            val binding = holder.binding
            binding.imgPreview.setImageResource(
                DataUtils.getTemplateImage(
                    type,
                    position
                )
            )

            // The VIP tag shows only for VIP templates while the system config does not report
            // free use.
            binding.imgVipTag.visibility =
                if (DataUtils.isVipTemplate(type, position) && !SharePreferenceUtils.getSystemConfigInfo(
                        context
                    ).isFree()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // 选中编辑状态
            val editable = position == checkedPos && DataUtils.isEditableTemplate(type, position)
            binding.vEditBg.visibility = if (editable) View.VISIBLE else View.GONE
            binding.tvEdit.visibility = if (editable) View.VISIBLE else View.GONE

            binding.tvName.text = DataUtils.getTemplateName(type, position)
            binding.imgPreview.setOnClickListener {
                val position = holder.adapterPosition
                val count = itemCount
                // allowSelect is asked only for a new, in-range position; a refusal leaves the
                // current selection and the UI unchanged.
                if (position != checkedPos && position in 0 until count && allowSelect(
                        type,
                        position
                    )
                ) {
                    if (checkedPos in 0 until count) {
                        notifyItemChanged(checkedPos)
                    }
                    notifyItemChanged(position)
                    checkedPos = position
                    doSelect(type, position)
                }
            }
            // No selection check is needed here, because tvEdit is visible only on the selected,
            // editable item.
            binding.tvEdit.setOnClickListener {
                val position = holder.adapterPosition
                if (position in 0 until itemCount) {
                    doEdit(type, position)
                }
            }
            binding.recommend.visibility = View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewGridViewHolder {
            val holder = PreviewGridViewHolder(context)
            // Integer halving of the parent's inner width: 1080 wide with 30 padding on each side
            // gives 510, and the item's own horizontal padding is then taken off that.
            val itemWidth = (parent.measuredWidth - parent.paddingLeft - parent.paddingRight) / 2// 动态设置width为1/2
            val lp = holder.binding.vRoot.layoutParams
            lp.width = itemWidth - holder.binding.root.paddingLeft - holder.binding.root.paddingRight
            holder.binding.vRoot.layoutParams = lp
            return holder
        }
    }

    /**
     * Keeps the selection on the page at position and clears it on every other page; pages not yet
     * created are null and are skipped.
     */
    fun clearChecked(position: Int) {
        // 同步取消之前选择的模板
        for (index in items.indices) {
            val item = items[index]
            if (item != null && index != position) {
                (item.tag as? PageitemTemplatePreviewBinding)
                    ?.run {
                        (rvPreviewGrid.adapter as? PreviewGridAdapter)
                            ?.run {
                                clearChecked()
                            }
                    }
            }
        }
    }

    /**
     * One slot per template type, filled lazily by instantiateItem, so the page count is fixed at
     * the list size.
     */
    private val items = arrayOfNulls<View>(ConstantsPool.TEMPLATE_TYPE_LIST.size)
    override fun getCount(): Int {
        return items.size
    }

    private var onTemplateClickListener: OnTemplateClickListener? = null

    fun setOnTemplateClickListener(listener: OnTemplateClickListener?) {
        onTemplateClickListener = listener
    }

    /**
     * Current grid type per page, starting from the list's initial types; a page's entry changes
     * only when that page is created or one of its tabs is picked.
     */
    var typeList = (ConstantsPool.TEMPLATE_TYPE_LIST.toMutableList())

    /**
     * Returns the cached view without adding it again; because destroyItem does nothing, a cached
     * view stays in the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        var view = items[position]
        val initType = ConstantsPool.TEMPLATE_TYPE_LIST[position]
        if (view == null) {
            val pageBinding = PageitemTemplatePreviewBinding.inflate(LayoutInflater.from(context))
            val previewAdapter = PreviewGridAdapter(context, initType, pageBinding.rvPreviewGrid)
                .apply {
                    // Selection is allowed when no listener is set; otherwise only if the listener
                    // returns true.
                    allowSelect = { type: Int, pos: Int ->
                        onTemplateClickListener?.allowSelect(type, pos) == true || onTemplateClickListener == null
                    }
                    doSelect = { type: Int, pos: Int ->
                        onTemplateClickListener?.doSelect(type, pos)
                    }
                    doEdit = { type: Int, pos: Int ->
                        onTemplateClickListener?.doEdit(type, pos)
                    }
                    updateCallback = { vipCount: Int ->
                        onTemplateClickListener?.updateCallback(vipCount)
                    }
                }
            typeList[position] = previewAdapter.type

            pageBinding.rvPreviewGrid.adapter = previewAdapter
            // A zero change duration makes selection rebinds apply immediately, without a
            // cross-fade.
            pageBinding.rvPreviewGrid.itemAnimator?.changeDuration = 0

            // Tabs map to types as all→6, project→3, clock-in→2, common→4, and any other position
            // falls back to 6.
            if (initType == 6) {
                pageBinding.rvTabList.visibility = View.VISIBLE
                pageBinding.rvTabList.adapter = TabListAdapter(context).apply {
                    onChecked = { tabPosition: Int ->
                        val type = when (tabPosition) {
                            TabListAdapter.POSITION_ALL -> 6
                            TabListAdapter.POSITION_PROJECT -> 3
                            TabListAdapter.POSITION_CLOCK_IN -> 2
                            TabListAdapter.POSITION_COMMON -> 4
                            else -> 6
                        }
                        previewAdapter.updateType(type)
                        typeList[position] = previewAdapter.type
                    }
                }
                pageBinding.rvTabList.itemAnimator?.changeDuration = 0
            } else {
                pageBinding.rvTabList.visibility = View.GONE
            }

            view = pageBinding.root
            // Storing the binding as the tag is what lets clearChecked reach this page's grid
            // adapter.
            view.tag = pageBinding
            items[position] = view
            container.addView(view)
        }

        return view
    }

    /**
     * Intentionally empty: pages stay attached and cached, so instantiateItem can reuse them.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so a page matches only its own view.
        return view == obj
    }

}
