package com.elnelio.android.ui.utils;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The Bundle is passed from a fragment's back press to whoever observes the live data.
 */
public class FragmentBackPressEventViewModel extends ViewModel {
    public MutableLiveData<Bundle> bundleMutableLiveData = new MutableLiveData<Bundle>();

    public FragmentBackPressEventViewModel() {
    }

    /**
     * This uses setValue, which LiveData only allows on the main thread. Use postValue from other
     * threads.
     */
    public void setBundleMutableLiveData(Bundle object) {
        this.bundleMutableLiveData.setValue(object);
    }

    public MutableLiveData<Bundle> getBundleMutableLiveData() {
        return bundleMutableLiveData;
    }
    /**
     * This method will be called when this ViewModel is no longer used and will be destroyed.
     * <p>
     * It is useful when ViewModel observes some data and you need to clear this subscription to
     * prevent a leak of this ViewModel.
     */
    @Override
    protected void onCleared() {
        // Nothing is observed here, so there is nothing to release.
        super.onCleared();
    }
}
