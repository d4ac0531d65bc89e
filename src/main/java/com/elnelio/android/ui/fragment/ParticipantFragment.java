/*
 * Shows the meeting's participants and waiting-room users in a bottom-sheet dialog, with host
 * controls for mute-all, video-off-all, lower-all-hands, starting a poll, sharing the invite and
 * dialling a room system. The fragment attaches to a ConferenceActivity and registers itself there
 * as the conference view, inflates and lays out its views in onCreateView, binds the host controls
 * in onViewCreated, then builds the list adapter and subscribes to the app event bus in onStart,
 * disposing that subscription in onStop. Participant, waiting-list and raised-hand state is read
 * from the RemoteCandidatesInfo singleton, and the bus events keep the list and controls in step
 * with it. Clicks on the list, the per-participant menu and the host controls are forwarded to the
 * UIListener supplied through setmUIListener or to the activity. The ConstraintSet layout is
 * rebuilt whenever the orientation changes.
 */
package com.elnelio.android.ui.fragment;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.ConfirmationDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.chat.presenters.ShareMeetingInvitePresenter;
import com.elnelio.android.databinding.FragmentViewParticipantBinding;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.request.DialRoomRequestModel;
import com.elnelio.android.network.models.response.DialRoomResponseModel;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.AllParticipantAdapter;
import com.elnelio.android.ui.adapters.AllParticipantsAdapter;
import com.elnelio.android.ui.dialogs.CoHostConfirmationDialogFragment;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ScreenDimensionUtil;
import com.elnelio.android.ui.views.IConferenceView;
import com.elnelio.android.ui.views.IShareMeetingView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the click listener for the list adapter, the single-participant menu, the share sheet
 * and the waiting-list rows, and as the conference and share views, so the other components call
 * back into this one object.
 */
public class ParticipantFragment extends BottomSheetDialogFragment implements
        AllParticipantAdapter.OnItemClickListener, IConferenceView, View.OnClickListener,
        ShareMeetingInviteBottomSheet.ShareMeetingInviteDialogListener,
        IShareMeetingView, SingleParticipantMenuBottomSheetDialogFragment.ParticipantMenuClickListener,
        OnAddedParticipantClickListener, OnWaitingListTitleClickListener,
        OnWaitingParticipantClickListener {
    /**
     * Canonical class name, used as the log tag.
     */
    public static final String TAG = ParticipantFragment.class.getCanonicalName();
    /**
     * Recreated on every onStart from the current waitingList; bus events and updateDialog push
     * changes into it.
     */
    private AllParticipantsAdapter mAllParticipantAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private ConferenceActivity mConferenceActivity;
    /**
     * Target of every user action this screen forwards; each forwarding call checks it for null
     * except the waiting-list and co-host paths.
     */
    private UIListener mUIListener;
    /**
     * The single event-bus subscription made in subscribeEvents; disposed in onStop and again in
     * onDestroyView.
     */
    private Disposable mDisposable;
    /**
     * mLocalCandidate is RemoteCandidatesInfo's local candidate, read in onCreateView;
     * mLocalUserCandidate is looked up by mLocalUserId in hostSettingViewBind and stays null when
     * no candidate matches, in which case no host-control listeners are bound.
     */
    private Candidate mLocalCandidate, mLocalUserCandidate;
    /**
     * Copied from mLocalUserCandidate once, at bind time; later toggles read the candidate
     * directly instead.
     */
    private boolean isAllAudioMuted;
    private boolean isAllVideoOff;
    /**
     * Created in onCreateView; runs the delayed poll start and has its pending callbacks removed
     * in onDestroyView.
     */
    private Handler mHandler;
    /**
     * Read from storage when the fragment object is constructed, not when the view is created.
     */
    private final String mLocalUserId = Provider.getStorage().getUserConnectionId();
    /**
     * Stays null until RemoteCandidatesInfo has a waiting-participant list; replaced from that
     * list on join-request and removal events.
     */
    private ArrayList<UserData> waitingList = null;
    /**
     * Non-null only after startProgress has run once, which is what lets stopProgress tell whether
     * there is a spinner to stop.
     */
    private Animation mProgressAnim;
    /**
     * The participant whose option menu was last opened; every SingleParticipantMenu callback
     * below acts on it.
     */
    private Candidate mSelectedCandidate;
    private FragmentViewParticipantBinding mBinding;
    private AppCompatActivity mActivity;
    /**
     * Filled by onMeetingDetailSuccess after initView asks for the meeting detail; until then the
     * share actions fall back to preference values.
     */
    private MyMeetingData mMyMeetingData;


    /**
     * Hides the activity header while this sheet is shown; onDetach shows it again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
        mConferenceActivity.headerVisibility(false);

        LogUtil.debugLog(TAG, "Exit onActivityCreated()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mConferenceActivity = (ConferenceActivity) context;
        mConferenceActivity.setConferenceView(this);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        // Undoes onAttach in reverse: header back on, conference view unregistered, activity
        // reference dropped.
        super.onDetach();
        mConferenceActivity.headerVisibility(true);
        mConferenceActivity.setConferenceView(null);
        mConferenceActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_participant, parent, false);
        mHandler = new Handler();
        mActivity.setSupportActionBar(mBinding.toolbar);

        View closeView = mBinding.toolbar.findViewById(R.id.close_view);
        closeView.setOnClickListener(v -> mActivity.onBackPressed());
        mBinding.toolbar.setTitle("");
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.view_participant_title_color));


        // Must be read before initView, which decides the layout and host-only views from this
        // candidate.
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();

        // Both the info object and its list are checked, leaving waitingList null when either is
        // missing.
        if (RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo() != null
                && RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList() != null) {
            waitingList = (ArrayList<UserData>) RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList();
        }

        initView();

        // The spinner starts only when the argument is present and explicitly false; a missing key
        // defaults to true and shows no spinner.
        if (getArguments() != null && !getArguments().getBoolean("is_dial_room_process_end", true)) {
            startProgress();
        }
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(savedInstanceState);
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView so mBinding is set; visibility is decided before the listeners
        // are bound.
        hostSettingOptionShowOrHide();
        hostSettingViewBind();
    }

    /**
     * Binds the host-control buttons to onClick and sets their initial labels from the local
     * user's all-muted and all-video-off flags. Returns early, leaving the buttons unbound, when
     * no candidate matches mLocalUserId.
     */
    private void hostSettingViewBind() {
        LogUtil.debugLog(TAG, "Enter hostSettingViewBind()");
        mLocalUserCandidate = mLocalUserId != null ? RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId) : null;
        if (mLocalUserCandidate == null) {
            LogUtil.debugLog(TAG, "Exit hostSettingViewBind()");
            return;
        }
        mBinding.viewMuteUnmute.setOnClickListener(ParticipantFragment.this);
        mBinding.viewVideoOnOff.setOnClickListener(ParticipantFragment.this);
        mBinding.shareView.setOnClickListener(ParticipantFragment.this);
        mBinding.shareViewTop.setOnClickListener(ParticipantFragment.this);
        mBinding.viewLowerAllHands.setOnClickListener(ParticipantFragment.this);
        mBinding.viewLowerAllHandsTop.setOnClickListener(ParticipantFragment.this);
        mBinding.fDialogOrLlStartPollContainer.setOnClickListener(ParticipantFragment.this);

        setmUIListener(mUIListener);
        isAllAudioMuted = mLocalUserCandidate.ismIsAllAudioMute();
        isAllVideoOff = mLocalUserCandidate.ismIsAllVideoOff();
        checkAudioOn(isAllAudioMuted);
        checkVideoOn(isAllVideoOff);

        Bundle bundle = getArguments();
        LogUtil.debugLog(TAG, "hostSettingViewBind(), arguments: " + bundle);
        // The video toggle is enabled at full opacity only while at least one user has video
        // enabled; a null or empty list dims it to half opacity and disables it. The observer is
        // tied to this fragment's lifecycle.
        RemoteCandidatesInfo.getInstance().getVideoEnabledUserLiveData().observe(this, listInfo -> {
            if (listInfo != null && !listInfo.isEmpty()) {
                mBinding.viewVideoOnOff.setEnabled(true);
                mBinding.viewVideoOnOff.setAlpha(1.0f);
            } else {
                mBinding.viewVideoOnOff.setEnabled(false);
                mBinding.viewVideoOnOff.setAlpha(0.5f);
            }
        });

        // The poll entry is shown only when KEY_ENABLE_POLL is true; with no arguments at all its
        // visibility is left as inflated.
        if (bundle != null) {
            boolean enablePoll = bundle.getBoolean("KEY_ENABLE_POLL", false);
            LogUtil.debugLog(TAG, "hostSettingViewBind(), enablePoll: " + enablePoll);
            if (enablePoll) {
                mBinding.fDialogOrLlStartPollContainer.setVisibility(View.VISIBLE);
            } else {
                mBinding.fDialogOrLlStartPollContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when there is no local candidate. Otherwise lays out for the current
     * orientation and, for an owner or co-host, requests the meeting detail, shows the dial view
     * and starts observing the raised-hand count; everyone else has the dial and lower-all-hands
     * views hidden.
     */
    private void initView() {
        if (mLocalCandidate != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setViewForLandscapeMode();
            } else {
                setViewForPortraitMode();
            }
            if (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost()) {
                // The presenter reports back through onMeetingDetailSuccess, which stores the data
                // used by the share actions.
                new ShareMeetingInvitePresenter(this, mConferenceActivity)
                        .getMeetingDetail(Provider.getStorage().getMeetingId(), null);
                mBinding.dialView.setVisibility(View.VISIBLE);

                RemoteCandidatesInfo.getInstance().getRaisedHandCountLiveData()
                        .observe(this, this::setLowerAllState);
            } else {
                mBinding.dialView.setVisibility(View.GONE);
                mBinding.viewLowerAllHands.setVisibility(View.GONE);
                mBinding.viewLowerAllHandsTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the lower-all-hands control only to an owner or co-host while the count is non-null
     * and non-zero, placing it in the top slot in landscape and the bottom slot in portrait. For
     * example a count of 3 in portrait shows viewLowerAllHands with the label formatted with "3"
     * and hides the top one.
     */
    private void setLowerAllState(Integer raisedHandCount) {
        boolean isLandscapeMode;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscapeMode = true;
        } else {
            isLandscapeMode = false;
        }
        if (raisedHandCount != null && raisedHandCount != 0 && mLocalCandidate != null
                && (mLocalCandidate.isCoHost() || mLocalCandidate.isOwner())) {
            if (isLandscapeMode) {
                mBinding.viewLowerAllHands.setVisibility(View.GONE);
                mBinding.viewLowerAllHandsTop.setVisibility(View.VISIBLE);
                mBinding.tvLowerAllHandTop.setText(getString(R.string.lbl_lower_all_hand, String.valueOf(raisedHandCount)));
            } else {
                mBinding.viewLowerAllHandsTop.setVisibility(View.GONE);
                mBinding.viewLowerAllHands.setVisibility(View.VISIBLE);
                mBinding.tvLowerAllHand.setText(getString(R.string.lbl_lower_all_hand, String.valueOf(raisedHandCount)));
            }
        } else {
            // With no raised hands, portrait uses INVISIBLE so the view still takes its space in
            // the constraint layout, while landscape removes it with GONE.
            mBinding.viewLowerAllHands.setVisibility(isLandscapeMode ? View.GONE : View.INVISIBLE);
            mBinding.viewLowerAllHandsTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debugLog(TAG, "onConfigurationChanged() : " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setViewForLandscapeMode();
        } else {
            setViewForPortraitMode();
        }

        setLowerAllState(RemoteCandidatesInfo.getInstance().getRaisedHandCountLiveData().getValue());
    }

    /**
     * Stacks the host settings above the dial-room view and arranges the host buttons in two rows:
     * mute and video on top, poll below mute and lower-all-hands below video, to the right of
     * poll.
     */
    private void setViewForPortraitMode() {
        LogUtil.debugLog(TAG, "enter setViewForPortraitMode()");
        // A width of 0 in a ConstraintLayout means match constraints, so these buttons stretch
        // between the anchors set below.
        mBinding.viewMuteUnmute.getLayoutParams().width = 0;
        mBinding.viewVideoOnOff.getLayoutParams().width = 0;
        mBinding.fDialogOrLlStartPollContainer.getLayoutParams().width = 0;
        mBinding.viewLowerAllHands.getLayoutParams().width = 0;
        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.bottomContainer);

        set.connect(mBinding.hostSettingView.getId(), BOTTOM,
                mBinding.dialRoomSystemView.getId(), TOP);
        set.connect(mBinding.hostSettingView.getId(), END, PARENT_ID, END);

        set.connect(mBinding.dialRoomSystemView.getId(), START, PARENT_ID, START);
        // Clears the TOP anchor that landscape mode adds, so switching back does not keep the
        // dial-room view pinned to the top.
        set.clear(mBinding.dialRoomSystemView.getId(), TOP);

        set.applyTo(mBinding.bottomContainer);

        ConstraintSet set1 = new ConstraintSet();
        set1.clone(mBinding.hostSettingView);
        set1.connect(mBinding.fDialogOrLlStartPollContainer.getId(), START,
                PARENT_ID, START);
        set1.connect(mBinding.fDialogOrLlStartPollContainer.getId(), TOP,
                mBinding.viewMuteUnmute.getId(), BOTTOM, getResources().getDimensionPixelSize(R.dimen.host_setting_margin_bottom));
        set1.connect(mBinding.viewVideoOnOff.getId(), END, PARENT_ID, END);

        set1.connect(mBinding.viewLowerAllHands.getId(), START, mBinding.fDialogOrLlStartPollContainer.getId(), END);
        set1.connect(mBinding.viewLowerAllHands.getId(), TOP, mBinding.viewVideoOnOff.getId(), BOTTOM, getResources().getDimensionPixelSize(R.dimen.host_setting_margin_bottom));

        set1.applyTo(mBinding.hostSettingView);

        mBinding.shareView.setVisibility(View.VISIBLE);
        mBinding.shareViewTop.setVisibility(View.GONE);
        // For an owner or co-host the dial button gets a flat grey background, no margins and zero
        // weight, undoing the rounded, margined look landscape mode gives it.
        if (mLocalCandidate != null) {
            if (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost()) {
                mBinding.dialView.setBackground(null);
                mBinding.dialView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                ((LinearLayout.LayoutParams) mBinding.dialView.getLayoutParams()).setMargins(0,
                        0, 0, 0);
                mBinding.dialView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                ((LinearLayout.LayoutParams) mBinding.dialView.getLayoutParams()).weight = 0;
                mBinding.dialRoomSystemView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        mBinding.dialRoomSystemView.setVisibility(View.VISIBLE);

        LogUtil.debugLog(TAG, "exit setViewForPortraitMode()");
    }

    /**
     * Puts the host settings at the bottom-start with the dial-room view beside it, and lines all
     * host buttons up in one top-aligned row: video, then poll, then lower-all-hands.
     */
    private void setViewForLandscapeMode() {
        LogUtil.debugLog(TAG, "enter setViewForLandscapeMode()");
        mBinding.viewMuteUnmute.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mBinding.viewVideoOnOff.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mBinding.fDialogOrLlStartPollContainer.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mBinding.viewLowerAllHands.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.bottomContainer);
        set.connect(mBinding.hostSettingView.getId(), BOTTOM,
                PARENT_ID, BOTTOM);
        // Clears the END anchor that portrait mode sets, otherwise the host settings would still
        // be pulled to the parent's end.
        set.clear(mBinding.hostSettingView.getId(), END);

        set.connect(mBinding.dialRoomSystemView.getId(), START,
                mBinding.hostSettingView.getId(), END);
        set.connect(mBinding.dialRoomSystemView.getId(), TOP,
                PARENT_ID, TOP);

        set.applyTo(mBinding.bottomContainer);

        ConstraintSet set1 = new ConstraintSet();
        set1.clone(mBinding.hostSettingView);
        set1.connect(mBinding.fDialogOrLlStartPollContainer.getId(), START, mBinding.viewVideoOnOff.getId(), END);
        set1.connect(mBinding.fDialogOrLlStartPollContainer.getId(), TOP, PARENT_ID, TOP, 0);
        set1.connect(mBinding.viewLowerAllHands.getId(), START, mBinding.fDialogOrLlStartPollContainer.getId(), END);
        set1.connect(mBinding.viewLowerAllHands.getId(), TOP, PARENT_ID, TOP, 0);
        set1.connect(mBinding.viewVideoOnOff.getId(), END, mBinding.fDialogOrLlStartPollContainer.getId(), START);

        set1.applyTo(mBinding.hostSettingView);

        mBinding.shareView.setVisibility(View.GONE);
        mBinding.shareViewTop.setVisibility(View.VISIBLE);
        // The dial-room view is hidden for anyone who is neither owner nor co-host; for hosts it
        // is centred vertically when others are present and fully centred when alone.
        if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
            int noOfRemoteCandidates = RemoteCandidatesInfo.getInstance()
                    .getRemoteParticipantCount();
            mBinding.dialView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.host_setting_button_shape));
            ((LinearLayout.LayoutParams) mBinding.dialView.getLayoutParams()).setMargins(0,
                    12, 0, 12);
            mBinding.dialView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) mBinding.dialView.getLayoutParams()).weight = 0;
            if (noOfRemoteCandidates > 0) {
                mBinding.dialRoomSystemView.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                mBinding.dialRoomSystemView.setGravity(Gravity.CENTER);
            }
        } else {
            mBinding.dialRoomSystemView.setVisibility(View.GONE);
        }
        LogUtil.debugLog(TAG, "exit setViewForLandscapeMode()");
    }

    @Override
    public void onStart() {
        // Sizes the dialog, builds the adapter and subscribes to the bus on every start, so a
        // stop/start cycle gets a fresh adapter and subscription.
        LogUtil.debugLog(TAG, "Enter onStart() with waitingList: " + waitingList);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int dialogWidth;
            // Integer arithmetic: a 1080 px wide screen gives 1080 * 95 / 100 = 1026 px, with
            // height wrapping the content.
            dialogWidth = ScreenDimensionUtil.getDeviceScreenWidth(getActivity()) * 95 / 100;
            int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
        // The adapter is built from the waitingList captured in onCreateView or updated by earlier
        // events.
        mAllParticipantAdapter = new AllParticipantsAdapter(getActivity(), waitingList, this, this, this);
        mBinding.participantList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.participantList.setAdapter(mAllParticipantAdapter);
        setParticipantsCount();
        clickListeners();
        subscribeEvents();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    /**
     * Sets the toolbar title from a fixed string resource.
     */
    private void setParticipantsCount() {
        LogUtil.debugLog(TAG, "Enter setParticipantsCount()");
        RemoteCandidatesInfo.getInstance().getRemoteParticipantCount();
        TextView title = mBinding.toolbar.findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.participant_fragment_title));

        LogUtil.debugLog(TAG, "Exit setParticipantsCount()");
    }

    private void clickListeners() {
        LogUtil.debugLog(TAG, "Enter clickListeners()");
        // Opens the activity's add-room-system dialog with no preset values; startProgress
        // disables this view while a dial is in progress.
        mBinding.dialView.setOnClickListener(view ->
                mConferenceActivity.showAddRoomSystemDialog(null, null));
        LogUtil.debugLog(TAG, "Exit clickListeners()");
    }

    @Override
    public void onItemMuteClicked(View view, Candidate candidate, boolean isMute) {
        LogUtil.debugLog(TAG, "Enter onItemMuteClicked() [view, candidate, isMute]: " +
                view + "," + candidate + "," + isMute);
        if (mUIListener != null) mUIListener.onMuteUser(candidate, isMute);
        LogUtil.debugLog(TAG, "Exit onItemMuteClicked()");
    }

    @Override
    public void onItemVideoClicked(View view, Candidate candidate, boolean isVideoOff) {
        LogUtil.debugLog(TAG, "Enter onItemVideoClicked() [view, candidate, isVideoOff]: " +
                view + "," + candidate + "," + isVideoOff);
        if (mUIListener != null) mUIListener.onPauseVideo(candidate, isVideoOff);
        LogUtil.debugLog(TAG, "Exit onItemVideoClicked()");
    }

    @Override
    public void onItemOptionMenuClicked(Candidate candidate) {
        LogUtil.debugLog(TAG, "Enter onItemOptionMenuClicked() with candidate: " + candidate);
        mSelectedCandidate = candidate;
        SingleParticipantMenuBottomSheetDialogFragment bottomSheetDialogFragment = new SingleParticipantMenuBottomSheetDialogFragment();
        bottomSheetDialogFragment.setParticipantMenuClickListener(this);
        bottomSheetDialogFragment.setSelectedCandidate(candidate);
        bottomSheetDialogFragment.setMLocalCandidate(mLocalCandidate);
        bottomSheetDialogFragment.show(getFragmentManager(),
                SingleParticipantMenuBottomSheetDialogFragment.Companion.getTAG());
        LogUtil.debugLog(TAG, "Exit onItemOptionMenuClicked()");
    }

    @Override
    public void onItemDisconnectClicked(Candidate candidate) {
        LogUtil.debugLog(TAG, "Enter onItemDisconnectClicked() [view, candidate]: , " + candidate);
        if (mUIListener != null) mUIListener.disconnectUser(candidate);
        LogUtil.debugLog(TAG, "Exit onItemVideoClicked()");
    }


    @Override
    public void onItemDisconnectSelfClicked(Candidate candidate) {
        LogUtil.debugLog(TAG, "onClick() - btn_cut_call, JoinMeetingFragment replacing");
        EndMeetingDialogFragment endMeetingDialogFragment = new EndMeetingDialogFragment();
        Bundle bundle = new Bundle();
        if (KurentoConnectionManager.mIsOwner) {
            bundle.putInt("Meeting Host", 1);
            endMeetingDialogFragment.setArguments(bundle);
            endMeetingDialogFragment.setOnMeetingClickListener(new EndMeetingDialogFragment.OnMeetingClickListener() {
                @Override
                public void OnLeaveMeeting() {
                    boolean isuserSharingWhiteBoard = Provider.getStorage()
                            .isUserSharingWhiteBoard();
                    LogUtil.debugLog(TAG, "onClick() - btn_cut_call - Owner - OnLeaveMeeting, isUserSharingWhiteBoard: " +
                            isuserSharingWhiteBoard + ", mUIListener: " + mUIListener);
                    if (mUIListener != null) {
                        mUIListener.leaveMeeting();
                        // Leaving resets the audio-only flag through the storage provider, only
                        // when a UIListener is present.
                        Provider.getStorage().saveOnlyAudioCall(false);
                    }
                }

                @Override
                public void OnEndMeeting() {
                    boolean isuserSharingWhiteBoard = Provider.getStorage()
                            .isUserSharingWhiteBoard();
                    LogUtil.debugLog(TAG, "onClick() - btn_cut_call - Owner - OnEndMeeting, isUserSharingWhiteBoard: " +
                            isuserSharingWhiteBoard + ", mUIListener: " + mUIListener);
                    if (mUIListener != null) {
                        mUIListener.endMeeting();
                        // Ending resets the audio-only flag through PreferenceUtil using the
                        // activity as context.
                        PreferenceUtil.saveAudioOnlyCall(mConferenceActivity, false);
                    }
                }
            });
        } else {
            bundle.putInt("Meeting Host", 0);
            endMeetingDialogFragment.setArguments(bundle);
            endMeetingDialogFragment.setOnMeetingClickListener(new EndMeetingDialogFragment.OnMeetingClickListener() {
                @Override
                public void OnLeaveMeeting() {
                    boolean isuserSharingWhiteBoard = Provider.getStorage()
                            .isUserSharingWhiteBoard();
                    LogUtil.debugLog(TAG, "onClick() - btn_cut_call - OnLeaveMeeting, isUserSharingWhiteBoard: " +
                            isuserSharingWhiteBoard + ", mUIListener: " + mUIListener);
                    if (mUIListener != null) {
                        mUIListener.leaveMeeting();
                        Provider.getStorage().saveOnlyAudioCall(false);
                    }
                }

                @Override
                public void OnEndMeeting() {
                }
            });
        }
        // Showing is skipped when the fragment is detached or the activity is finishing, so the
        // dialog is never added to a dying fragment manager.
        if (mConferenceActivity != null && !mConferenceActivity.isFinishing()) {
            endMeetingDialogFragment.show(mConferenceActivity.getSupportFragmentManager(),
                    EndMeetingDialogFragment.TAG);
        }

    }

    @Override
    public void onChatClicked(Candidate candidate) {
        LogUtil.debugLog(TAG, "onChatClicked(): " + candidate);
        mConferenceActivity.onChat(candidate);
    }

    @Override
    public void onRemoteCandidateHandDownClicked(String userId) {
        if (mUIListener != null) mUIListener.onRemoteCandidateHandDown(userId);
    }

    /**
     * Refreshes the title and has the adapter re-read its participant list; relies on the adapter
     * built in onStart.
     */
    protected void updateDialog() {
        LogUtil.debugLog(TAG, "Enter updateDialog()");
        setParticipantsCount();
        mAllParticipantAdapter.updateParticipantList();
        LogUtil.debugLog(TAG, "Exit updateDialog()");
    }

    @Override
    public void onStop() {
        // Pairs with subscribeEvents in onStart so no bus events reach the fragment while it is
        // stopped.
        super.onStop();
        unSubscribeEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed poll start so it cannot run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Subscribes to the app bus and routes each KurentoForegroundService event type to the
     * matching refresh; types not listed in the switch are ignored. Must be balanced by
     * unSubscribeEvents, which onStop calls.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData data) throws Exception {
                LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                switch (data.getDataType()) {
                    case AUDIO_ONLY_STATE_CHANGED:
                        Candidate candidate = (Candidate) data.getData();
                        // Only a non-null candidate triggers the audio-only refresh; the candidate
                        // itself is not passed on.
                        if (candidate != null) mAllParticipantAdapter.changeAudioOnly();
                        break;
                    case REMOTE_CANDIDATE_LEFT:
                        // A participant leaving or joining changes both the list and the remote
                        // count that decides whether host settings are shown.
                        updateDialog();
                        hostSettingOptionShowOrHide();
                        break;
                    case REMOTE_NEW_CANDIDATE_ADDED:
                        updateDialog();
                        hostSettingOptionShowOrHide();
                        break;
                    case AUDIO_STATE_CHANGED:
                        candidate = (Candidate) data.getData();
                        updateCandidate(candidate);
                        break;
                    case VIDEO_STATE_CHANGED:
                        candidate = (Candidate) data.getData();
                        updateCandidate(candidate);
                        break;
                    case MUTE_UNMUTE_ALL:
                        // The all-mute and all-video labels are redrawn from mLocalUserCandidate,
                        // so they stay unchanged when no local candidate was found at bind time.
                        if (mLocalUserCandidate != null)
                            checkAudioOn(mLocalUserCandidate.ismIsAllAudioMute());
                        break;
                    case PAUSE_UNPAUSE_ALL:
                        if (mLocalUserCandidate != null)
                            checkVideoOn(mLocalUserCandidate.ismIsAllVideoOff());
                        break;
                    case RECORDING_NOTIFY:
                    case RECORDING_STATE_CHANGE:
                    case LOCAL_RECORDING_ACCESS:
                        if (mAllParticipantAdapter != null)
                            mAllParticipantAdapter.notifyDataSetChanged();
                        break;
                    case NOTIFY_CANDIDATES:
                        LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                        List<Candidate> candidates = (List<Candidate>) data.getData();
                        if (mAllParticipantAdapter != null) {
                            mAllParticipantAdapter.notifyList(candidates);
                        }
                        break;
                    case NOTIFY_POPUP_FOR_JOIN_REQUEST:
                        // Join requests refresh the waiting list only for the owner; removals
                        // below refresh it for everyone.
                        if (KurentoConnectionManager.mIsOwner) {
                            waitingList = (ArrayList<UserData>) RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList();
                            mAllParticipantAdapter.updateWaitingList(waitingList);
                        }
                        break;
                    case REMOVE_USER_FROM_WAITING_LIST:
                        waitingList = (ArrayList<UserData>) RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList();
                        mAllParticipantAdapter.updateWaitingList(waitingList);
                        break;
                    case RECEIVE_RAISE_HAND:
                    case NOTIFY_OTHER_FOR_HAND_RAISE_EVENT:
                        if (null != mAllParticipantAdapter)
                            mAllParticipantAdapter.notifyDataSetChanged();
                        break;
                    // A co-host change can grant or remove host rights, so visibility, the
                    // host-only views and the list are all recomputed.
                    case NOTIFY_CO_HOST_EVENT: {
                        hostSettingOptionShowOrHide();
                        initView();
                        if (mAllParticipantAdapter != null) {
                            updateDialog();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Updates the single row when a candidate is given and falls back to a full refresh when the
     * event carried none.
     */
    void updateCandidate(Candidate candidate) {
        if (candidate != null) {
            mAllParticipantAdapter.updateCandidate(candidate);
        } else {
            mAllParticipantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called by the owner of this fragment; until it is, the forwarding actions that check
     * for null do nothing.
     */
    public void setmUIListener(UIListener UIListener) {
        mUIListener = UIListener;
    }

    @Override
    public void startSpinner() {
        startProgress();
    }

    @Override
    public void stopSpinnerOnParticipant() {
        stopProgress();
    }

    /**
     * Disables the dial button and spins the progress image; the animation is kept so stopProgress
     * can cancel it.
     */
    private void startProgress() {
        LogUtil.debugLog(TAG, "Enter startProgress()");
        mProgressAnim = AnimationUtils.loadAnimation(mConferenceActivity, R.anim.progress_bar_anim);
        mBinding.dialView.setEnabled(false);
        mBinding.ivProgress.setVisibility(View.VISIBLE);
        mBinding.ivProgress.startAnimation(mProgressAnim);
        LogUtil.debugLog(TAG, "Exit startProgress()");
    }

    /**
     * Re-enables the dial button and hides the spinner only if startProgress ran at least once;
     * otherwise does nothing.
     */
    private void stopProgress() {
        LogUtil.debugLog(TAG, "Enter stopProgress()");
        if (mProgressAnim != null) {
            mBinding.dialView.setEnabled(true);
            mBinding.ivProgress.setVisibility(View.GONE);
            mProgressAnim.cancel();
        }
        LogUtil.debugLog(TAG, "Exit stopProgress()");
    }

    //showHostSettingsOption if remoteCandidateCount is greater than 0
    private void hostSettingOptionShowOrHide() {
        // Acts only when the arguments carry an "rsp" validation response. A non-owner (is_owner
        // 0) who is not a co-host never sees host settings; for others they show only while at
        // least one remote participant is present, e.g. 0 remotes hides them and centres the
        // dial-room view.
        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        if (getArguments() != null && getArguments().getParcelable("rsp") != null) {
            if ((((ValidateMeetingResponse) getArguments().getParcelable("rsp"))
                    .getIs_owner() == 0) && !remoteCandidatesInfo.getLocalCandidate().isCoHost()) {

                mBinding.hostSettingView.setVisibility(View.GONE);
            } else {
                int noOfRemoteCandidates = remoteCandidatesInfo.getRemoteParticipantCount();

                LogUtil.debugLog(TAG, "populateViewParticipantsAndHostSettingsData(), noOfRemoteCandidates: {$noOfRemoteCandidates}");

                if (noOfRemoteCandidates > 0) {
                    mBinding.hostSettingView.setVisibility(View.VISIBLE);
                    mBinding.dialRoomSystemView.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mBinding.dialRoomSystemView.setGravity(Gravity.CENTER);
                    mBinding.hostSettingView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A flag of true means everyone's video is off, so the button offers "video on all" and is
     * shown activated.
     */
    void checkVideoOn(boolean flag) {
        LogUtil.debugLog(TAG, "Enter checkVideoOn()");
        if (flag) {
            mBinding.tvVideoOnoffAll.setText(getString(R.string.owner_video_on_all));
            mBinding.ibtnVideoOnoffAll.setActivated(true);
        } else {
            mBinding.tvVideoOnoffAll.setText(getString(R.string.owner_video_off_all));
            mBinding.ibtnVideoOnoffAll.setActivated(false);
        }
        LogUtil.debugLog(TAG, "Exit checkVideoOn()");
    }

    /**
     * A true flag means everyone is muted, so the label offers "unmute all" and the button is
     * shown activated; false offers "mute all".
     */
    void checkAudioOn(boolean flag) {
        LogUtil.debugLog(TAG, "Enter checkAudioOn()");
        if (flag) {
            mBinding.tvMuteUnmuteAll.setText(getString(R.string.owner_unmute_all));
            mBinding.ibtnMuteUnumteAll.setActivated(true);
        } else {
            mBinding.tvMuteUnmuteAll.setText(getString(R.string.owner_mute_all));
            mBinding.ibtnMuteUnumteAll.setActivated(false);
        }
        LogUtil.debugLog(TAG, "Exit checkAudioOn()");
    }

    /**
     * Passes the negated flag to the UIListener together with the local user candidate.
     */
    void sendMuteAllRequest(boolean flag) {
        LogUtil.debugLog(TAG, "Enter sendMuteAllRequest()");
        if (mUIListener != null) mUIListener.onMuteAllUsers(mLocalUserCandidate, !flag);
        LogUtil.debugLog(TAG, "Exit sendMuteAllRequest()");
    }

    /**
     * Passes the negated flag to the UIListener together with the local user candidate.
     */
    void sendVideoShowRequest(boolean flag) {
        LogUtil.debugLog(TAG, "Enter sendVideoShowRequest()");
        if (mUIListener != null) mUIListener.onPauseVideoAllUsers(mLocalUserCandidate, !flag);
        LogUtil.debugLog(TAG, "Exit sendVideoShowRequest()");
    }

    @Override
    public void onClick(View v) {
        // Dispatches the host-control clicks bound in hostSettingViewBind; the top and bottom
        // share and lower-hands views share a handler so both orientations behave the same.
        switch (v.getId()) {
            case R.id.share_view:
            case R.id.share_view_top:
                shareMeetingInvite();
                break;
            case R.id.view_mute_unmute:
                // Both calls negate the candidate's current all-muted flag. For example with the
                // flag false, the label switches to "unmute all" and sendMuteAllRequest receives
                // true, so the UIListener is called with false.
                checkAudioOn(!mLocalUserCandidate.ismIsAllAudioMute());
                sendMuteAllRequest(!mLocalUserCandidate.ismIsAllAudioMute());
                break;
            case R.id.view_video_on_off:
                // Same double negation as for audio: with all-video-off false the label becomes
                // "video on all" and the UIListener is called with false.
                checkVideoOn(!mLocalUserCandidate.ismIsAllVideoOff());
                sendVideoShowRequest(!mLocalUserCandidate.ismIsAllVideoOff());
                break;
            case R.id.view_lower_all_hands:
            case R.id.view_lower_all_hands_top:
                lowerAllRaisedHands();
                break;
            case R.id.f_dialog_or_ll_start_poll_container:
                // The poll screen opens 200 ms after the tap through mHandler, whose pending
                // callbacks onDestroyView removes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPollScreen();
                    }
                }, 200);

                break;
        }
    }

    /**
     * Clears the local user's active poll before the activity shows the poll screen, then
     * dismisses this sheet.
     */
    private void startPollScreen() {
        mLocalUserCandidate.setmActivePollInfo(null);
        mConferenceActivity.showPollFragment();
        dismiss();

    }

    /**
     * Shows the echo-mode message as a long toast and enlarges its text to 15 sp when the toast
     * exposes a view; if getView returns null the text size is left as is.
     */
    private void showEcoModeText() {
        Toast toast = Toast.makeText(mConferenceActivity, mConferenceActivity.getResources().getString(R.string.echo_mode_on), Toast.LENGTH_LONG);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(15);
        }
        toast.show();
    }


    /**
     * Opens the share sheet as a child fragment, with this fragment receiving its message, email
     * and clipboard choices.
     */
    private void shareMeetingInvite() {
        LogUtil.debugLog(TAG, "Enter shareMeetingInvite()");
        ShareMeetingInviteBottomSheet share = new ShareMeetingInviteBottomSheet();
        share.setCancelable(true);
        share.setShareDialogListener(this);
        share.show(getChildFragmentManager(), ShareMeetingInviteBottomSheet.Companion.getTAG());
        LogUtil.debugLog(TAG, "Exit shareMeetingInvite()");
    }

    private void lowerAllRaisedHands() {
        LogUtil.debugLog(TAG, "Enter lowerAllRaisedHands()");
        // Forwards to the UIListener only; the button's visibility is driven by the raised-hand
        // count observer.
        if (mUIListener != null) mUIListener.onLowerAllHandsClicked();
        LogUtil.debugLog(TAG, "Exit lowerAllRaisedHands()");
    }

    @Override
    public void onSendMessage() {
        LogUtil.debugLog(TAG, "Enter onSendMessage()");
        if (mMyMeetingData != null) {
            startActivity(Utils.getSendMessageContent(mActivity,
                    mMyMeetingData.getStart_date(), mMyMeetingData.getStart_time(),
                    mMyMeetingData.getMeeting_refid(), mMyMeetingData.getPin()));
        } else {
            startActivity(Utils.getSendMessageContent(mActivity,
                    null, null, PreferenceImpl.getInstance().getMeetingId(),
                    PreferenceImpl.getInstance().getPin()));
        }
        LogUtil.debugLog(TAG, "Exit onSendMessage()");
    }

    @Override
    public void onSendEmail() {
        LogUtil.debugLog(TAG, "Enter onSendEmail()");
        if (mMyMeetingData != null) {
            startActivity(Utils.getSendEmailContent(mActivity,
                    mMyMeetingData.getEmail_id(), mMyMeetingData.getStart_date(),
                    mMyMeetingData.getStart_time(), mMyMeetingData.getMeeting_refid(),
                    mMyMeetingData.getTitle(), mMyMeetingData.getPin()));
        } else {
            startActivity(Utils.getSendEmailContent(mActivity,
                    PreferenceImpl.getInstance().getMeetingHostEmail(),
                    null, null, PreferenceImpl.getInstance().getMeetingId(),
                    PreferenceImpl.getInstance().getMeetingTopic(), PreferenceImpl.getInstance()
                            .getPin()));
        }
        LogUtil.debugLog(TAG, "Exit onSendEmail()");
    }

    @Override
    public void onCopyToClipboard() {
        LogUtil.debugLog(TAG, "Enter onCopyToClipboard()");
        if (mMyMeetingData != null) {
            Utils.copyMeetingInvitation(mActivity, mMyMeetingData.getStart_date(),
                    mMyMeetingData.getStart_time(), mMyMeetingData.getMeeting_refid(),
                    mMyMeetingData.getTitle(), mMyMeetingData.getPin());
        } else {
            Utils.copyMeetingInvitation(mActivity, null, null,
                    PreferenceImpl.getInstance().getMeetingId(),
                    PreferenceImpl.getInstance().getMeetingTopic(), PreferenceImpl.getInstance
                            ().getPin());
        }
        LogUtil.debugLog(TAG, "Exit onCopyToClipboard()");
    }

    /**
     * This and the following interface callbacks up to onSuccess do not act on anything, except
     * onMeetingDetailSuccess: void ones have empty bodies and the rest return false or null
     * whatever the input.
     */
    @Override
    public void startSpinner(boolean flag) {

    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(int resourceId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int requestCode, String tag, boolean isCancelable) {
        return false;
    }

    @Override
    public void stopSpinner() {

    }

    @Override
    public void onError(ErrorModel errorModel) {

    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return null;
    }

    @Override
    public void toastLong(int resourceId) {

    }

    @Override
    public void toastShort(int resourceId) {

    }

    @Override
    public void toastLong(String message) {

    }

    @Override
    public void toastShort(String message) {

    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String tag) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String tag, Parcelable object) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int requestCode, String tag, String message) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String tag, String message) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean fullScreen, AppCompatDialogFragment dialogFragment, boolean addToBackStack) {
        return null;
    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public void showServerErrorDialog(int[] codes, String requestCode, boolean removeToken) {

    }

    @Override
    public void showServerErrorDialog(int[] codes, String requestCode, boolean finishActivity, boolean removeToken, String serverError) {

    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

    }

    @Override
    public String getStringFromResId(int resId) {
        return null;
    }

    /**
     * Stores the detail so the three share actions can include date, time, title and pin.
     */
    @Override
    public void onMeetingDetailSuccess(MyMeetingData meetingData, String message) {
        mMyMeetingData = meetingData;
    }

    @Override
    public void onMeetingDetailError(String message) {

    }

    @Override
    public void invalidToken() {

    }

    @Override
    public void onDialRoomSuccess(DialRoomResponseModel response) {

    }

    @Override
    public void onDialRoomError(String error, DialRoomRequestModel requestModel) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onAllowAllClicked() {
        LogUtil.debugLog(TAG, "onAllowAllClicked()");
        ArrayList<String> userIdList = new ArrayList<>();

        for (int i = 0; i < waitingList.size(); i++) {
            userIdList.add(waitingList.get(i).getUserId());
        }

        mUIListener.requestJoinMeetingAllow(userIdList);
    }

    @Override
    public void onDenyAllClicked() {
        LogUtil.debugLog(TAG, "onDenyAllClicked()");

        ArrayList<String> userIdList = new ArrayList<>();

        for (int i = 0; i < waitingList.size(); i++) {
            userIdList.add(waitingList.get(i).getUserId());
        }

        mUIListener.requestJoinMeetingDeny(userIdList);

    }

    @Override
    public void onButtonAllowClicked(String userId) {

        LogUtil.debugLog(TAG, "onButtonAllowClicked() with userId:" + userId);

        ArrayList<String> userIdList = new ArrayList<>();

        userIdList.add(userId);

        mUIListener.requestJoinMeetingAllow(userIdList);

    }

    @Override
    public void onButtonDenyClicked(String userId) {

        LogUtil.debugLog(TAG, "onButtonDenyClicked() with userId:" + userId);

        ArrayList<String> userIdList = new ArrayList<>();

        userIdList.add(userId);

        mUIListener.requestJoinMeetingDeny(userIdList);

    }

    @Override
    public void onChatClicked() {
        LogUtil.debugLog(TAG, "onChatClicked()");
        mConferenceActivity.onChat(mSelectedCandidate);
    }

    @Override
    public void onPinParticipant() {
        LogUtil.debugLog(TAG, "onPinParticipant()");
        if (mUIListener != null) mUIListener.onPinParticipant(mSelectedCandidate);
        mActivity.onBackPressed();
    }

    @Override
    public void onLocalPermissionChanged(boolean permissionChange) {
        LogUtil.debugLog(TAG, "onRecordStateChanged()");
        if (mUIListener != null) {
            mUIListener.allowLocalRecording(permissionChange, mSelectedCandidate.getmName(), mSelectedCandidate.getmUserId());
        }
    }

    @Override
    public void onDisconnectClicked() {
        LogUtil.debugLog(TAG, "onDisconnectClicked()");
        if (mSelectedCandidate == mLocalCandidate) {
            onItemDisconnectSelfClicked(mSelectedCandidate);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity, R.style.MyPopupDialogTheme);
            View layoutView = LayoutInflater.from(mActivity).inflate(R.layout.alert_dialog_layout, null);

            dialogBuilder.setView(layoutView);
            ((TextView) layoutView.findViewById(R.id.basic_dialog_message)).setText("Are you sure " +
                    "you want to disconnect this participant?");

            AlertDialog alert = dialogBuilder.create();

            // The confirm button disconnects the participant selected when the menu opened, then
            // closes the dialog.
            layoutView.findViewById(R.id.basic_dialog_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemDisconnectClicked(mSelectedCandidate);
                    alert.dismiss();
                }
            });

            // The close icon is made visible and only dismisses the dialog without disconnecting.
            layoutView.findViewById(com.elnelio.android.R.id.imgClose).setVisibility(View.VISIBLE);
            layoutView.findViewById(com.elnelio.android.R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            alert.show();
        }

    }

    @Override
    public void onMakeCoHost() {
        LogUtil.debugLog(TAG, "onMakeCoHost()");
        CoHostConfirmationDialogFragment.newInstance(mSelectedCandidate.getmName(), mSelectedCandidate
                .isCoHost(), listener)
                .show(getChildFragmentManager(), CoHostConfirmationDialogFragment.TAG);
    }

    /**
     * On confirmation, asks for the selected participant's co-host right to be flipped from its
     * state at that moment, e.g. a co-host is sent false.
     */
    CoHostConfirmationDialogFragment.CoHostConfirmationDialogListener listener = () -> {
        LogUtil.debugLog(TAG, "onOkClicked()");
        if (mUIListener != null) {
            mUIListener.changeCoHostRight(mSelectedCandidate.getmUserId(), !mSelectedCandidate.isCoHost());
        }
    };

    /**
     * Joins date and time with no separator and parses the result as UTC, so the two strings
     * together must match the ISO-style pattern, literal T and Z included.
     */
    private String convertToDateTime(String date, String time, String format, Boolean flag) {
        String stringDate = date + time;
        String STRING_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(STRING_DATE_FORMAT);
        // The pattern's trailing Z is a literal, so the zone comes from this setting and not from
        // the input.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date myDate = null;
        try {
            myDate = simpleDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Re-expresses the parsed instant in the device's default time zone before formatting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(myDate);

        SimpleDateFormat convertedDate = new SimpleDateFormat(format);
        TimeZone tz = convertedDate.getTimeZone();
        // Takes the first time-zone ID that shares the formatter's raw offset, which need not be
        // the default zone's own ID.
        String[] id = TimeZone.getAvailableIDs(tz.getRawOffset());

        String value = id[0];
        // With flag true that zone ID is appended after a space; otherwise only the formatted time
        // is returned.
        if (flag) {
            return convertedDate.format(calendar.getTime()) + " " + value;
        } else {
            return convertedDate.format(calendar.getTime());
        }
    }
}
