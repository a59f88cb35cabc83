package com.dd.syxjsjpz.bean

/** EventBus event: the user's info changed (e.g. after a payment) and should be reloaded. */
class EB_UpdateUserInfo(val needUpdate: Boolean)
