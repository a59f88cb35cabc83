package com.dd.syxjsjpz.ui.camera

import androidx.lifecycle.ViewModel

/** The view model of RecordAfterActivity (binding variable recordAfterViewModel); it holds no state. */
class RecordAfterViewModel : ViewModel()
