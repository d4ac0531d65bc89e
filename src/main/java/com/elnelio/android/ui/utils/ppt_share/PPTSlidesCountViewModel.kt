/*
 * Shares the current slide number through LiveData; setCurrentSlideCount assigns value, so it must
 * run on the main thread.
 */
package com.elnelio.android.ui.utils.ppt_share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class PPTSlidesCountViewModel(application: Application) : AndroidViewModel(application) {

    val currentSlideCount = MutableLiveData<Int>()

    fun setCurrentSlideCount(value: Int) {
        currentSlideCount.value = value
    }
}
