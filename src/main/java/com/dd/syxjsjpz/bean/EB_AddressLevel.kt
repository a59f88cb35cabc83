package com.dd.syxjsjpz.bean

/**
 * EventBus event: the address prefix level changed; prefix is the newly chosen prefix text.
 */
data class EB_AddressLevel(val prefix: String)
