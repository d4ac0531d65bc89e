/*
 * Displays a help document in a WebView. onCreateView inflates the layout, and onViewCreated
 * enables JavaScript, sets a plain WebViewClient and loads a fixed address. The base-class model
 * hooks return null, and an invalid token is ignored on this screen.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentHelpAndSupportBinding;
import com.elnelio.android.ui.utils.LogUtil;

public class HelpAndSupportFragment extends BaseFragmentParcelable {

    public static final String TAG = HelpAndSupportFragment.class.getCanonicalName();
    private FragmentHelpAndSupportBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // JavaScript must be enabled before loadUrl for scripts on the loaded page to run.
        mBinding.webViewHelpAndSupport.getSettings().setJavaScriptEnabled(true);
        // Provide WebViewClient
        mBinding.webViewHelpAndSupport.setWebViewClient(new WebViewClient());
        // Load the help document URL
        mBinding.webViewHelpAndSupport.loadUrl("https://drive.google.com/file/d/1IWX0uI9sjQmVlrv_mcQjRfMgtodNVbsm/view?usp=sharing");
    }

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
     * An expired token has no effect on this screen.
     */
    @Override
    public void invalidToken() {

    }
}
