/*
 * Builds one reusable dialog that lists the permission groups being requested and reports the
 * user's confirmation. show creates the dialog on first use and shows a row for each group with at
 * least one matching permission string. It then rewires the confirm button, which dismisses the
 * dialog and then calls listener.onConfirm. The dialog is shown full width with no window
 * background. Closing it with back or an outside tap sends no callback.
 */
package com.dd.syxjsjpz.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dd.syxjsjpz.databinding.DialogPermissionRequestBinding

class PermissionRequestDialog(private val context: Context) {

    /**
     * Stays null until the first show; init's guard then keeps this dialog and binding for the
     * object's lifetime.
     */
    private var dialog: Dialog? = null

    private lateinit var binding: DialogPermissionRequestBinding

    private fun init() {
        if (dialog != null) return
        binding = DialogPermissionRequestBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }


    fun show(permissionList: List<String>, listener: OnEventListener) {
        init()
        // Rows are recomputed on each call, so a reused dialog reflects only the current list. A
        // list holding only RECORD_AUDIO shows the microphone row alone, and an empty list hides
        // all four rows.
        binding.permissionCamera.visibility =
            if (permissionList.contains(Manifest.permission.CAMERA)) View.VISIBLE else View.GONE
        binding.permissionMicro.visibility =
            if (permissionList.contains(Manifest.permission.RECORD_AUDIO)) View.VISIBLE else View.GONE
        binding.permissionStorage.visibility =
            if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) View.VISIBLE else View.GONE
        binding.permissionLocation.visibility =
            if (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            ) View.VISIBLE else View.GONE

        // Replaced on each show, so only the most recent listener receives the confirm.
        binding.tvGoOpen.setOnClickListener {
            dialog?.dismiss()
            listener.onConfirm()
        }

        dialog?.apply {
            // After show(), the window is widened to MATCH_PARENT and its background removed,
            // leaving the layout to draw its own background.
            show()
            window?.apply {
                val layoutParams = attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = layoutParams
                setBackgroundDrawable(null)
            }
        }
    }

    interface OnEventListener {
        fun onConfirm()
    }

}
