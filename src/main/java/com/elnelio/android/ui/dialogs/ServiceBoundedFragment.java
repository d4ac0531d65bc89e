/*
 * Fills every abstract hook of its base class and of the service connection listener with empty
 * bodies or null returns, so subclasses override only the ones they need.
 */
package com.elnelio.android.ui.dialogs;

import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.ui.listeners.IServiceConnectionListener;

public class ServiceBoundedFragment extends BaseFragmentParcelable implements IServiceConnectionListener {
    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    /**
     * Does nothing on an invalid token; a subclass overrides it to react.
     */
    @Override
    public void invalidToken() {

    }

    @Override
    public void onServiceConnected() {

    }

    @Override
    public void onServiceDisconnected() {

    }
}
