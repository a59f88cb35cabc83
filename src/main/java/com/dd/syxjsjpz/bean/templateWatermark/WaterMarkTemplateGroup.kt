package com.dd.syxjsjpz.bean.templateWatermark

import com.dd.syxjsjpz.ConstantsPool
import com.dd.syxjsjpz.utils.DataUtils

/**
 * The templates of one type, in the order of ConstantsPool.TEMPLATE_TYPE_LIST (type 6 holds all).
 */
class WaterMarkTemplateGroup(val templateWatermarks: List<TemplateWatermark>) {
    companion object {
        /** Built once, so the type-6 group and the type groups share their instances. */
        val allTemplateWatermarkGroup: List<WaterMarkTemplateGroup> by lazy {
            // Type 6 indexed by id. getValue throws NoSuchElementException if any type lists an id
            // that type 6 lacks.
            val all = DataUtils.getTemplates(6).associateBy { it.id }
            ConstantsPool.TEMPLATE_TYPE_LIST.map { type ->
                WaterMarkTemplateGroup(DataUtils.getTemplates(type).map { all.getValue(it.id) })
            }
        }
    }
}
