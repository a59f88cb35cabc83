/*
 * Builds every watermark template from one table, specs, grouped by type in listing order, so each
 * template's index and id follow from its position. Lookups work either by (type, pos) into
 * list(type), where type 6 runs through all types in order, or by id, which is decoded back into
 * type and index. create turns a Spec into a new TemplateWatermark each time.
 */
package com.dd.syxjsjpz.utils

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.bean.templateWatermark.BaseWatermarkAttributes
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.gpufilter.helper.MagicFilterType
import com.dd.syxjsjpz.widget.WatermarkContentView

/**
 * The watermark templates that ship with the app, and the filter list. A template id is
 * type * 100 + index + 1 (types 2 考勤打卡, 3 工程记录, 4 通用); type 6 lists every template.
 */
object DataUtils {
    const val TIME_TITLE = "时间"
    const val ADDRESS_TITLE = "地点"

    private class Spec(val type: Int, val index: Int, val name: String, val vip: Boolean, val editable: Boolean, val rows: List<Pair<String, String>>) {
        /**
         * Type 3 with index 1 gives 3*100+1+1 = 302.
         */
        val id get() = type * 100 + index + 1
    }

    private val T = TIME_TITLE to ""
    private val A = ADDRESS_TITLE to "我的位置"

    /**
     * groupBy keeps first-seen order, so the types come out as 2, 3, 4 and each list keeps the
     * order written here. Reordering these lines changes ids and positions.
     */
    private val specs: Map<Int, List<Spec>> = listOf(
        Triple(2, "考勤打卡", listOf(T, A, "姓名" to "未填写", "备注" to "上班打卡")) to false,
        Triple(2, "外勤签到", listOf(T, A, "姓名" to "未填写", "客户" to "未填写")) to false,
        Triple(2, "高级考勤", listOf(T, A, "姓名" to "未填写", "部门" to "未填写", "备注" to "正常出勤")) to true,
        Triple(3, "工程记录", listOf("工程名称" to "未填写", T, A, "施工内容" to "未填写")) to false,
        Triple(3, "施工日志", listOf("工程名称" to "未填写", T, A, "天气" to "晴", "备注" to "")) to false,
        Triple(3, "质检巡查", listOf("工程名称" to "未填写", "检查项" to "未填写", T, A, "检查人" to "未填写")) to true,
        Triple(4, "时间地点", listOf(T, A)) to false,
        Triple(4, "日常记录", listOf(T, A, "备注" to "")) to false,
        Triple(4, "美好时光", listOf("标题" to "美好时光", T, A, "心情" to "开心")) to true
    ).groupBy { it.first.first }.mapValues { (type, list) ->
        // "时间地点" is the one template without an editor.
        list.mapIndexed { i, (t, vip) -> Spec(type, i, t.second, vip, t.second != "时间地点", t.third) }
    }

    /**
     * Under type 6, pos counts across types, so pos 3 is "工程记录", the first type-3 template. An
     * unknown type gives an empty list.
     */
    private fun list(type: Int): List<Spec> = if (type == 6) specs.values.flatten() else specs[type] ?: emptyList()

    /**
     * Reverses the id formula: 302 finds specs[3][1], "施工日志". An id of 0 or 300 gives null.
     */
    private fun spec(id: Int): Spec? = specs[id / 100]?.getOrNull(id % 100 - 1)

    /**
     * pos must be below getTemplateCount(type), or the list access throws.
     */
    private fun spec(type: Int, pos: Int): Spec = list(type)[pos]

    fun getTemplateCount(type: Int): Int = list(type).size

    fun isVipTemplate(type: Int, pos: Int): Boolean = spec(type, pos).vip

    /** False for 0 and unknown ids. */
    fun isVipTemplate(id: Int): Boolean = spec(id)?.vip ?: false

    @DrawableRes
    fun getTemplateImage(type: Int, pos: Int): Int = when (spec(type, pos).type) {
        2 -> R.drawable.wm_preview_2
        3 -> R.drawable.wm_preview_3
        else -> R.drawable.wm_preview_4
    }

    @DrawableRes
    fun getTemplateImageBg(type: Int, pos: Int): Int = R.drawable.wm_preview_bg

    fun getTemplateName(type: Int, pos: Int): String = spec(type, pos).name

    fun isEditableTemplate(type: Int, pos: Int): Boolean = spec(type, pos).editable

    fun getTemplateTypeAndIndex(id: Int): Pair<Int, Int>? = spec(id)?.let { it.type to it.index }

    /** One view class serves every template; null for an unknown id. */
    fun getTemplateView(context: Context, id: Int): View? = spec(id)?.let { WatermarkContentView(context) }

    /** Project templates (type 3) span the whole width. */
    fun templateNeedMatch(id: Int): Boolean = id / 100 == 3

    /** New TemplateWatermark instances of one type (6 = all). */
    fun getTemplates(type: Int): List<TemplateWatermark> = list(type).map { create(it) }

    fun newTemplate(type: Int, pos: Int): TemplateWatermark = create(spec(type, pos))

    /**
     * Time rows store the creation moment as a currentTimeMillis string; all other rows copy their
     * default values.
     */
    private fun create(s: Spec) = TemplateWatermark(
        s.id.toLong(), s.name, s.vip,
        s.rows.map { (title, value) ->
            BaseWatermarkAttributes(title, if (title == TIME_TITLE) System.currentTimeMillis().toString() else value)
        }
    )

    fun getAllFilterType(): List<MagicFilterType> = MagicFilterType.values().toList()
}
