/*
 * Decides where the app goes on launch: it waits for network connectivity, asks SplashPresenter
 * whether the installed version must or should be upgraded, then routes the user. onStart
 * subscribes to the connectivity stream; each connected event dismisses the offline dialog and
 * starts the version check, whose result comes back through isForceUpgradeReq. That callback
 * either shows an upgrade dialog or calls moveForword, which parses a deep link, fills the version
 * footer, and passes the result to takeUserToCorrectScreen. If the conference foreground service
 * is running, the route can change and the service is told to leave its meeting. onStop ends the
 * subscription, and the next onStart opens a new one.
 */
package com.elnelio.android.ui.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivitySplashScreenBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.networkdetector.RxNetworkDetector;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.SplashPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ISplashView;
import com.elnelio.android.utils.Utils;

import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;

import rx.Observer;
import rx.Subscription;

public class SplashActivity extends HDVCBaseActivity implements ISplashView {

    public static final String TAG = SplashActivity.class.getCanonicalName();
    private ActivitySplashScreenBinding mBinding;
    private long startTimeoutInterval;
    private long endTimeoutInterval;
    private AlertDialog.Builder builderAlertDialog;
    private Subscription mSubscription;
    /**
     * Holds the most recent offline dialog, so a later connected event can dismiss it; each
     * disconnection builds a new dialog and replaces this reference.
     */
    private AlertDialog noticeDialog;

    @Override
    protected void setContentViewAndPerformDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected Class<?> getActivityModelClass() {
        return null;
    }

    @Override
    protected Parcelable instantiateActivityModel() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onCreate(), savedInstanceState: " + savedInstanceState);
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    /**
     * Reads the installed versionName and hands it to a new SplashPresenter for the upgrade check.
     * Any failure, including a missing package entry, is only logged, and then no routing follows
     * from this call.
     */
    private void getUpdatedVersion() {
        SplashPresenter presenter = new SplashPresenter(this);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            LogUtil.debugLog(TAG, "onCreate(), pInfo: " + pInfo);
            String version = String.valueOf(pInfo.versionName);
            LogUtil.debugLog("jdoe", version);
            presenter.checkForceUpgrade(version);
        } catch (Exception e) {
            LogUtil.debugLog(TAG, "" + e.getStackTrace());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "Enter onStart()");
        // The connectivity subscription starts here and not in onCreate, pairing with the
        // unsubscribe in onStop.
        networkStateChangeDetector();
        setStatusBarColor();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    /**
     * Scans the running services for KurentoForegroundService and returns true only if it runs in
     * the foreground; false when the ActivityManager is unavailable or no match is found.
     */
    @Deprecated
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        LogUtil.debugLog(TAG, "isServiceRunning(), ActivityManager: " + manager);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (KurentoForegroundService.class.getName().equals(service.service.getClassName())) {
                    if (service.foreground) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.debugLog(TAG, "onBackPressed()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debugLog(TAG, "onDestroy()");
    }

    /**
     * A forced upgrade shows a dialog with only an Update button; an optional upgrade also offers
     * Cancel, which continues routing; with no upgrade, routing starts at once.
     */
    @Override
    public void isForceUpgradeReq(boolean forceUpgrade, boolean isUpgrade) {
        if (forceUpgrade) {
            // show dialog force min version and finish dialog on click of update
            createDialog("This is old version and does not operate any more. Please update application.",forceUpgrade);
        } else if (isUpgrade) {
            createDialog("You are running an old version. Please update for better experience.",forceUpgrade);
        } else {
            moveForword();
        }

    }

    /**
     * Deep-link parsing is kept apart from routing: host decides the target, the last path segment
     * is kept as meetingId, and an email token is taken only for the "set-password" host.
     */
    private void moveForword(){
        final Intent deepLinkIntent = getIntent();
        LogUtil.debugLog(TAG, "onCreate(), deepLinkIntent: " + deepLinkIntent);
        String host = null;
        String meetingId = null;
        String token = null;
        if (deepLinkIntent != null) {
            final String action = deepLinkIntent.getAction();
            final Uri data = deepLinkIntent.getData();
            LogUtil.debugLog(TAG, "onCreate() - DeepLink, action: " + action + ", data: " + data);
            if (data != null) {
                host = data.getHost(); // get the host
                meetingId = data.getLastPathSegment(); // get last part of path after the host
            }

            // The email token is the last two path segments joined, so a path ending "/p1/p2"
            // gives "p1p2". At least two segments are required, or no token is taken.
            if (host != null && host.equals("set-password")) {
                //handle email token
                List<String> pathSegments = data.getPathSegments();
                if (pathSegments.size() >= 2) {
                    String part2 = pathSegments.get(pathSegments.size() - 1);
                    String part1 = pathSegments.get(pathSegments.size() - 2);
                    // The segments are joined with no separator; SetPasswordActivity later drops
                    // the last character of this string.
                    token = part1 + part2;
                }
            }
        }

        LogUtil.debugLog(TAG, "onCreate() - DeepLink, host: " + host + ", meetingId: " + meetingId);

        // The footer shows "Version " plus versionName, and both legal labels become clickable
        // links; if the package lookup fails the footer is left as it is and routing still goes
        // on.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            LogUtil.debugLog(TAG, "onCreate(), pInfo: " + pInfo);
            String version = String.valueOf(pInfo.versionName);
            final String chunkedVersion = "Version " + version;
            LogUtil.debugLog(TAG, "onCreate(), version: " + version);
            mBinding.footerAppInfo.txtAppVersion.setText(chunkedVersion);
            // for hyper link
            mBinding.footerAppInfo.lbltermOfuse.setClickable(true);
            mBinding.footerAppInfo.lbltermOfuse.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.footerAppInfo.lblprivacyPolicy.setClickable(true);
            mBinding.footerAppInfo.lblprivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.footerAppInfo.lbltermOfuse.setText(Utils.getSpannableText(getResources().
                    getString(R.string.login_term_of_uses),NetworkConstants.TERMS_OF_USE));
            mBinding.footerAppInfo.lblprivacyPolicy.setText(Utils.getSpannableText(getResources().
                    getString(R.string.login_privacy_policy),NetworkConstants.PRIVACY_POLICY));

        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.errorLog(TAG, "onCreate NameNotFoundException" + ExceptionUtils.getStackTrace(e));
        }

        final boolean isServiceRunning = Utils.isServiceRunning(SplashActivity.this, KurentoForegroundService.class);
        LogUtil.debugLog(TAG, "onCreate(), isServiceRunning: " + isServiceRunning);
        // While the service runs, a launch with no host reopens ConferenceActivity. "join-meeting"
        // and "set-password" first send the service its leave-meeting action and then route with
        // the CLEAR_TOP flag. Any other host while the service runs starts no screen from here.
        if (isServiceRunning) {
            if (TextUtils.isEmpty(host)) {
                LogUtil.debugLog(TAG, "onCreate() serviceRunning, host == null, hence launch Conference");
                startActivity(new Intent(SplashActivity.this, ConferenceActivity.class));
                finish();
            } else if ("join-meeting".equals(host)) {
                LogUtil.debugLog(TAG, "onCreate(), serviceRunning, host: " + host + " STOP EXISTING CONFERENCE");
                final Intent intent = new Intent(this, KurentoForegroundService.class);
                intent.setAction("ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK");
                startService(intent);
                takeUserToCorrectScreen(host, meetingId,token, true);

            }else if ("set-password".equals(host)) {
                LogUtil.debugLog(TAG, "onCreate(), serviceRunning, host: " + host + " STOP EXISTING CONFERENCE");
                final Intent intent = new Intent(this, KurentoForegroundService.class);
                intent.setAction("ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK");
                startService(intent);
                takeUserToCorrectScreen(host, meetingId,token, true);

            }
        } else {
            takeUserToCorrectScreen(host, meetingId,token, false);
        }
    }

    /**
     * Routing order: an email token always wins; then a missing stored token, or the literal
     * "Bearer null", sends non-join links to GuideActivity; everything else goes to
     * DrawerActivity.
     */
    private void takeUserToCorrectScreen(final String host, final String meetingId,final String emailToken, final boolean isServiceRunning) {
        LogUtil.debugLog(TAG, "Enter takeUserToCorrectScreen(), host: " + host
                + ", isServiceRunning: " + isServiceRunning + ", meetingId: " + meetingId+ ", email token present: " + (emailToken != null));
        final String token = Provider.getStorage().getValidToken();
        if (emailToken!=null){
            startActivity(new Intent(SplashActivity.this, SetPasswordActivity.class).putExtra("email_token",emailToken));
        }else if (!(host != null && host.equals("join-meeting"))
                && (TextUtils.isEmpty(token) || token.equals("Bearer null"))) {
            LogUtil.debugLog(TAG, "takeUserToCorrectScreen(), token not present hence launch LoginActivity");
            // The screen started here is GuideActivity, which receives host and meetingId so the
            // link can be handled later.
            final Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            intent.putExtra("host", host);
            intent.putExtra("meetingId", meetingId);
            if (isServiceRunning) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            LogUtil.debugLog(TAG, "takeUserToCorrectScreen(), token present hence launch DrawerActivity");
            final Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
            // DrawerActivity opens the join-meeting fragment for join links and the dashboard
            // otherwise, and also receives host and meetingId.
            if ((host != null && host.equals("join-meeting"))) {
                intent.putExtra("fragment_name", JoinMeetingFragment.TAG);
            } else {
                intent.putExtra("fragment_name", DashboardFragment.TAG);
            }
            intent.putExtra("host", host);
            intent.putExtra("meetingId", meetingId);

            // CLEAR_TOP is added only when the service was running, so an existing instance of the
            // target in the task has the activities above it cleared.
            if (isServiceRunning) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
        // The splash finishes after every route, so back from the next screen does not return
        // here.
        finish();
        LogUtil.debugLog(TAG, "Exit takeUserToCorrectScreen()");
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick a button.
     * Update finishes this activity and opens the store listing with ACTION_VIEW.
     */
    private void createDialog(final String message, boolean forceUpgrade){
        LogUtil.debugLog(TAG, "Enter showAlertDialog()");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.dialog_title_update_available);
        alertDialog.setMessage(message);

        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    finish();
                    String url = "https://play.google.com/store/apps/details?id=com.panasonic.hdvcwave&hl=en";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only an optional upgrade gets Cancel, which closes the dialog and continues with
        // moveForword; a forced upgrade leaves Update as the only way out.
        if(!forceUpgrade) {
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    moveForword();

                }
            });

        }

        alertDialog.show();
        LogUtil.debugLog(TAG, "Exit showAlertDialog()");
    }

    private void networkStateChangeDetector()
    {
        LogUtil.debugLog(TAG, "Enter networkStateChangeDetector()");
        mSubscription = RxNetworkDetector.stream(this)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorLog(TAG, "networkStateChangeDetector: onError " + ExceptionUtils.getStackTrace(e));
                    }

                    @Override
                    public void onNext(Boolean isConnected) {
                        // Every connected event, including the first, dismisses any offline dialog
                        // and runs a new version check, so a reconnect can route again. A
                        // disconnected event opens an offline notice.
                        try {
                            if (!isConnected) {
                                    showDialoge(getResources().getString(R.string.msg_internet_not_available));
                            } else {
                                if (noticeDialog != null) {
                                    noticeDialog.dismiss();
                                }
                                getUpdatedVersion();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.errorLog(TAG,e.getMessage());
                        }
                    }
                });
        LogUtil.debugLog(TAG, "Exit networkStateChangeDetector()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the connectivity stream so no dialogs or routing happen while the activity is
        // stopped.
        mSubscription.unsubscribe();
    }

    /**
     * The notice is cancelable and its button only closes it; it does not retry, because a later
     * connected event restarts the flow.
     */
    private void showDialoge(String msg) {
        builderAlertDialog = new AlertDialog.Builder(this);
        builderAlertDialog.setMessage(msg);
        builderAlertDialog.setCancelable(true);
        builderAlertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }

        });
        noticeDialog = builderAlertDialog.show();

    }
}
