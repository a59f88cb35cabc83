package com.dd.syxjsjpz.bean

/** EventBus event with WeChat pay's errCode: 0 = paid, -1 = error, -2 = cancelled. */
class EB_PayResult(val code: Int)
