/*
 * Entry screen that first decides whether a login is needed at all, and otherwise collects an
 * email and password for LoginPresenter. onCreate sends the user to the conference screen when the
 * Kurento foreground service is running, to the dashboard when a stored token exists, or to the
 * join-meeting screen for a deep link, and then sets up the footer links. Lifecycle pairs keep the
 * state consistent: onStart subscribes to network changes and onStop unsubscribes, while onResume
 * rebuilds the presenter and click listeners. The presenter answers through LoginView callbacks,
 * which open the dashboard on success or a message dialog on failure.
 */
package com.elnelio.android.ui.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivityLoginBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.networkdetector.RxNetworkDetector;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.LoginPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PermissionResult;
import com.elnelio.android.ui.utils.PermissionUtil;
import com.elnelio.android.ui.views.LoginView;
import com.elnelio.android.utils.Utils;

import org.apache.commons.lang.exception.ExceptionUtils;

import rx.Observer;
import rx.Subscription;

public class LoginActivity extends HDVCBaseActivity implements LoginView, View.OnClickListener {

    private static final String TAG = LoginActivity.class.getCanonicalName();
    private LoginPresenter loginPresenter;
    private ActivityLoginBinding mBinding;
    private Subscription mSubscription;
    /**
     * Holds the toggle state used by the password touch listener; it starts as false.
     */
    private Boolean passwordShown = false;
    private PermissionUtil permissionUtil;
    /**
     * Storage read and write permissions, requested through permissionUtil in
     * requestPermissionDialog.
     */
    private static final String[] sPermissionsRequired = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(savedInstanceState);
        String host = null;
        String meetingId = null;
        permissionUtil = new PermissionUtil(this, null);
        mBinding.imgHelp.setVisibility(View.GONE);
        // A token equal to the literal "Bearer null" counts as no session, so it falls through to
        // the deep-link or plain login path.
        String token = Provider.getStorage().getValidToken();
        Intent intent = getIntent();
        LogUtil.debugLog(TAG, "onCreate(), deepLinkIntent: " + intent);
        if (intent != null) {
            host = intent.getStringExtra("host");
            meetingId = intent.getStringExtra("meetingId");
        }
        LogUtil.debugLog(TAG, "onCreate(), host: " + host + ", meetingId: " + meetingId);
        // The routing checks run in priority order: an active call wins over a saved session,
        // which wins over a deep link.
        if (Utils.isServiceRunning(this, KurentoForegroundService.class)) {
            Intent getIntent = new Intent(this, ConferenceActivity.class);
            startActivity(getIntent);
            finish();        }
        else if(!TextUtils.isEmpty(token)  && !token.equals("Bearer null")){
            LogUtil.debugLog(TAG, "onCreate(), LOGGED IN USER");
            Intent intent2 = new Intent(this, DrawerActivity.class);
            intent2.putExtra("fragment_name", DashboardFragment.TAG);
            // The extras are copied into a fresh Intent before DrawerActivity is started.
            startActivity(new Intent(intent2));
            finish();        }
        else if(!TextUtils.isEmpty(host) && "join-meeting".equals(host)) {
            LogUtil.debugLog(TAG, "onCreate() - NON-LOGGED IN USER, DeepLink - launching Join Meeting screen");

            Intent intent2 = new Intent(this, DrawerActivity.class);
            intent2.putExtra("host", host);
            intent2.putExtra("meetingId", meetingId);
            intent2.putExtra("fragment_name", JoinMeetingFragment.TAG);
            startActivity(intent2);
        }


        // finish() does not stop onCreate, so the footer setup below runs on every path, including
        // the ones that have already left the screen.
        mBinding.footerAppInfo.lbltermOfuse.setClickable(true);
        mBinding.footerAppInfo.lbltermOfuse.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.footerAppInfo.lblprivacyPolicy.setClickable(true);
        mBinding.footerAppInfo.lblprivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.footerAppInfo.lbltermOfuse.setText(Utils.getSpannableText(getResources().getString(R.string.login_term_of_uses), NetworkConstants.TERMS_OF_USE));
        mBinding.footerAppInfo.lblprivacyPolicy.setText(Utils.getSpannableText(getResources().getString(R.string.login_privacy_policy), NetworkConstants.PRIVACY_POLICY));
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    /**
     * Called from onResume, so the listeners are reattached each time; setOnClickListener replaces
     * the previous listener rather than adding a second one.
     */
    private void initClickListeners() {
        mBinding.imgHelp.setOnClickListener(this);
        mBinding.btnSignIn.setOnClickListener(this);
        mBinding.txtForgotPassword.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.rootLayout.setOnClickListener(this);
        String appVersion = Utils.getAppVersion(getApplicationContext());
        if (appVersion != null)
            mBinding.footerAppInfo.txtAppVersion.setText(String.format(
                    "Version %s", appVersion));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.btn_sign_in:
                login();
                break;
            case R.id.img_help:
                // The help image is hidden in onCreate; a click on it closes this activity.
                finish();
                break;
            case R.id.iv_back:
                // Goes through the overridden onBackPressed, which opens GuideActivity instead of
                // simply closing.
                onBackPressed();
                break;
            case R.id.rootLayout:
                UiUtils.dismissSoftKeyboard(this);
                break;
        }
    }

    @Override
    protected void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        networkStateChangeDetector();
        setStatusBarColor();
        LogUtil.debugLog(TAG, "Exit onStart()");

    }


    /**
     * Checks run in order and stop at the first failure, so only one message shows: empty email,
     * then email without '@', then empty password. The email is trimmed but the password is not,
     * so '  a@b ' becomes 'a@b' and passes, and a password of one space counts as entered. Only
     * when every check passes are both error labels hidden and the presenter called.
     */
    private void login() {
        String email = mBinding.edtEmail.getText().toString().trim();
        String password = mBinding.edtPassword.getText().toString();
        if (email.length() > 0) {
            if (email.contains("@")) {
                mBinding.txtDisplayUserEmailError.setVisibility(View.GONE);
                if (password.length() > 0) {
                    mBinding.txtDisplayUserEmailError.setVisibility(View.GONE);
                    mBinding.txtDisplayUserPasswordError.setVisibility(View.GONE);
                    loginPresenter.login(email, password);
                } else {
                    mBinding.txtDisplayUserPasswordError.setVisibility(View.VISIBLE);
                    mBinding.txtDisplayUserPasswordError.setText(getResources().getString(R.string.password_empty_msg));
                }
            } else {
                mBinding.txtDisplayUserEmailError.setVisibility(View.VISIBLE);
                mBinding.txtDisplayUserEmailError.setText(getResources().getString(R.string.invalid_email));
            }
        } else {
            mBinding.txtDisplayUserEmailError.setVisibility(View.VISIBLE);
            mBinding.txtDisplayUserEmailError.setText(getResources().getString(R.string.email_empty_msg));
        }
    }

    private void networkStateChangeDetector() {
        LogUtil.debugLog(TAG, "Enter networkStateChangeDetector()");
        // The subscription is kept so that onStop can cancel it; each onStart creates a new one.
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
                        try {
                            // Only a lost connection is reported; getting the connection back
                            // shows nothing.
                            if (!isConnected) {
                                toastShort(getResources().getString(R.string.msg_internet_not_available));
                            }
                        }catch (Exception e){
                            LogUtil.errorLog(TAG, "onNext: " + ExceptionUtils.getStackTrace(e));
                        }
                    }
                });
        LogUtil.debugLog(TAG, "Exit networkStateChangeDetector()");
    }

    @Override
    protected void setContentViewAndPerformDataBinding() {
        LogUtil.debugLog(TAG, "Enter setContentViewAndPerformDataBinding()");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        LogUtil.debugLog(TAG, "Exit setContentViewAndPerformDataBinding()");
    }

    @Override
    protected void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()");
        super.onResume();
        // The presenter is recreated on every resume, which comes after onStart, so each return to
        // the screen uses a new presenter instance.
        loginPresenter = new LoginPresenter(this, this);
        initClickListeners();
        LogUtil.debugLog(TAG, "Exit onResume()");
    }

    @Override
    public void updateViewOnLoginSuccess(boolean isValidLicence) {
        LogUtil.debugLog(TAG, "Enter updateViewOnLoginSuccess()");
        Intent intent = new Intent(this, DrawerActivity.class);
        intent.putExtra("fragment_name", DashboardFragment.TAG);
        // CLEAR_TASK combined with NEW_TASK empties the current task, so neither this screen nor
        // anything started before it remains under the dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        LogUtil.debugLog(TAG, "Exit updateViewOnLoginSuccess()");
    }

    @Override
    public void onLoginError(String message) {
        // The message reaches the dialog under the 'pop_up_message' argument key, and the dialog
        // cannot be cancelled by back or an outside touch.
        Bundle bundle = new Bundle();
        bundle.putString("pop_up_message", message);
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.setCancelable(false);
        messageDialogFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    public void networkError() {
        toastShort(getResources().getString(R.string.msg_internet_not_available));
    }

    @Override
    public void invalidToken() {

    }

    @Override
    protected void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");
        super.onStop();
        // Cancels the network subscription made in onStart, so no toasts fire while the screen is
        // stopped. onStart always runs before onStop, so mSubscription is set by this point.
        mSubscription.unsubscribe();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    /**
     * Treats a finger lifted over the end compound drawable (index 2) as a tap on the show/hide
     * icon. With a 600 px wide field and a 48 px icon, any ACTION_UP at x ≥ 552 flips
     * passwordShown, swaps the transformation method and icon, and returns true to consume the
     * event. All other touches return false, so the EditText handles them normally.
     */
    private void touchListeners() {
        LogUtil.debugLog(TAG, "Enter touchListeners()");
        mBinding.edtPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (mBinding.edtPassword.getWidth() - mBinding.edtPassword.getCompoundDrawables()[2].getBounds().width())) {
                    if (passwordShown) {
                        passwordShown = false;
                        mBinding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// show password
                        mBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_toggle_show, 0);
                    } else {
                        passwordShown = true;
                        mBinding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// hide password
                        mBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_toggle_hide, 0);
                    }
                    return true;
                }
            }
            LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + false);
            return false;
        });
        LogUtil.debugLog(TAG, "Exit touchListeners()");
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
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }


    @Deprecated
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.elnelio.android.kurento.service.KurentoForegroundService".equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Asks for the storage permissions through permissionUtil; the three result callbacks only log
     * the outcome.
     */
    private void requestPermissionDialog() {
        LogUtil.debugLog(TAG, "Enter requestPermissionDialog()");
        permissionUtil.askCompactPermissions( sPermissionsRequired, new PermissionResult() {
            @Override
            public void permissionGranted() {
                LogUtil.debugLog(TAG, "permissionGranted()");
            }

            @Override
            public void permissionDenied() {
                LogUtil.debugLog(TAG, "permissionDenied()");
            }

            @Override
            public void permissionForeverDenied() {
                LogUtil.debugLog(TAG, "permissionForeverDenied()");
            }
        });
        LogUtil.debugLog(TAG, "Exit requestPermissionDialog()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.debugLog(TAG, "Enter onRequestPermissionsResult: "
                + "requestCode: " + requestCode + " permissions: " + permissions + " grantResults: " + grantResults);
        // Passes the system's result back to permissionUtil, which made the request through
        // askCompactPermissions.
        permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.debugLog(TAG, "Exit onRequestPermissionsResult()");
    }

    /**
     * Back does not call super. It starts GuideActivity with NEW_TASK and CLEAR_TASK, which clears
     * the current task and this login screen with it.
     */
    @Override
    public void onBackPressed() {
        Intent intent =new Intent(this,GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
