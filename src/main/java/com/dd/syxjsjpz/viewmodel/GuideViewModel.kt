package com.dd.syxjsjpz.viewmodel

import androidx.lifecycle.ViewModel

/** View model of the guide pages (they hold no state of their own). */
class GuideViewModel : ViewModel()
