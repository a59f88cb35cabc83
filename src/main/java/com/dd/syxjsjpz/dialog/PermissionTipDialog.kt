/*
 * Shows a reusable tip dialog with a message and one confirm button, and reports how it closed
 * through three callbacks. unConfirm is reset on each show and cleared only by the confirm button.
 * Any other close, such as back, therefore triggers onCancel before onDismiss. Outside touches do
 * not close it.
 */
package com.dd.syxjsjpz.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.dd.syxjsjpz.databinding.DialogPermissionTipBinding

class PermissionTipDialog(private val context: Context) {

    var dialog: Dialog? = null
        private set

    lateinit var binding: DialogPermissionTipBinding
        private set

    /**
     * A true value means the dialog is closing without a confirm.
     */
    private var unConfirm = true

    private fun init() {
        if (dialog != null) return

        binding = DialogPermissionTipBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    fun show(tip: String, onDialogListener: OnDialogListener) {
        init()
        unConfirm = true
        binding.tvMessage.text = tip

        binding.tvConfirm.setOnClickListener {
            onDialogListener.onConfirm()
            // Cleared before dismiss so the dismiss listener skips onCancel; a confirm therefore
            // calls onConfirm, then onDismiss.
            unConfirm = false
            dialog?.dismiss()
        }

        dialog?.setOnDismissListener {
            if (unConfirm) {
                onDialogListener.onCancel()
            }
            onDialogListener.onDismiss()
        }

        dialog?.apply {
            show()
            window?.setBackgroundDrawable(null)
            // Zero dim leaves the content behind the dialog at full brightness.
            window?.setDimAmount(0f)
        }

    }

    interface OnDialogListener {
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }

}
