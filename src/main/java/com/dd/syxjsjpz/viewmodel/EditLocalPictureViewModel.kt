package com.dd.syxjsjpz.viewmodel

import androidx.lifecycle.ViewModel

/** View model of the local picture editor (its state lives in the activity). */
class EditLocalPictureViewModel : ViewModel()
