/*
 * Hosts the trial-user registration screen by setting its layout and placing TrialUserFragment in
 * a container. Most base-class hooks return null and the spinner methods do nothing. invalidToken
 * sends the user to LoginActivity and closes this activity.
 */
package com.elnelio.android.ui.trial_user;

import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivityTrialUserBinding;
import com.elnelio.android.ui.activities.HDVCBaseActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.presenters.TrialUserPresenter;
import com.elnelio.android.ui.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

public class TrialUserActivity extends HDVCBaseActivity {
    public static final String TAG = TrialUserActivity.class.getCanonicalName();
    private static CompositeDisposable compositeDisposable;

    private ActivityTrialUserBinding mBinding;
    private TrialUserPresenter presenter;

    /**
     * This hook and the content-container, progress-bar, toolbar and model hooks that follow all
     * return null.
     */
    @Override
    protected Class<?> getActivityModelClass() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }


    @Override
    protected void setContentViewAndPerformDataBinding() {
        LogUtil.debugLog(TAG,"Enter setContentViewAndPerformDataBinding()");
        // mBinding comes from data binding the activity_trial_user layout as the content view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trial_user);
        LogUtil.debugLog(TAG,"Exit setContentViewAndPerformDataBinding()");
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected Parcelable instantiateActivityModel() {
        return null;
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // The fragment is added under TrialUserFragment.TAG into trail_user_container, and this
        // runs on every onStart, not only the first.
        addFragment(R.id.trail_user_container, new TrialUserFragment(), TrialUserFragment.TAG, null);
        LogUtil.debugLog(TAG,"Exit onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both spinner methods are empty, so spinner requests sent to this activity show nothing.
     */
    @Override
    public void startSpinner(boolean cancellable) {

    }

    @Override
    public void stopSpinner() {

    }
    @Override
    public void invalidToken(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
