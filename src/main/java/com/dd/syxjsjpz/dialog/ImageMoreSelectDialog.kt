/*
 * Bottom-sheet DialogFragment where the user chooses one of four puzzle layout types and a picture
 * count from 1 to 20. The count is shown in two rolling-digit views. Choosing a type resets the
 * count to that type's default and fires the count callback, then the type callback; the plus and
 * minus buttons step the count. Both close and confirm only dismiss, so callers get the values
 * through the callbacks or by reading the properties. binding is assigned in onCreateView and the
 * maxNum setter writes to it, so maxNum and currentType must not be set before the view is
 * created.
 */
package com.dd.syxjsjpz.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.FragmentImageMoreSelectDialogBinding

class ImageMoreSelectDialog : DialogFragment() {

    companion object{
        const val IMAGE_MORE_TYPE_1 = 1
        const val IMAGE_MORE_TYPE_2 = 2
        const val IMAGE_MORE_TYPE_3 = 3
        const val IMAGE_MORE_TYPE_4 = 4
    }

    lateinit var binding:FragmentImageMoreSelectDialogBinding

    var maxNumChangeCallback:((Int)->Unit)? = null

    /**
     * Each assignment updates both digit views and notifies the listener. The default of 2 matches
     * the default type.
     */
    var maxNum = 2
        set(value) {
            field = value
            binding.completeNum.setText(value.toString(),true)
            binding.maxNum.setText(value.toString(),true)
            maxNumChangeCallback?.invoke(value)
        }

    var currentTypeChangeCallback:((Int)->Unit)? = null

    /**
     * maxNum is assigned before currentTypeChangeCallback runs, so the count listener always hears
     * first. For example, type 4 sets the count to 16 and discards any count chosen by hand.
     */
    var currentType = IMAGE_MORE_TYPE_1
        set(value) {
            field = value

            when(value){
                IMAGE_MORE_TYPE_1 ->{
                    maxNum = 2
                }
                IMAGE_MORE_TYPE_2 ->{
                    maxNum = 2
                }
                IMAGE_MORE_TYPE_3 ->{
                    maxNum = 9
                }
                IMAGE_MORE_TYPE_4 ->{
                    maxNum = 16
                }
                else ->{
                    throw Exception("不存在的拼图类型")
                }
            }

            currentTypeChangeCallback?.invoke(value)
        }

    private fun initView() {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            dismiss()
        }

        binding.completeNum.apply {
            // Gives both views the digits 0 to 9 to roll through.
            setCharacterLists("0123456789")
        }

        binding.maxNum.apply {
            setCharacterLists("0123456789")
        }

        // The initial value is written directly instead of through the setter, so no callback
        // fires when the dialog opens.
        binding.completeNum.setText(maxNum.toString(),false)
        binding.maxNum.setText(maxNum.toString(),false)

        binding.add.setOnClickListener {
            // Only counts 1 to 19 go up, so the count stops at 20. The minus button below only
            // lowers 2 to 20, so the count never falls below 1.
            if (maxNum in 1..19){
                maxNum += 1
            }
        }

        binding.miu.setOnClickListener {
            if (maxNum in 2..20){
                maxNum -= 1
            }
        }


        binding.imageMoreType1.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_1
        }
        binding.imageMoreType2.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_2
        }
        binding.imageMoreType3.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_3
        }
        binding.imageMoreType4.setOnClickListener {
            currentType = IMAGE_MORE_TYPE_4
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageMoreSelectDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, when the dialog's window exists. The window is full width, dp_227 tall
        // and bottom-aligned, with a transparent background. FLAG_LAYOUT_NO_LIMITS lets it extend
        // past the screen bounds.
        dialog?.window?.let {window->

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.context.resources.getDimensionPixelSize(R.dimen.dp_227))
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.ImageMoreSelectDialogAnim)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * initView runs here because it needs the binding inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
