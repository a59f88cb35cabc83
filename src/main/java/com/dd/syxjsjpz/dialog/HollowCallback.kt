/*
 * Hooks for the guide dialog's two click outcomes, empty by default.
 */
package com.dd.syxjsjpz.dialog

interface HollowCallback {
    fun onHollow() {}
    fun onNormal() {}
}
