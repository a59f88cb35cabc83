/*
 * Holds the chosen payment index as LiveData, starting at 0, for observers to follow.
 */
package com.dd.syxjsjpz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VipViewModel : ViewModel() {
    /** Chosen payment: 0 = WeChat, 1 = Alipay. */
    val paySelectedIndex = MutableLiveData(0)

    fun setPaySelectedIndex(index: Int) {
        // Setting value must happen on the main thread.
        paySelectedIndex.value = index
    }
}
