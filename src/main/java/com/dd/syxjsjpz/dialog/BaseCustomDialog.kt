/*
 * A base dialog that puts a subclass's data-bound layout inside a shared full-screen wrapper
 * layout, whose outer area cancels the dialog when tapped. The wrapper binding is created first,
 * the content binding is inflated against the wrapper's outsideLayout, and onCreate adds the
 * content to the wrapper and sets the wrapper as the content view. Subclasses pass their layout id
 * and use bindingStart and bindingStop, which run on every onStart and onStop.
 */
package com.dd.syxjsjpz.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.BaseDialogLayoutBinding

/**
 * 基础封装Dialog，用于规定一些规范操作
 */
abstract class BaseCustomDialog<Binding : ViewDataBinding>(
        context: Context,
        @LayoutRes val layoutId: Int,
        private val outSizeCancelable: Boolean = true,//点住外面是否可以取消
        private val dimAmount: Float = 0.5f //dialog透明度，默认0.5
) : AppCompatDialog(context) {


    /**
     * Inflated lazily with the window's decor view only as the parent that supplies layout params,
     * without attaching to it; the root is attached later by setContentView.
     */
    val baseDialogBinding: BaseDialogLayoutBinding by lazy {
        DataBindingUtil.inflate<BaseDialogLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.base_dialog_layout,
                window?.decorView as? ViewGroup,
                false
        )
    }


    /**
     * Uses outsideLayout as the parent so that the root gets margin layout params, which
     * setDiaPadding casts and copies; the first access is in onCreate.
     */
    val binding: Binding by lazy {
        DataBindingUtil.inflate<Binding>(
                LayoutInflater.from(context),
                layoutId,
                baseDialogBinding.outsideLayout,
                false
        )
    }


    open fun bindingStart(binding: Binding) {}

    open fun bindingStop(binding: Binding) {}

    /**
     * requestWindowFeature has to run before setContentView, so the steps here keep that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)


        // A clickable root takes the taps on the content, so only taps on the empty wrapper reach
        // outsideLayout's cancel listener.
        binding.root.isClickable = true
        setDiaPadding()

        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A transparent background and MATCH_PARENT size let the wrapper fill the screen,
            // while the dim amount darkens what is behind it.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setDimAmount(dimAmount)
        }
        setContentView(baseDialogBinding.root)


    }


    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)


        // Taps on the wrapper around the content cancel the dialog only when outSizeCancelable is
        // true.
        baseDialogBinding.outsideLayout.setOnClickListener {
            if (outSizeCancelable) {
                this@BaseCustomDialog.cancel()
            }
        }

        // Runs on every start, so a dialog shown several times gets bindingStart each time.
        bindingStart(binding)

    }

    override fun onStop() {
        super.onStop()
        bindingStop(binding)
    }


    /**
     * Copies the content root's inflated margin params into FrameLayout params, applies the given
     * margins and gravity (centered with no margins by default), and adds the root to
     * outsideLayout; onCreate calls it once with the defaults.
     */
    open fun setDiaPadding(marginStart: Int = 0, topMargin: Int = 0, marginEnd: Int = 0, bottomMargin: Int = 0, gravity: Int = Gravity.CENTER) {

        val params = FrameLayout.LayoutParams(
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
        ).apply {
            this.gravity = gravity
            this.topMargin = topMargin
            this.bottomMargin = bottomMargin
            this.marginStart = marginStart
            this.marginEnd = marginEnd
        }
        baseDialogBinding.outsideLayout.addView(binding.root, params)

    }
}
