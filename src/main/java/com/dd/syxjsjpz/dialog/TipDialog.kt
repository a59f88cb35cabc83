package com.dd.syxjsjpz.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

import com.dd.syxjsjpz.R

/**
 * A prompt with cancel and confirm. The Dialog is made on the first show, because the owner
 * creates this object before its onCreate.
 */
class TipDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun show(content: String, listener: OnEventListener) = show(content, "确定", listener)

    fun show(content: String, confirmText: String, listener: OnEventListener) {
        // One Dialog is reused across shows. Only the cancel listener is set once; content,
        // confirm text and confirm action are set on every show.
        val dialog = dialog ?: Dialog(activity).apply {
            setContentView(R.layout.dialog_tip)
            findViewById<TextView>(R.id.tv_tipCancel).setOnClickListener { dismiss() }
        }.also { dialog = it }
        dialog.findViewById<TextView>(R.id.tv_tipContent).text = content
        dialog.findViewById<TextView>(R.id.tv_tipConfirm).apply {
            text = confirmText
            // Replacing the listener on each show means only the latest listener fires.
            setOnClickListener {
                dialog.dismiss()
                listener.onConfirm()
            }
        }
        dialog.show()
    }

    abstract class OnEventListener {
        abstract fun onConfirm()
    }
}
