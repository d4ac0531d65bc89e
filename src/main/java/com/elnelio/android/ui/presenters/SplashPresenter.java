/*
 * Asks the server which app versions are current for the Android platform and tells the splash
 * view whether the installed version must or may be upgraded. checkForceUpgrade builds an observer
 * whose success callback compares the returned versions with the given one. It then subscribes
 * that observer to a Single that runs on the IO scheduler and reports on the main thread.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.SimpleApiSingleObserver;
import com.elnelio.android.network.models.response.ForceUpgradeBaseResponseModel;
import com.elnelio.android.network.models.response.ForceUpgradeResponse;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;
import com.elnelio.android.network.models.services.ForceUpgradeService;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ISplashView;
import com.elnelio.android.utils.VersionComparator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter {


    private static final String TAG = SplashPresenter.class.getCanonicalName();

    private ISplashView view;
    private Context context;


    public SplashPresenter(ISplashView views) {
        LogUtil.debugLog(TAG, "Enter SplashPresenter() [view, c]: " + views);
        this.view = views;
        LogUtil.debugLog(TAG, "Exit SplashPresenter()");
    }

    /**
     * version is the installed version string; both versions returned by the server are compared
     * against it.
     */
    public void checkForceUpgrade(String version) {
        LogUtil.debugLog(TAG, "Enter checkForceUpgrade()");
        SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, UserServerSingleErrorModel.class, (ForceUpgradeBaseResponseModel baseResponse) -> {
            if (view != null) {
                VersionComparator versionComparator = new VersionComparator();
                boolean isForceUpgradeReq = false;
                boolean isForceUpgradeOptional = false;
                // A null response, or a response with no last forced version, leaves both flags
                // false, so a newer latest version is then not offered either.
                if (baseResponse != null) {
                    ForceUpgradeResponse forceUpgradeResponse = baseResponse.getResult();
                    if (forceUpgradeResponse.getLastForceUpgradeVersion() != null) {
                        LogUtil.debugLog(TAG, forceUpgradeResponse.getLastForceUpgradeVersion() + " " + version);
                        // A positive compare result means the comparator ranks the server's last
                        // forced version above the installed one, and only then is an upgrade
                        // forced; equal versions compare as zero and force nothing.
                        isForceUpgradeReq = versionComparator.compare(forceUpgradeResponse.getLastForceUpgradeVersion(), version) > 0;
                        // An optional upgrade is only checked when no forced one is needed
                        if (!isForceUpgradeReq && forceUpgradeResponse.getLatestVersion() != null) {
                            LogUtil.debugLog(TAG, forceUpgradeResponse.getLatestVersion() + " " + version);
                            isForceUpgradeOptional = versionComparator.compare(forceUpgradeResponse.getLatestVersion(), version) > 0;
                        }
                    }
                }
                LogUtil.debugLog(TAG, isForceUpgradeReq + " " + isForceUpgradeOptional);
                view.isForceUpgradeReq(isForceUpgradeReq, isForceUpgradeOptional);
            }
        }, errorModel -> {
            if (view != null) {
                // A failed check reports the same pair as an up-to-date app, so the view cannot
                // tell the two apart.
                view.isForceUpgradeReq(false, false);
            }
        }, view, SingletonProvider.getLogger(), new int[]{1});

        ForceUpgradeService forceUpgradeService = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(ForceUpgradeService.class);
        forceUpgradeService.forceUpgradeSingle("ANDROID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        LogUtil.debugLog(TAG, "Exit validateMeetingId()");
    }
}
