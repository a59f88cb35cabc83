package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.dd.syxjsjpz.bean.TimeFormat
import com.dd.syxjsjpz.bean.templateWatermark.TemplateWatermark
import com.dd.syxjsjpz.utils.DataUtils
import com.dd.syxjsjpz.utils.UIUtils

/**
 * The one view that shows every watermark template: a coloured title bar (colour by type) and
 * one "title：value" line per shown row.
 */
class WatermarkContentView(context: Context) : LinearLayout(context), TemplateView.Impl {
    private var data: TemplateWatermark? = null
    private var format: TimeFormat? = null
    private var timeMillis: Long? = null
    private var location: String? = null

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            setColor(0x99000000.toInt())
            cornerRadius = UIUtils.dip2px(context, 4f).toFloat()
        }
        val p = UIUtils.dip2px(context, 8f)
        setPadding(p, p, p, p)
    }

    override fun onDataUpdated(watermark: TemplateWatermark) {
        data = watermark
        render()
    }

    override fun onTimeUpdated(format: TimeFormat, timeMillis: Long) {
        this.format = format
        this.timeMillis = timeMillis
        render()
    }

    override fun onLocationUpdated(location: String) {
        this.location = location
        render()
    }

    private fun render() {
        removeAllViews()
        val w = data ?: return
        val type = DataUtils.getTemplateTypeAndIndex(w.id.toInt())?.first ?: 4
        addView(line(w.name, 16f).apply {
            setTypeface(typeface, Typeface.BOLD)
            setBackgroundColor(
                when (type) {
                    2 -> 0xFF1E88E5.toInt()
                    3 -> 0xFFF57C00.toInt()
                    else -> 0xFF43A047.toInt()
                }
            )
            val p = UIUtils.dip2px(context, 4f)
            setPadding(p, p / 2, p, p / 2)
        })
        for (attr in w.defaultAttrList) {
            if (!attr.status) continue
            val value = when (attr.title) {
                DataUtils.TIME_TITLE -> (format ?: w.timeFormat).formatAll(timeMillis ?: System.currentTimeMillis())
                DataUtils.ADDRESS_TITLE -> location ?: attr.value
                else -> attr.value
            }
            addView(line("${attr.title}：$value", 13f))
        }
    }

    private fun line(text: String, sp: Float) = TextView(context).apply {
        this.text = text
        textSize = sp
        setTextColor(0xFFFFFFFF.toInt())
    }
}
