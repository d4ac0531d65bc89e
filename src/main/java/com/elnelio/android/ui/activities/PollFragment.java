/*
 * Fragment that inflates the poll layout through data binding and takes the local candidate from
 * RemoteCandidatesInfo when it is created. A UIListener is injected through a package-private
 * setter; onCreate only checks it and logs an error when it is missing. subscribeEvents and
 * unSubscribeEvents share mDisposable: the first listens to the application event bus for service
 * events, and the second disposes that subscription.
 */
package com.elnelio.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivityPollBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.ui.dialogs.ServiceBoundedFragment;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PollFragment extends ServiceBoundedFragment {

    private static final String TAG = PollFragment.class.getCanonicalName();
    private Candidate localCandidate;
    /**
     * Set through setmUiListener; it has to be set before onCreate runs, or onCreate logs an
     * error.
     */
    UIListener mUiListener;
    private ActivePollInfo mActivePollInfo;
    private ActivityPollBinding mBinding;
    private Disposable mDisposable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debugLog(TAG, "onCreate: ");
        localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        if (null == mUiListener) {
            LogUtil.errorLog(TAG, "onCreate: mUIListener is null finish fragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_poll, container, false);
        return mBinding.getRoot();
    }

    void setmUiListener(UIListener uiListener) {
        mUiListener = uiListener;
    }

    /**
     * Copies the bundle's extras into the intent only when a bundle is given; a null bundle starts
     * it with no extras.
     */
    public static void launchPollActivity(Context context, Bundle activePollBundle) {
        Intent intent = new Intent(context, PollFragment.class);
        if (activePollBundle != null) {
            intent.putExtras(activePollBundle);
        }
        context.startActivity(intent);
    }

    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "Enter subscribeEvents()");
        mDisposable = App.getInstance().bus()
                .toObservable()
                .subscribe(new Consumer<KurentoForegroundService.BaseData>() {
                    @Override
                    public void accept(KurentoForegroundService.BaseData data) throws Exception {
                        LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                        // these events currently need no handling here
                        switch (data.getDataType()) {
                            case MAIN_CONNECTION_CLOSED:
                                break;
                            case REMOTE_CANDIDATE_LEFT:
                                break;
                            default:
                                break;
                        }
                    }
                });
        LogUtil.debugLog(TAG, "Exit subscribeEvents()");
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "Enter unSubscribeEvents(), mDisposable: " + mDisposable);
        // The null check covers a call made before subscribeEvents has ever run.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        LogUtil.debugLog(TAG, "Exit unSubscribeEvents()");
    }

    /**
     * No inline progress bar or content container is provided; both methods return null.
     */
    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }
}
