package com.dd.syxjsjpz.bean

/** The signed-in user as the server sends it; a default instance is the visitor. */
data class UserInfo(
    var userId: String = "",
    /** "1" = VIP, "0" = not VIP. */
    var memberStatus: String? = "0",
    /** "1" = has signed the auto-renew agreement. */
    var signStatus: String? = "0",
    /** "1" = special member who must sign. */
    var specialMember: String? = "0",
    /** 1 = visitor, 2 = phone and code, 3 = quick phone login, 4 = WeChat. */
    var guestStatus: Int = GUEST_VISITOR,
    var phoneNo: String = "",
    var nikeName: String? = null,
    var iconPath: String? = null,
    /** The user should be offered the auto-renew (sign) VIP page. */
    var isRenewalVip: Boolean = false,
) {
    /**
     * Only the exact string "1" counts; null or any other value means not VIP.
     */
    val isVip: Boolean get() = memberStatus == "1"
    val isNotVip: Boolean get() = !isVip
    /**
     * Decided by guestStatus alone, not by whether userId is empty.
     */
    val isVisitor: Boolean get() = guestStatus == GUEST_VISITOR

    companion object {
        const val GUEST_VISITOR = 1
    }
}
