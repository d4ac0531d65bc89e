/*
 * Runs the join-meeting screen. It collects a meeting ID, a PIN that is optional or mandatory, and
 * a display name, checks their lengths, and passes valid input to JoinMeetingPresenter, which
 * answers through the IJoinMeetingFragmentView callbacks such as isValidMeetingId, networkError
 * and invalidToken. A normal join opens MeetingSettingDialogFragment with request code 10. That
 * result, or a rejoin built directly in isValidMeetingId, reaches onActivityResult, which checks
 * camera, microphone and wake-lock permissions and then starts ConferenceActivity or the virtual
 * background preview. The conference's returned intent_error_code is kept in intentErrorCode and
 * handled at the next onResume. Shared call state in RemoteCandidatesInfo and Provider storage is
 * reset here before each join.
 */
package com.elnelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentJoinMeetingBinding;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.GuideActivity;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.JoinMeetingPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PermissionResult;
import com.elnelio.android.ui.utils.PermissionUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.views.IJoinMeetingFragmentView;
import com.elnelio.android.utils.Utils;

public class JoinMeetingFragment extends BaseFragmentParcelable implements View.OnClickListener, IJoinMeetingFragmentView {


    /**
     * Bundle and intent key for the ValidateMeetingResponse. onActivityResult reads the same key
     * through the literal "response".
     */
    public static final String KEY_RESPONSE = "response";
    public static final String TAG = JoinMeetingFragment.class.getCanonicalName();
    private FragmentJoinMeetingBinding mBinding;
    private JoinMeetingPresenter mJoinMeetingPresenter;
    private ValidateMeetingResponse validMeetingResponse;
    private PermissionUtil permissionUtil;
    /**
     * Request code used only when ConferenceActivity is launched from the permission-granted
     * callback. onActivityResult launches with its own parameter instead, which is 10.
     */
    private static final int requestCode = 0;
    /**
     * True until a result with data arrives on a request code other than 10, or while the
     * reconnect limit has just been reached. onResume handles intentErrorCode only when this is
     * false. networkError uses it to choose between a toast and dismissing the retry dialog.
     */
    private boolean isFirstTime = true;
    private ProgressDialog dialog;
    /**
     * Runs the delayed reconnect validations. onDestroyView and the conference launch clear its
     * pending callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Counts scheduled reconnect attempts. The limit is 3, and it is set back to 0 only when the
     * limit is hit.
     */
    private int connectionAttempt = 0;
    /**
     * Last error code read from a returned intent. The value 100 means there is nothing to handle,
     * and onResume sets it to 100 after acting on it so the same result is not processed twice.
     */
    private int intentErrorCode = 0;
    /**
     * Guards against launching ConferenceActivity twice from onActivityResult. Opening the
     * settings dialog and each delayed retry clear it.
     */
    private boolean alreadyCalled = false;

    private long startTimeoutInterval;
    private long endTimeoutInterval;
    private boolean isForceDisconnect;

    private Activity mActivity;
    /**
     * Virtual background ID passed to the preview screen for guests and GuideActivity hosts. It
     * starts as the "none" preview ID until onVirtualBgReceived replaces it.
     */
    private String mVirtualBgUrl = PreviewId.PREVIEW_NONE.getIdString();
    private boolean mIsLoggedIn;

    @Override
    public void onAttach(Context context) {
        LogUtil.debugLog(TAG, "Enter onAttach()");
        super.onAttach(context);
        // mActivity is set only for these two host types. For any other host it keeps its value,
        // which is null on first attach, so later uses guard against null.
        if (context instanceof DrawerActivity) {
            mActivity = (DrawerActivity) context;
        } else if (context instanceof GuideActivity) {
            mActivity = (GuideActivity) context;
        }
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(bundle);
        // PermissionUtil gets this fragment so that onRequestPermissionsResult can forward results
        // back to it.
        permissionUtil = new PermissionUtil(getActivity(), this);
        setHasOptionsMenu(true);
        // Resets the shared layout type to gallery, matching the gallery button that onViewCreated
        // selects by default.
        RemoteCandidatesInfo.getInstance().setLayoutType(UIConstants.GALLERY_VIEW);
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_meeting, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + arguments);
        mBinding.edtPinName.setVisibility(View.VISIBLE);
        // The arguments can prefill the meeting ID and PIN. The host value is only logged, and
        // only whether a PIN is present is logged, never the PIN itself.
        if (arguments != null) {
            String host = arguments.getString("host", "");
            String meetingId = arguments.getString("meetingId", "");
            String pin = arguments.getString("pin", "");
            LogUtil.debugLog(TAG, "onViewCreated(), host: " + host + ", meetingId: " + meetingId + ", pin set: " + !pin.isEmpty());
            mBinding.txtMeetingId.setText(meetingId);
            mBinding.edtPinName.setText(pin);
        }

        /* Initialing mIsLoggedIn variable representing whether user is logged in or not. */
        String validToken = Provider.getStorage().getValidToken();
        // A token that is empty or the literal "Bearer null" counts as logged out. This flag also
        // controls the "my meeting" menu item and the post-meeting navigation in onActivityResult.
        mIsLoggedIn = !(TextUtils.isEmpty(validToken) || validToken.equals("Bearer null"));
        LogUtil.debugLog(TAG, "onViewCreated(), mIsLoggedIn: " + mIsLoggedIn);
        if (mIsLoggedIn) {
            String fullName = Provider.getStorage().getFullName();
            LogUtil.debugLog(TAG, "onViewCreated() - LOGGED-IN USER, username: " + fullName);
            if (!TextUtils.isEmpty(fullName)) {
                mBinding.txtDisplayName.setText(fullName);
            }

        }

        // The presenter is created here, so presenter callbacks and the join click depend on
        // onViewCreated having run.
        mJoinMeetingPresenter = new JoinMeetingPresenter(this, mActivity);
        mBinding.btnGalleryView.setSelected(true); // default view setting
        mBinding.btnJoinMeeting.setOnClickListener(this);
        mBinding.btnSpeakerView.setOnClickListener(this);
        mBinding.btnGalleryView.setOnClickListener(this);
        mBinding.imgBack.setOnClickListener(this);
        mBinding.txtTroubleJoining.setOnClickListener(this);
        mBinding.txtMeetingId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the name error while the field is empty and hides it as soon as any text is typed.
        mBinding.txtDisplayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mBinding.txtDisplayName.getText().toString().equals("")) {
                    mBinding.txtDisplayNameError.setVisibility(View.GONE);
                } else {
                    mBinding.txtDisplayNameError.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // LinkMovementMethod makes the link spans from Utils.getSpannableText respond to taps.
        mBinding.footerAppInfo.lbltermOfuse.setClickable(true);
        mBinding.footerAppInfo.lbltermOfuse.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.footerAppInfo.lblprivacyPolicy.setClickable(true);
        mBinding.footerAppInfo.lblprivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.footerAppInfo.lbltermOfuse.setText(
                Utils.getSpannableText(getResources().getString(R.string.login_term_of_uses), NetworkConstants.TERMS_OF_USE));
        mBinding.footerAppInfo.lblprivacyPolicy.setText(
                Utils.getSpannableText(getResources().getString(R.string.login_privacy_policy), NetworkConstants.PRIVACY_POLICY));

        String appVersion = Utils.getAppVersion(getContext());
        if (appVersion != null) {
            mBinding.footerAppInfo.txtAppVersion.setText(String.format("Version %s", appVersion));
        }

        // Tapping the background hides the soft keyboard.
        mBinding.containerLayout.setOnClickListener(v -> UiUtils.dismissSoftKeyboard(mActivity));
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        LogUtil.debugLog(TAG, "getMainContentContainer()");
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        LogUtil.debugLog(TAG, "getInlineProgressBar()");
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        LogUtil.debugLog(TAG, "getFragmentModelClass()");
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {

        return null;
    }

    @Override
    public void isValidMeetingId(ValidateMeetingResponse resp, String joinMode) {

        LogUtil.debugLog(TAG, "Enter isValidMeetingId() [resp]: " + resp);
        // The join mode is stored on the shared singleton before the null check, so it is recorded
        // even when validation returned nothing.
        RemoteCandidatesInfo.getInstance().setJoinMode(joinMode);
        // A null response only re-enables the join button. Any retry progress dialog stays open.
        if (resp == null) {
            enableJoinButton();
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (resp != null) {
            // A non-null URL is treated as a valid meeting. The typed name and ID are copied into
            // the response before it is stored for later steps.
            if (resp.getUrl() != null) {
                resp.setUserName(mBinding.txtDisplayName.getText().toString());
                resp.setMeetingId(mBinding.txtMeetingId.getText().toString());
                validMeetingResponse = resp;
                LogUtil.debugLog(TAG, "isValidMeetingId: validMeetingResponse " + validMeetingResponse + ", clientid: " + validMeetingResponse.getClientId());
                // A rejoin skips the settings dialog. It fills the previous client ID and stored
                // audio, video and speaker states (0 when muted or off, 1 otherwise) and calls
                // onActivityResult directly with request code 10. The intent has no
                // intent_error_code, so the default 100 applies and the permission check and
                // conference launch follow.
                if (joinMode.equals("Rejoin")) {
                    Intent intent = new Intent();
                    validMeetingResponse.setRejoinWith(PreferenceImpl.getInstance().getClientId());
                    validMeetingResponse.setDefault_audio(Provider.getStorage().isAudioMicMute() ? 0 : 1);
                    validMeetingResponse.setDefault_video(Provider.getStorage().wasVideoOff() ? 0 : 1);
                    validMeetingResponse.setDefault_speaker(Provider.getStorage().isSpeakerMute() ? 0 : 1);
                    intent.putExtra(KEY_RESPONSE, validMeetingResponse);
                    onActivityResult(10, 100, intent);
                } else {
                    // A first join saves the new client ID, turns the speaker on by default, and
                    // opens the settings dialog, whose result returns through onActivityResult.
                    PreferenceImpl.getInstance().saveClientId(validMeetingResponse.getClientId());
                    validMeetingResponse.setDefault_speaker(1);
                    /* Fetching the virtual background list only when a user name is saved. */
                    if (PreferenceImpl.getInstance().getUserName() != null && PreferenceImpl.getInstance().getUserName().length() > 0) {
                        mJoinMeetingPresenter.fetchVirtualImagesList();
                    }
                    showMeetingSettingDialog(null);
                }
            } else if (resp.getMessage() != null && !resp.getMessage().equals("")) {
                toastShort(resp.getMessage());
            } else {
                toastLong(SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage());
            }
        } else {
            toastLong(SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage());
        }
        LogUtil.debugLog(TAG, "Exit isValidMeetingId()");
    }

    /**
     * Clears alreadyCalled so the conference can be launched once this dialog's result arrives.
     * The dialog is not cancelable, so the user must choose an option in it.
     */
    private void showMeetingSettingDialog(Bundle bundle) {
        alreadyCalled = false;
        MeetingSettingDialogFragment newFragment = new MeetingSettingDialogFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable(KEY_RESPONSE, validMeetingResponse);
        newFragment.setArguments(bundle);
        // Request code 10 is the value onActivityResult checks to recognise results from this
        // dialog.
        newFragment.setTargetFragment(this, 10);
        newFragment.setCancelable(false);
        newFragment.show(getFragmentManager(), MeetingSettingDialogFragment.TAG);
    }

    @Override
    public void networkError() {
        LogUtil.debugLog(TAG, "Enter networkError()");
        enableJoinButton();
        // Before any conference result has been processed, a failed validation shows the
        // no-internet toast. During reconnect retries it only closes the progress dialog, leaving
        // later retries to run.
        if (isFirstTime) {
            toastShort(getResources().getString(R.string.msg_internet_not_available));

        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        LogUtil.debugLog(TAG, "Exit networkError()");
    }

    @Override
    public void onVirtualBgReceived(String lastUsedBg) {
        LogUtil.debugLog(TAG, "enter onVirtualBgReceived() with lastUsedBg:" + lastUsedBg);

        // Remembered for addVirtualBgFragment, which passes it to the preview when no user ID is
        // stored or the host is GuideActivity.
        mVirtualBgUrl = lastUsedBg;
    }

    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG, "Enter onDetach()");
        super.onDetach();
        // Cleared so callbacks that arrive after detaching see null and skip activity work.
        mActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onDestroyView() {
        LogUtil.debugLog(TAG, "Enter onDestroyView()");
        super.onDestroyView();
        // Drops any pending 15-second retry so it cannot call the presenter or read mBinding after
        // the view is gone. The dialog is dismissed so its window does not outlive the view.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        LogUtil.debugLog(TAG, "Exit onDestroyView()");
    }

    @Override
    public void onDestroy() {
        LogUtil.debugLog(TAG, "Enter onDestroy()");
        super.onDestroy();

        /* Freeing audio call related resource. */
        Provider.getStorage().saveOnlyAudioCall(false);
        LogUtil.debugLog(TAG, "Exit onDestroy()");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogUtil.debugLog(TAG, "Enter onCreateOptionsMenu() [menu, inflater]: " + menu + "," + inflater);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_my_meetings, menu);
        LogUtil.debugLog(TAG, "Exit onCreateOptionsMenu()");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        LogUtil.debugLog(TAG, "Enter onPrepareOptionsMenu() [menu]: " + menu);

        // The "join meeting" item is hidden because this screen already is the join screen. The
        // other two items depend on licence validity and login state.
        MenuItem joinMeeting = menu.findItem(R.id.join_meeting);
        joinMeeting.setVisible(false);

        /* Present case in this fragment, showing 'scheduled meeting' in arrow drawer based on valid license. */
        boolean isValidLicence = Provider.getStorage().isValidLicence();
        LogUtil.debugLog(TAG, "onPrepareOptionsMenu() [isValidLicence] " + isValidLicence);
        MenuItem scheduledMeeting = menu.findItem(R.id.schedule_meeting);
        scheduledMeeting.setVisible(isValidLicence);

        /* Present case in this fragment, showing 'my meeting' in arrow drawer based on user logged-in status. */
        LogUtil.debugLog(TAG, "onPrepareOptionsMenu() [mIsLoggedIn] " + mIsLoggedIn);
        MenuItem myMeetings = menu.findItem(R.id.my_meeting);
        myMeetings.setVisible(mIsLoggedIn);

        super.onPrepareOptionsMenu(menu);
        LogUtil.debugLog(TAG, "Exit onPrepareOptionsMenu()");
    }

    @Override
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + view);
        switch (view.getId()) {
            case R.id.btn_join_meeting:
                // Shared call state from any earlier meeting is cleared first so the new join does
                // not inherit the owner flag, the waiting participant, the manual speaker, the
                // pinned candidate or the virtual background.
                LogUtil.debugLog(TAG, "Enter onClick() btnjoinMeeting clicked");
                /* Reinitialing state variables related to waiting participant approval/denial. */
                Provider.getStorage().setWaitingUserId(null);
                Provider.getStorage().setUserIdOfWaitingParticipant(null);
                /* Disabling mIsOwner flag. */
                KurentoConnectionManager.mIsOwner = false;
                /* Freeing manual speaker data set when pin operation performed. */
                Provider.getStorage().setSpeakerManually(null);
                /* Freeing pinned candidate, if any. */
                RemoteCandidatesInfo.getInstance().setPinnedCandidate(null);

                /* Setting layout type: 2 for gallery, 1 for speaker. */
                int layoutType = UIConstants.GALLERY_VIEW;
                // The layout type is taken from whichever toggle is selected: speaker if its
                // button is selected, otherwise gallery.
                if (mBinding.btnSpeakerView.isSelected()) {
                    layoutType = UIConstants.SPEAKER_VIEW;
                }
                RemoteCandidatesInfo.getInstance().setLayoutType(layoutType);

                RemoteCandidatesInfo.getInstance().clearVirtualBg();
                mBinding.txtMeetingIDError.setVisibility(View.GONE);
                mBinding.txtDisplayNameError.setVisibility(View.GONE);
                mBinding.txtPinError.setVisibility(View.GONE);

                /* Disabling join button to avoid multiple clicks. */
                mBinding.btnJoinMeeting.setEnabled(false);

                // Every error branch below re-enables the button. Only the branches that call
                // validateMeetingId leave it disabled until a presenter callback or onResume
                // enables it again.
                RemoteCandidatesInfo.getInstance().setJoinMode("Join");

                /* Freeing user connection id saved in shared preference. */
                Provider.getStorage().saveUserConnectionId(null);
                /* Freeing audio only call v variable. */
                Provider.getStorage().saveOnlyAudioCall(false);

                // The meeting ID must be 9 or 10 characters, and the bounds are inclusive. For
                // example, 8 characters shows the meeting ID error, and 10 characters moves on to
                // the name check.
                if ((mBinding.txtMeetingId.getText().length() >= 9 && mBinding.txtMeetingId.getText().length() <= 10)) {
                    if (mBinding.txtDisplayName.getText().length() == 0) {
                        mBinding.txtDisplayNameError.setText(R.string.join_meeting_name_enter);
                        mBinding.txtDisplayNameError.setVisibility(View.VISIBLE);
                        enableJoinButton();

                    } else {
                        String meetingId = mBinding.txtMeetingId.getText().toString();
                        String pin = mBinding.edtPinName.getText().toString();
                        LogUtil.debugLog(TAG, "onClick() - btnjoinMeeting, meetingId: " + meetingId + ", pin set: " + !pin.isEmpty());

                   /* Based on start digit of meeting id (meetingId), pin validation done.
                      While joining the meeting if meetingId starts with digit "0" then pin is mandatory  - so that
                      we could make sure that user is accessing the right meeting to join. */
                        if (meetingId.startsWith("0")) {
                            // if pin is "entered" and "invalid", or "not entered", an error message is shown.
                            if (!pin.isEmpty()) {
                                // if the pin is invalid, error message is shown otherwise the meeting id is validated.
                                if (isPinValid(pin)) {
                                    // An ID starting with "0" requires a PIN of 8 to 10
                                    // characters. For example, "0123456789" with "1234567" shows
                                    // the 8–10 digits error, with an empty PIN shows the enter-PIN
                                    // error, and with "12345678" is validated.
                                    mJoinMeetingPresenter.validateMeetingId(meetingId, false, pin);
                                } else {
                                    mBinding.txtPinError.setText(R.string.join_meeting_pin_validation_8_10_digits);
                                    mBinding.txtPinError.setVisibility(View.VISIBLE);
                                    enableJoinButton();
                                }
                            } else {
                                mBinding.txtPinError.setText(R.string.join_meeting_pin_enter);
                                mBinding.txtPinError.setVisibility(View.VISIBLE);
                                enableJoinButton();
                            }
                        } else {
                            // meetingId not starts with digit "0", pin validation done if provided by user.
                            if (pin.isEmpty()) {
                                // For other IDs an empty PIN is passed as null. A non-empty PIN
                                // must still pass the length check; if it fails, only the button
                                // is re-enabled.
                                mJoinMeetingPresenter.validateMeetingId(meetingId, false, null);
                            } else {
                                if (isPinValid(pin)) {
                                    mJoinMeetingPresenter.validateMeetingId(meetingId, false, pin);
                                } else {
                                    enableJoinButton();
                                }
                            }
                        }
                    }
                } else {
                    mBinding.txtMeetingIDError.setText(R.string.join_meeting_with_valid_meeting_id);
                    mBinding.txtMeetingIDError.setVisibility(View.VISIBLE);
                    enableJoinButton();
                }

                break;

            case R.id.btn_gallery_view:
                LogUtil.debugLog(TAG, "Enter onClick() gallery_view_container clicked");
                // The two layout buttons are exclusive. Selecting one clears the other and updates
                // the shared layout type at once.
                mBinding.btnGalleryView.setSelected(true);
                mBinding.btnSpeakerView.setSelected(false);
                RemoteCandidatesInfo.getInstance().setLayoutType(UIConstants.GALLERY_VIEW);
                break;

            case R.id.btn_speaker_view:
                LogUtil.debugLog(TAG, "Enter onClick() speaker_view_container clicked");
                mBinding.btnSpeakerView.setSelected(true);
                mBinding.btnGalleryView.setSelected(false);
                RemoteCandidatesInfo.getInstance().setLayoutType(UIConstants.SPEAKER_VIEW);
                break;

            case R.id.img_back:
                mActivity.onBackPressed();
                break;

            case R.id.txt_trouble_joining:
                LogUtil.debugLog(TAG, "Enter onClick() txtHelpandSupport clicked");
                // Both host activities provide their own help-and-support launch, so the call is
                // made on whichever one is attached.
                if (mActivity != null && mActivity instanceof DrawerActivity) {
                    ((DrawerActivity) mActivity).launchHelpAndSupportScreen();
                } else if (mActivity != null && mActivity instanceof GuideActivity) {
                    ((GuideActivity) mActivity).launchHelpAndSupportScreen();
                }
                break;
        }
        LogUtil.debugLog(TAG, "Exit onClick()");
    }


    /**
     * Method to validate the pin provided by user.
     * @param pin current pin string argument - either empty or pin filled by user.
     * @return returns flag indicating whether provided pin is valid or not.
     */
    private boolean isPinValid(String pin) {
        LogUtil.debugLog(TAG, "Enter isPinValid()");
        boolean isValid = false;
        if (!TextUtils.isEmpty(pin)) {
            int pinLength = pin.length();
            LogUtil.debugLog(TAG, "isPinValid(), pin length: " + pinLength);
            // Valid means 8 to 10 characters, inclusive. For example, "12345678" gives true, while
            // "12345" or an empty or null string gives false.
            if (pinLength >= 8 && pinLength <= 10) {
                isValid = true;
            }
        }
        LogUtil.debugLog(TAG, "Exit isPinValid(), isValid: " + isValid);
        return isValid;
    }

    private void requestPermissionDialog(boolean isConferenceActivity) {
        LogUtil.debugLog(TAG, "Enter requestPermissionDialog()");
        // The flag chooses what happens after the permissions are granted: true starts
        // ConferenceActivity with request code 0, false opens the virtual background preview.
        // Nothing is done if the fragment has been detached by then.
        permissionUtil.askCompactPermissions(ConferenceActivity.permissionsRequired, new PermissionResult() {
            @Override
            public void permissionGranted() {
                LogUtil.debugLog(TAG, "permissionGranted: meeting response: " + validMeetingResponse);
                LogUtil.debugLog(TAG, "Enter permissionGranted()");
                if (mActivity != null) {
                    if (isConferenceActivity) {
                        Intent intent = new Intent(mActivity, ConferenceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("ValidateMeetingResponse", validMeetingResponse);
                        intent.putExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", RemoteCandidatesInfo.getInstance().getLayoutType());
                        startActivityForResult(intent, requestCode);
                    } else {
                        addVirtualBgFragment();
                    }
                }
            }

            @Override
            public void permissionDenied() {
                LogUtil.debugLog(TAG, "permissionDenied()");
                toastLong("Permission denied");
            }

            @Override
            public void permissionForeverDenied() {
                // A permanent denial can only be undone in system settings, so the dialog offers
                // to open them.
                LogUtil.debugLog(TAG, "permissionForeverDenied()");
                showAlertDialog();
            }
        });
        LogUtil.debugLog(TAG, "Exit requestPermissionDialog()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, // The request code passed in requestPermissions
                                           String[] permissions, // The requested permissions. Never null.
                                           int[] grantResults) // The grant results for the corresponding permissions which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
    {
        LogUtil.debugLog(TAG, "onRequestPermissionsResult: requestCode: " + requestCode +
                " permissions: " + permissions + " grantResults: " + grantResults);
        // Forwarding lets PermissionUtil call the PermissionResult callbacks passed in
        // requestPermissionDialog.
        permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showAlertDialog() {
        LogUtil.debugLog(TAG, "Enter showAlertDialog()");

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setMessage("Tap YES  for Setting Screen");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                permissionUtil.openSettingsApp(mActivity.getApplicationContext());
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
        LogUtil.debugLog(TAG, "Exit showAlertDialog()");
    }

    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume(): isFirstTime: " + isFirstTime + ", intentErrorCode: " + intentErrorCode + " , Attempt: " + connectionAttempt);
        super.onResume();
        // The join button is re-enabled on every resume, including a return from the conference or
        // the settings screen.
        enableJoinButton();
        // Results are acted on only after onActivityResult has stored one with data on a request
        // code other than 10, which sets isFirstTime to false.
        if (!isFirstTime) {
            isFirstTime = false;
            if (intentErrorCode != -1) {
                LogUtil.debugLog(TAG, "not zero");
                // Codes below 5 (other than -1) start a reconnect if a meeting ID is still
                // entered. For example, 1 uses the clear-session message and 3 uses the reconnect
                // message.
                if (intentErrorCode < 5) {
                    LogUtil.debugLog(TAG, "less than 5");
                    if (mBinding.txtMeetingId.getText().toString() != null && (mBinding.txtMeetingId.getText().toString().trim().length() > 0)) {
                        String msg = "";
                        if (intentErrorCode == 1) {
                            msg = SocketClosedMessage.CLEAR_SESSION.getErrorMessage();
                        } else if (intentErrorCode == 100) {
                            msg = "";
                        } else {
                            msg = SocketClosedMessage.RECONNECT_WEBRTC_SESSION.getErrorMessage();
                        }
                        reTryOnNetworkError(msg);
                    }
                } else if (intentErrorCode == 5) {
                    LogUtil.debugLog(TAG, "Equal to 5");
                    Provider.getStorage().saveOnlyAudioCall(false);
                    LogUtil.debugLog(TAG, "Reconnect not required");
                } else if (intentErrorCode == 6) {
                    LogUtil.debugLog(TAG, "Equal to 6");
                    PreferenceUtil.saveAudioOnlyCall(mActivity, false);
                    LogUtil.debugLog(TAG, "onResume: reconnect not required bcz meeting ended by owner");
                } else if (intentErrorCode == 7) {
                    LogUtil.debugLog(TAG, "Equal to 7");
                    RemoteCandidatesInfo.getInstance().setForceDisconnect(false);
                    if (mActivity != null) {
                        LogUtil.debugLog(TAG, "Equal to 7 and activity not null");
                        Provider.getStorage().saveOnlyAudioCall(false);
                        showForceDisconnectDialog();
                    }
                } else if (intentErrorCode != 100) {
                    if (intentErrorCode != 8)
                        toastShort(SocketClosedMessage.SOCKET_CLOSED.getErrorMessage());
                    LogUtil.debugLog(TAG, "Reconnect not required");
                }
            } else {
                // For -1 the force-disconnect state comes from the shared singleton flag instead
                // of the code.
                if (RemoteCandidatesInfo.getInstance().isForceDisconnect()) {
                    RemoteCandidatesInfo.getInstance().setForceDisconnect(false);
                    if (mActivity != null) {
                        PreferenceUtil.saveAudioOnlyCall(mActivity, false);
                        showForceDisconnectDialog();
                    }
                }
            }
            // Marks the result as handled so a later resume without a new result does nothing.
            intentErrorCode = 100;
        }
        LogUtil.debugLog(TAG, "Exit onResume()");
    }

    private void showForceDisconnectDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity, R.style.MyPopupDialogTheme);

        // The custom layout's own button dismisses the dialog. It is built on mActivity, so
        // callers check that it is non-null first.
        final View customView = getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);
        alertDialogBuilder.setView(customView);
        TextView textView = customView.findViewById(R.id.basic_dialog_message);
        textView.setText(SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage());
        final AlertDialog alert = alertDialogBuilder.create();
        customView.findViewById(R.id.basic_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debugLog(TAG, "Enter onActivityResult() [requestCode, resultCode, data]: " + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // When data is null, intentErrorCode keeps its value, 100 once onResume has handled
            // the previous result. 100 marks a result that carries no error code.
            intentErrorCode = data.getIntExtra("intent_error_code", 100);
        }
        // Request code 10 with no error code means the settings dialog finished or a rejoin was
        // requested. Any other combination with data is treated as a conference result.
        if (requestCode == 10 && intentErrorCode == 100) {
            enableJoinButton();
            if (data != null) {
                // The dialog may return an updated response, which replaces the stored one.
                validMeetingResponse = data.getParcelableExtra("response");
                // A cancel flag of 1 only re-enables the button and stops. A virtual background
                // flag of 1 opens the preview, after asking for permissions if needed, instead of
                // joining.
                if (data.getIntExtra("responseCancel", 0) == 1) {
                    return;
                }
                if (data.getIntExtra("responseVirtualBackground", 0) == 1) {
                    if (!checkPermission()) {
                        requestPermissionDialog(false);
                    } else {
                        addVirtualBgFragment();
                    }
                    return;
                }
            }

            if (!checkPermission()) {
                // Without all three permissions the request dialog runs, and its grant callback
                // launches the conference with request code 0.
                requestPermissionDialog(true);
            } else {
                // alreadyCalled keeps a repeated result from starting a second conference. Pending
                // retries are removed so a scheduled revalidation cannot run while the meeting
                // starts.
                if (mActivity != null && !alreadyCalled) {
                    alreadyCalled = true;
                    // removing handler callbacks.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    Intent intent = new Intent(mActivity, ConferenceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("ValidateMeetingResponse", validMeetingResponse);
                    intent.putExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", RemoteCandidatesInfo.getInstance().getLayoutType());

                    // requestCode here is the method parameter, which is 10 in this branch, so the
                    // conference result also returns with 10. The alreadyCalled guard stops a
                    // second launch if its error code is 100.
                    startActivityForResult(intent, requestCode);
                }
            }

        } else if (data != null) {
            // Allows the next onResume to act on the stored error code.
            isFirstTime = false;
            LogUtil.debugLog(TAG, "data not null");
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    // For a RESULT_OK intent with extras, the code is read again with 0 as the
                    // default. For example, intent_error_code 3 leads onResume to retry with the
                    // reconnect message.
                    intentErrorCode = data.getIntExtra("intent_error_code", 0);
                    // Code 8 sends a logged-in user in a DrawerActivity to the meetings list.
                    // onResume then skips the socket-closed toast for 8.
                    if (intentErrorCode == 8) {
                        if (mIsLoggedIn) {
                            if (mActivity instanceof DrawerActivity) {
                                ((DrawerActivity) mActivity).replaceFragmentWithBackStackEntry(R.id.container,
                                        new MeetingsDataFragment(), MeetingsDataFragment.TAG, null);
                            } else {
                                LogUtil.debugLog(TAG, "onActivityResult: Non logged in user");
                            }
                        }
                    }
                    LogUtil.debugLog(TAG, "" + intentErrorCode);
                }
                LogUtil.debugLog(TAG, "" + intentErrorCode);
            }

        }
        LogUtil.debugLog(TAG, "Exit onActivityResult()");
    }

    /**
     * Method to add virtual background fragment.
     */
    private void addVirtualBgFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RESPONSE, validMeetingResponse);
        if (mActivity instanceof DrawerActivity) {
            // With a stored user ID in a DrawerActivity, the presenter supplies the last used
            // background. Otherwise the value from onVirtualBgReceived, or the "none" default, is
            // used.
            if (Provider.getStorage().getUserId() != null) {
                bundle.putString(
                        "lastUsedVirtualBackgroundId", mJoinMeetingPresenter.getLastUserVirtualBackground());
            } else {
                bundle.putString(
                        "lastUsedVirtualBackgroundId", mVirtualBgUrl);
            }

            ((DrawerActivity) mActivity).addFragmentWithBackStackEntry(R.id.container,
                    new VirtualBackgroundPreviewFragment(), VirtualBackgroundPreviewFragment.TAG, bundle);

        } else if (mActivity instanceof GuideActivity) {
            bundle.putString("lastUsedVirtualBackgroundId", mVirtualBgUrl);
            ((GuideActivity) mActivity).addFragmentWithBackStackEntry(R.id.container,
                    new VirtualBackgroundPreviewFragment(), VirtualBackgroundPreviewFragment.TAG, bundle);
        }
    }

    private boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.CAMERA);
        int microPhonePermission = ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.RECORD_AUDIO);
        int wakeLockpermission = ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WAKE_LOCK);

        // True only when camera, microphone and wake-lock are all granted. mActivity must be
        // attached, because it is the context used for the checks.
        return cameraPermission == PackageManager.PERMISSION_GRANTED && microPhonePermission == PackageManager.PERMISSION_GRANTED
                && wakeLockpermission == PackageManager.PERMISSION_GRANTED;
    }

    private void reTryOnNetworkError(String message) {
        LogUtil.debugLog("checkNewChange", "Enter reTryOnNetworkError() [message]: " + message);

        // Three attempts are allowed. Calls at counts 0, 1 and 2 each show the progress dialog and
        // schedule a revalidation, and the fourth call gives up, resets the counter and
        // isFirstTime, and shows the unable-to-reconnect toast.
        if (connectionAttempt < 3) {
            createDialog(message);
            connectionAttempt = connectionAttempt + 1;

            // After 15 seconds the meeting is revalidated with true as the second argument and the
            // current PIN text, which may be an empty string. alreadyCalled is cleared so a
            // successful result can launch the conference again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBinding.txtMeetingId.getText().toString() != null && (mBinding.txtMeetingId.getText().toString().trim().length() > 0)) {
                        alreadyCalled = false;
                        mJoinMeetingPresenter.validateMeetingId(mBinding.txtMeetingId.getText().toString(), true, mBinding.edtPinName.getText().toString());
                    }
                }
            }, 15000L);

        } else {
            connectionAttempt = 0;
            isFirstTime = true;
            if (dialog != null) {
                dialog.dismiss();
            }
            toastShort(SocketClosedMessage.UNABLE_TO_RECONNECT.getErrorMessage());
        }
        LogUtil.debugLog(TAG, "Exit reTryOnNetworkError()");
    }

    private void createDialog(String message) {
        LogUtil.debugLog(TAG, "Enter createDialog() [message]: " + message);

        // Any previous progress dialog is dismissed first so that only one is on screen.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogTheme);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown only while the host activity exists and is not finishing. Otherwise
        // it is created but stays hidden.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
        LogUtil.debugLog(TAG, "Exit createDialog()");
    }

    /**
     * Re-enables the join button when the token is invalid.
     */
    @Override
    public void invalidToken() {
        enableJoinButton();
    }

    @Override
    public void toastShort(String message) {
        // Every short toast also re-enables the join button, so paths that end with toastShort
        // need no separate call.
        super.toastShort(message);
        enableJoinButton();
    }

    void enableJoinButton() {
        // The binding check lets presenter callbacks arrive before onCreateView without failing.
        if (mBinding != null && mBinding.btnJoinMeeting != null) {
            mBinding.btnJoinMeeting.setEnabled(true);
        }
    }
}
