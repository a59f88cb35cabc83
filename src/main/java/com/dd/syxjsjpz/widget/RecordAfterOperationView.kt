package com.dd.syxjsjpz.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.dd.syxjsjpz.utils.dp2px

/**
 * The result screen's row of buttons: retake, save, share.
 */
class RecordAfterOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var listener: OnOperationChooseListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(0xFF222222.toInt())
        addButton("重拍") { listener?.repeat() }
        addButton("保存") { listener?.save() }
        addButton("分享") { listener?.share() }
    }

    private fun addButton(text: String, onClick: () -> Unit) {
        val padding = dp2px(12f)
        addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.WHITE)
            setPadding(0, padding, 0, padding)
            setOnClickListener { onClick() }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnOperationChooseListener(listener: OnOperationChooseListener?) {
        this.listener = listener
    }

    interface OnOperationChooseListener {
        fun repeat()
        fun save()
        fun share()
    }
}
