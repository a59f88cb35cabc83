package com.dd.syxjsjpz.utils

/** One UIUtils under both package names the code imports. */
typealias UIUtils = com.dd.syxjsjpz.adUtils.UIUtils
