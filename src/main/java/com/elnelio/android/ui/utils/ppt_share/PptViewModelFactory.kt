/*
 * Builds any ViewModel class by reflection through a constructor that takes just an Application; a
 * class without one throws NoSuchMethodException.
 */
package com.elnelio.android.ui.utils.ppt_share

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PptViewModelFactory(val application: Application) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(Application::class.java).newInstance(application)
    }

}
