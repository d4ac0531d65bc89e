/*
 * Shows the conference's active participant and switches that one area between WebRTC video, a
 * name-initials placeholder, a shared screen with annotation tools, a whiteboard web page and live
 * slides. State comes from the app event bus (subscribed in onStart, disposed in onDestroy), the
 * UIListener and the RemoteCandidatesInfo singleton. Most events end in refreshActiveSurfaceView,
 * which picks the mode and attaches the stream. Slide URLs are fetched in batches of six into a
 * shared page buffer, and a move to an unbuffered page waits for RECEIVED_SLIDE_PPT. A floating
 * picture-in-picture window shows the same active video.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentActiveuserBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotatePPTResponse;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.LockPresenterScrollResponse;
import com.elnelio.android.network.models.response.MeetingFeatures;
import com.elnelio.android.network.models.response.PptPageModel;
import com.elnelio.android.network.models.response.SharedScreenShotResponseModel;
import com.elnelio.android.network.models.response.SlideAnnotationResponse;
import com.elnelio.android.network.models.response.SlideUrlResponse;
import com.elnelio.android.network.models.response.StartPresentationResponse;
import com.elnelio.android.network.models.response.StopPresentationResponse;
import com.elnelio.android.network.models.response.UpdatePresenterPageResponse;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.DrawView;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.DrawOptionsListAdapter;
import com.elnelio.android.ui.dialogs.ServiceBoundedFragment;
import com.elnelio.android.ui.listeners.IDrawOptionClickListener;
import com.elnelio.android.ui.listeners.OnConferenceCommonHeaderEventListener;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.DrawOptionListLayoutManager;
import com.elnelio.android.ui.utils.DrawOptions;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ScreenDimensionUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.utils.ppt_share.PPTSlidesCountViewModel;
import com.elnelio.android.ui.widget.ZoomLayout;
import com.elnelio.android.utils.UrlContentExtractor;

import io.hamed.floatinglayout.FloatingPIPLayout;
import io.hamed.floatinglayout.callback.FloatingListener;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.webrtc.EglBase;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Implements touch, click, floating-window and draw-option callbacks, so each of those callbacks
 * lands on this one fragment instance.
 */
public class ActiveUserFragment extends ServiceBoundedFragment implements ZoomLayout.InterceptTouchOverParentListener,
        View.OnClickListener, FloatingListener, IDrawOptionClickListener {

    /**
     * Batch size for slide URL requests. Starting a presentation asks for pages 1 to six, and
     * requestForMorePages asks for at most six further pages per call.
     */
    private static final int MAX_SLIDE_REQUEST_COUNT = 6;

    public static final String TAG = ActiveUserFragment.class.getCanonicalName();

    /**
     * Cached instance handed out by getInstance. onDestroy clears it only while it still points at
     * the fragment being destroyed, so a newer instance is not dropped.
     */
    static ActiveUserFragment activeUserFragment;

    private ConferenceActivity mConferenceActivity;

    private FragmentActiveuserBinding mBinding;

    // Content view of the floating picture-in-picture layout.
    View mFloatingView;

    private Candidate mActiveCandidate;

    private MeetingFeatures mMeetingFeatures;

    private AudioManager mAudioManager;

    private int mLayoutType;

    private UIListener mUIListener;

    private SurfaceViewRenderer surfaceViewRenderer;

    private DrawOptionsListAdapter mDrawOptionsAdapter;

    /**
     * Shared layout params objects. Each is given to the video surfaces as it is, so a rule added
     * to one of them applies to every view that holds the same object.
     */
    private final RelativeLayout.LayoutParams fitWidthParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    private final RelativeLayout.LayoutParams fitHeightParamsForActive = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);

    private final RelativeLayout.LayoutParams fitWrap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

    private final RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();

    /**
     * Read when the fragment is constructed. initData reads both this id and the matching
     * candidate again before initView builds the screen from them.
     */
    private String mLocalUserId = Provider.getStorage().getUserConnectionId();

    private Candidate mLocalUserCandidate = remoteCandidatesInfo.getCandidateForUserId(mLocalUserId);

    /**
     * Holds the event-bus subscription. subscribeEvents replaces the whole holder, and
     * unSubscribeEvents disposes it.
     */
    private SerialDisposable mDisposable = new SerialDisposable();

    private boolean isWhiteBoardShared;

    /**
     * While true, setUserVisibleHint runs onResume or onPause by hand when the page's visibility
     * changes. refreshActiveSurfaceView sets it false only while someone else's screen share is
     * shown. onPause, onStop, onCreateView and closeWhiteBoard set it back to true.
     */
    private boolean mNeedToRefreshActiveView = true;

    /**
     * isPptInLanscape keeps the orientation seen by the last pptLandScapeVisibilities call. A
     * change sets isPPTOrientationChanged, which makes processUrlAndLoadOnWebView load an
     * unchanged slide URL once more; that load then clears the flag.
     */
    private boolean isPptInLanscape = false;
    private boolean isPPTOrientationChanged = false;

    /**
     * One EGL context shared by the main surface, the codec surface and the floating surface. It
     * is released in onDestroy, which comes after onDestroyView has released the main renderers.
     */
    private final EglBase mEglBase = EglBase.create();

    private final EglBase.Context mEglContext = mEglBase.getEglBaseContext();

    private OnConferenceCommonHeaderEventListener headerEventListener;

    /**
     * Device size in pixels, read in onCreateView and again in onConfigurationChanged. The
     * annotation scale factor, the initials box and the draw-option item width are all computed
     * from these two values.
     */
    private int mScreenWidth;

    private int mScreenHeight;

    /**
     * Slide count taken from the start-presentation event. It stays 1 until that event arrives,
     * and it is the upper bound for the pages requestForMorePages asks for.
     */
    private int totalSlides = 1;

    private FloatingPIPLayout floatingPIPLayout;

    /**
     * True while the draw-option row is open. The start/stop button passes its negation to
     * enableAnnotation, so each tap flips it.
     */
    private boolean mIsDrawOptionVisible = false;

    private int mDrawingColor = Color.GREEN;

    private PPTSlidesCountViewModel mCountViewModel;

    /**
     * mPPTSlideUrl is the URL last loaded, used to skip reloading the same page. currentSlideNum
     * is the 1-based page on screen and the key into the shared page buffer.
     */
    private String mPPTSlideUrl = null;
    private int currentSlideNum = 1;

    /**
     * Annotations for the slide on screen only. A page model replaces them, a live annotation
     * event appends to them and a clear event empties them; drawPptAnnotations draws whatever the
     * list holds.
     */
    private List<AnnotatePPTResponse> mPPTAnnotation;

    /**
     * Set when this user moves to another slide with gotoSlide. While set, presenter page updates
     * only show the sync button instead of moving the slide. The sync button and a new
     * presentation reset it.
     */
    private boolean hasManuallyChanged = false;

    /**
     * Reuses the cached instance, creating one only when none exists, and gives it fresh arguments
     * on every call. onCreateView reads them back under the same two keys.
     */
    public static ActiveUserFragment getInstance(int layoutType, MeetingFeatures meetingFeatures) {
        if (activeUserFragment == null) {
            activeUserFragment = new ActiveUserFragment();
        }
        Bundle arguments = new Bundle();
        arguments.putInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", layoutType);
        arguments.putParcelable("KEY_MEETING_FEATURES", meetingFeatures);
        activeUserFragment.setArguments(arguments);
        return activeUserFragment;
    }

    /**
     * Counts every orientation other than landscape as portrait, and also treats a missing
     * activity as portrait.
     */
    private boolean isPortrait() {
        if (mConferenceActivity == null || (mConferenceActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)) {
            return true;
        }
        return false;
    }

    public void setUIListener(UIListener uiListener) {
        mUIListener = uiListener;
    }

    /**
     * Builds the view only when the UIListener reports a live socket. Otherwise initData and
     * initView wait for the MAIN_CONNECTION_SUCCESS bus event. A null listener is only logged.
     */
    @Override
    public void onServiceConnected() {
        LogUtil.debugLog(TAG, "onServiceConnected: mUIListener: " + mUIListener);

        if (mUIListener != null) {
            boolean webSocketConnected = mUIListener.isConnected();
            LogUtil.debugLog(TAG, "onServiceConnected(), webSocketConnected: " + webSocketConnected);
            if (webSocketConnected) {
                initData();
                initView();
            }
        } else {
            LogUtil.errorLog(TAG, "onServiceConnected: mUIListener: " + mUIListener);
        }
    }

    @Override
    public void onServiceDisconnected() {
        LogUtil.debugLog(TAG, "onServiceDisconnected: mUIListener: " + mUIListener);
    }

    /**
     * The host context must be both a ConferenceActivity and an
     * OnConferenceCommonHeaderEventListener; any other context makes these casts throw
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        mConferenceActivity = (ConferenceActivity) context;
        headerEventListener = (OnConferenceCommonHeaderEventListener) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.debugLog(TAG, "Enter onCreate()");
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    /**
     * Inflates the binding, restores the layout type and meeting features from the arguments, and
     * sets up the surfaces and listeners. Every later method that touches mBinding depends on this
     * having run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activeuser, container, false);

        Bundle arguments = getArguments();
        LogUtil.debugLog(TAG, "onCreateView(), arguments: " + arguments);

        if (arguments != null) {
            // Without the key, the layout type falls back to UIConstants.DEFAULT_VIEW.
            mLayoutType = arguments.getInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", UIConstants.DEFAULT_VIEW);
            mMeetingFeatures = arguments.getParcelable("KEY_MEETING_FEATURES");
            LogUtil.debugLog(TAG, "onCreateView(), layoutType: " + mLayoutType + ", meetingFeatures: " + mMeetingFeatures);
        }

        // Only speaker view shows the participants button. Other layouts run checkVideoIssue,
        // which changes nothing yet because no active candidate has been chosen at this point.
        if (mLayoutType == UIConstants.SPEAKER_VIEW) {
            mBinding.viewParticipants.setVisibility(View.VISIBLE);
            mBinding.viewParticipants.setOnClickListener(this);
        } else {
            checkVideoIssue();
        }

        if (headerEventListener != null) {
            headerEventListener.onHeaderEnableDisable();
        }

        mScreenWidth = ScreenDimensionUtil.getDeviceScreenWidth(mConferenceActivity);
        mScreenHeight = ScreenDimensionUtil.getDeviceScreenHeight(mConferenceActivity);
        mNeedToRefreshActiveView = true;
        // Initialises both renderers on the shared EGL context. onDestroyView releases them again.
        initSurfaceView();


        // The listener returns false, so the touch still reaches the child views after the header
        // has been shown.
        mBinding.rlParentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtil.debugLog("scalewithtouch", "onTouch: parent");
                mConferenceActivity.headerVisibility(true);
                return false;
            }
        });

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        mBinding.drawOverlay.drawStartStopIb.setOnClickListener(view -> enableAnnotation(!mIsDrawOptionVisible));

        // The draw view takes mUIListener as it is at this moment. A listener set later through
        // setUIListener does not reach it.
        mBinding.drawView.setmPathListener(mUIListener);
        mBinding.drawView.isScreenSharedUser = false;
        mBinding.pptDrawView.isScreenSharedUser = false;

        mBinding.viewHandRaised.setOnClickListener(this);
        mBinding.ivUnpinParticipant.setOnClickListener(this);
        // Slide annotations are shown, not drawn, on this view. They come in through the bus and
        // drawPptAnnotations paints them.
        mBinding.pptDrawView.setAllowedToDraw(false);
        return mBinding.getRoot();
    }

    /**
     * Sizes six draw-option items to the free width: the screen width, or three quarters of it in
     * gallery landscape, minus 180 pixels, divided by six. For example a width of 1080 gives (1080
     * - 180) / 6 = 150, and a gallery landscape width of 2340 gives (1755 - 180) / 6 = 262.
     */
    private void setAdapter(RecyclerView rvColorPicker) {
        LogUtil.debugLog(TAG, "setAdapter()");
        int width = mScreenWidth;
        if (mLayoutType == UIConstants.GALLERY_VIEW && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (mScreenWidth * 0.75f);
        }
        width -= 180;
        int itemW = width / 6;
        // The adapter is created once. Later calls only give it the new item width.
        if (mDrawOptionsAdapter == null) {
            mDrawOptionsAdapter = new DrawOptionsListAdapter(mConferenceActivity, itemW, this, false);
        }
        mDrawOptionsAdapter.setItemWidth(itemW);
        DrawOptionListLayoutManager colorPickerLayoutManager = new DrawOptionListLayoutManager(mConferenceActivity, RecyclerView.HORIZONTAL, false);
        // Scrolling is turned off on the layout manager, so all options stay where they were laid
        // out.
        colorPickerLayoutManager.setScrollEnabled(false);
        rvColorPicker.setLayoutManager(colorPickerLayoutManager);
        rvColorPicker.setAdapter(mDrawOptionsAdapter);
    }

    /**
     * Switches between the annotation layer and plain video. Stop hides the draw view and its
     * overlay, shows the video and empties the shared drawing map. Start shows the overlay and the
     * draw view over a hidden video, and makes sure a background image is in place.
     */
    private void startStopAnnotation(boolean isStop) {
        Log.d(TAG, "annotation: startStopAnnotation: stop" + isStop);
        if (mConferenceActivity == null) {
            return;
        }
        if (isStop) {
            mIsDrawOptionVisible = false;
            enableAnnotation(false);
            mBinding.drawOverlay.mainParentLayout.setVisibility(View.GONE);

            mBinding.drawView.setVisibility(View.GONE);
            mBinding.glSurfaceActive.setVisibility(View.VISIBLE);


            RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();
        } else {
            // Keeps the tool row state the user already had. enableAnnotation also checks the
            // participant's annotation rights.
            enableAnnotation(mIsDrawOptionVisible);
            mBinding.drawOverlay.mainParentLayout.setVisibility(View.VISIBLE);
            mBinding.drawView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the video surface's space in the layout while the
            // draw view covers it.
            mBinding.glSurfaceActive.setVisibility(View.INVISIBLE);

            // A background built earlier is reused, and only the draw view's size is set again.
            // Without one, a new background is decoded from the stored screenshot.
            if (mBinding.drawView.getBackGroungImage() == null) {
                createBackGroundBitmap();
            } else {
                setDrawViewParams(mBinding.drawView.getBackGroungImage(), getScaleFactor(mBinding.drawView.getBackGroungImage()));
            }
        }
    }

    /**
     * Decodes the shared screenshot kept in RemoteCandidatesInfo, scales it to fit the screen and
     * sets it as the draw view's background. Without a stored image nothing happens. An image that
     * cannot be decoded only shows a toast.
     */
    private void createBackGroundBitmap() {
        Bitmap sharedScreenBitmap = null;

        Log.d(TAG, "annotation: createBackGroundBitmap: ");
        if (RemoteCandidatesInfo.getInstance().getBase64Image() != null) {
            sharedScreenBitmap = base64ToBitmap(RemoteCandidatesInfo.getInstance().getBase64Image());
            Log.d(TAG, "annotation: startStopAnnotation: sharedScreenBitmap created here");
            if (sharedScreenBitmap != null && sharedScreenBitmap.getWidth() > 0 && sharedScreenBitmap.getHeight() > 0) {
                float sf = getScaleFactor(sharedScreenBitmap);
                mBinding.drawView.setScaleFactor(sf);
                Log.d(TAG, "startStopAnnotation: sharedScreenBitmap: w: " + sharedScreenBitmap.getWidth() + "h: " + sharedScreenBitmap.getHeight() + ", sf: " + sf);
                // A zero factor becomes 1, so the scaled bitmap and the draw view size get nonzero
                // sizes. For example 1920 x 1080 at 0.5625 becomes 1080 x 607.
                sf = sf == 0 ? 1 : sf;

                Bitmap scaled = Bitmap.createScaledBitmap(sharedScreenBitmap, (int) (sharedScreenBitmap.getWidth() * sf), (int) (sharedScreenBitmap.getHeight() * sf), false);
                mBinding.drawView.setBackgroundImage(scaled);
                setDrawViewParams(sharedScreenBitmap, sf);
            } else if (sharedScreenBitmap == null) {
                Toast.makeText(mConferenceActivity, "background image is null", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sizes the draw view to the bitmap times the factor, both in its own width and height fields
     * and in its layout params, and centres it in the parent. For example 1920 x 1080 at 0.5625
     * gives 1080 x 607.
     */
    private void setDrawViewParams(Bitmap bitmap, float screenShareScaleFactor) {
        Log.d(TAG, "annotation: setDrawViewParams: " + bitmap);
        mBinding.drawView.width = (int) (bitmap.getWidth() * screenShareScaleFactor);
        mBinding.drawView.height = (int) (bitmap.getHeight() * screenShareScaleFactor);
        RelativeLayout.LayoutParams drawLayoutParam = (RelativeLayout.LayoutParams) mBinding.drawView.getLayoutParams();
        drawLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        drawLayoutParam.width = (int) (bitmap.getWidth() * screenShareScaleFactor);
        drawLayoutParam.height = (int) (bitmap.getHeight() * screenShareScaleFactor);
        mBinding.drawView.setLayoutParams(drawLayoutParam);
    }

    /**
     * Fits the bitmap by its longer side: a bitmap wider than tall is scaled to the view width,
     * any other to the view height. In gallery view the area is three quarters of the screen
     * height in portrait, or of the width otherwise. For example a 1920 x 1080 bitmap on a
     * 1080-wide screen gives 1080 / 1920 = 0.5625.
     */
    private float getScaleFactor(Bitmap sharedScreenBitmap) {
        float viewHeight = mScreenHeight;
        float viewWidth = mScreenWidth;

        if (mLayoutType == UIConstants.GALLERY_VIEW) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewHeight = mScreenHeight * 0.75f;
            } else {
                viewWidth = mScreenWidth * 0.75f;
            }
        }

        return sharedScreenBitmap.getWidth() > sharedScreenBitmap.getHeight() ? 1.0f * viewWidth / (1.0f * sharedScreenBitmap.getWidth()) : 1.0f * viewHeight / (1.0f * sharedScreenBitmap.getHeight());
    }

    /**
     * Removes a PNG or JPEG data-URI prefix before decoding. BitmapFactory returns null when the
     * bytes are not an image, and Base64.decode throws IllegalArgumentException on malformed text.
     */
    private Bitmap base64ToBitmap(String data) {
        byte[] decodedString = Base64.decode(data.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Shows the draw view over a hidden video in every case, then sets the toolbar from the
     * participant's annotation rights. With rights, visible opens the tool row with the pen chosen
     * and sets ANNOTATE_DRAW, and false closes it. Without rights the start/stop button and tool
     * row are hidden and the draw view is set to ANNOTATE_STOP.
     */
    private void enableAnnotation(boolean visible) {
        AnnotateParticipantsRightsResponse annotateParticipantsRightsResponse = RemoteCandidatesInfo.getInstance().getAnnotateParticipantsRightsResponse();
        // A missing rights response counts as no rights.
        boolean enable = annotateParticipantsRightsResponse != null ? annotateParticipantsRightsResponse.isEnable() : false;

        Log.d(TAG, "annotation: enableAnnotation: " + annotateParticipantsRightsResponse);

        mBinding.drawView.setVisibility(View.VISIBLE);


        mBinding.glSurfaceActive.setVisibility(View.INVISIBLE);
        if (enable) {
            mBinding.drawOverlay.drawStartStopIb.setVisibility(View.VISIBLE);
            if (visible) {
                // The adapter is built or resized before the row is shown, so the item width
                // matches the current orientation.
                setAdapter(mBinding.drawOverlay.drawOptionsLv);
                mBinding.drawOverlay.drawStartStopIb.setImageResource(R.drawable.ic_stop);
                mBinding.drawOverlay.drawStartStopIb.setVisibility(View.VISIBLE);
                mIsDrawOptionVisible = true;
                mBinding.drawOverlay.drawOptionsLv.setVisibility(View.VISIBLE);
                mBinding.drawOverlay.rlDrawBg.setBackground(mConferenceActivity.getDrawable(R.drawable.bg_draw_options_view));
                mBinding.drawView.setAnnotationEvent(AnnotateEvents.ANNOTATE_DRAW);
                mBinding.drawView.enablePen(true);
                if (mDrawOptionsAdapter != null) {
                    mDrawOptionsAdapter.disableOther(DrawOptions.PEN);
                }
                mBinding.drawView.setVisibility(View.VISIBLE);
                mBinding.glSurfaceActive.setVisibility(View.INVISIBLE);
            } else {
                mBinding.drawView.setAnnotationEvent(AnnotateEvents.ANNOTATE_STOP);
                mBinding.drawOverlay.drawStartStopIb.setImageResource(R.drawable.ic_start);
                mIsDrawOptionVisible = false;
                mBinding.drawOverlay.drawOptionsLv.setVisibility(View.GONE);
                mBinding.drawOverlay.rlDrawBg.setBackgroundResource(0);
            }
        } else {
            mBinding.drawOverlay.drawStartStopIb.setVisibility(View.GONE);
            mBinding.drawOverlay.drawOptionsLv.setVisibility(View.GONE);
            mBinding.drawView.setAnnotationEvent(AnnotateEvents.ANNOTATE_STOP);
            mIsDrawOptionVisible = false;
            mBinding.drawOverlay.drawOptionsLv.setVisibility(View.GONE);
            mBinding.drawOverlay.rlDrawBg.setBackgroundResource(0);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onActivityCreated(), savedInstanceState: " + savedInstanceState);
        setHasOptionsMenu(true);
        LogUtil.debugLog(TAG, "Exit onActivityCreated()");
    }

    /**
     * Wires the slide counter to the activity-scoped PPTSlidesCountViewModel and sets up the
     * whiteboard web view. Because the view model belongs to the activity, the count set in
     * onPageCommitVisible reaches every observer in that activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);

        mCountViewModel = new ViewModelProvider(getActivity()).get(PPTSlidesCountViewModel.class);

        // Observing with getViewLifecycleOwner stops updates once the view is destroyed, so this
        // callback does not touch mBinding after onDestroyView.
        mCountViewModel.getCurrentSlideCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer currentSlideCount) {

                // getRootView returns the top of the window's view tree, so the counter text is
                // looked up across the whole window, not only inside the slide action layout.
                View pptView = mBinding.layoutPptAction.getRootView();
                if (pptView != null) {
                    TextView textView = pptView.findViewById(R.id.txt_ppt_current_slide_count);
                    textView.setText(String.valueOf(currentSlideCount));
                }

            }
        });

        final WebSettings webSettings = mBinding.wvConferenceWhiteboard.getSettings();
        // JavaScript is on because the whiteboard is an HTML page. Wide viewport with overview
        // mode fits the page width to the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        mBinding.wvConferenceWhiteboard.setVerticalScrollBarEnabled(false);
        mBinding.wvConferenceWhiteboard.setHorizontalScrollBarEnabled(false);
        // When a page finishes loading and storage says this user is already sharing a whiteboard,
        // the owner's whiteboard URL is shared again with the fixed ConstantClass width and
        // height.
        mBinding.wvConferenceWhiteboard.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                boolean isUserAlreadySharingWhiteBoard = Provider.getStorage().isUserSharingWhiteBoard();
                LogUtil.debugLog(TAG, "WebViewClient onPageFinished(), isUserSharingWhiteBoard: " + isUserAlreadySharingWhiteBoard);
                String whiteBoardUrl = mLocalUserCandidate != null ? mLocalUserCandidate.getOwnerWhiteBoardURL() : null;
                if (isUserAlreadySharingWhiteBoard && !TextUtils.isEmpty(whiteBoardUrl)) {
                    WhiteBoardData whiteBoardData = new WhiteBoardData();
                    whiteBoardData.setUrl(whiteBoardUrl);
                    whiteBoardData.setWidth(ConstantClass.WHITE_BOARD_WIDTH);
                    whiteBoardData.setHeight(ConstantClass.WHITE_BOARD_HEIGHT);
                    mUIListener.shareWhiteBoard(whiteBoardData, true);
                }
            }
        });

        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    /**
     * Subscribes on every start. subscribeEvents disposes any earlier subscription first, so
     * events are not handled twice after a stop and start.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "Enter onStart()");
        subscribeEvents();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    /**
     * Works only while the user-visible hint is set. With a live socket it reloads data and the
     * view, and speaker view first asks for the candidates of page 0. The surface is refreshed
     * even without a socket.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debugLog(TAG, "Enter onResume(), mUIListener: " + mUIListener);
        if (getUserVisibleHint()) {
            if (mUIListener != null) {
                boolean webSocketConnected = mUIListener.isConnected();
                LogUtil.debugLog(TAG, "onResume(), webSocketConnected: " + webSocketConnected);
                if (webSocketConnected) {
                    if (mLayoutType == UIConstants.SPEAKER_VIEW) {
                        mUIListener.updateCandidateOnPage(0);
                    }
                    initData();
                    initView();
                }
            }
            refreshActiveSurfaceView(false);
        } else {
            LogUtil.debugLog(TAG, "onResume return :" + this);
            return;
        }
        LogUtil.debugLog(TAG, "Exit onResume()");
    }

    /**
     * Stops web loads, clears the stored whiteboard-sharing flag and detaches the video sinks.
     * mNeedToRefreshActiveView is set, so the next visible hint runs onResume again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debugLog(TAG, "onPause()");
        mBinding.wvConferenceWhiteboard.stopLoading();

        mBinding.wvConferencePptLive.stopLoading();
        Provider.getStorage().setUserSharingWhiteBoard(false);
        removeActiveRenderer();
        mNeedToRefreshActiveView = true;
        // A shown whiteboard goes through showWhiteBoard again with no data, which keeps
        // isWhiteBoardShared true and the whiteboard layout visible.
        if (isWhiteBoardShared) {
            showWhiteBoard(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debugLog(TAG, "Start onStop()");
        mNeedToRefreshActiveView = true;
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    /**
     * Runs on rotation. Clearing the stored whiteboard-sharing flag lets refreshActiveSurfaceView
     * reload the whiteboard. The new screen size is read before any sizing code runs, and the
     * annotation background is then rebuilt at the new scale.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        Log.d(TAG, "ActiveUserFragment,onConfigurationChanged: fragment: " + this + ", ConferenceActivity: " + mConferenceActivity);
        LogUtil.debugLog(TAG, "Enter onConfigurationChanged(), orientation: " + configuration.orientation);
        Provider.getStorage().setUserSharingWhiteBoard(false);
        if (mLayoutType == UIConstants.SPEAKER_VIEW) {
            if (mUIListener != null && mUIListener.isConnected()) {
                mUIListener.updateCandidateOnPage(0);
            }
        }

        // Must come before refreshActiveSurfaceView and createBackGroundBitmap, which size views
        // from these values.
        mScreenWidth = ScreenDimensionUtil.getDeviceScreenWidth(mConferenceActivity);
        mScreenHeight = ScreenDimensionUtil.getDeviceScreenHeight(mConferenceActivity);

        if ((mActiveCandidate != null && mActiveCandidate.isShareWhiteBoard()) ||
                (getLocalCandidate() != null && getLocalCandidate().isShareWhiteBoard())) {
            mBinding.wvConferenceWhiteboard.stopLoading();
        }

        refreshActiveSurfaceView(false);

        createBackGroundBitmap();
        setAnnotationUI();
        LogUtil.debugLog(TAG, "Exit onConfigurationChanged");
    }

    /**
     * Releases the two renderers that onCreateView initialised.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debugLog(TAG, "Enter onDestroyView()");
        releaseActiveSurfaceView();
        LogUtil.debugLog(TAG, "Exit onDestroyView()");
    }

    /**
     * Clears the activity and header references. Later paths that check mConferenceActivity for
     * null skip their UI work after this.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "Enter onDetach: ");
        mConferenceActivity = null;

        headerEventListener = null;
        Log.d(TAG, " Exit onDetach: ");
    }

    /**
     * Disposes the bus subscription and releases the shared EGL context, which the renderers
     * released earlier were using.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unSubscribeEvents();
        mEglBase.release();
        // The next meeting's pager gets a new fragment.
        if (activeUserFragment == this) {
            activeUserFragment = null;
        }
        LogUtil.debugLog(TAG, "Enter onDestroy()");
        LogUtil.debugLog(TAG, "Exit onDestroy()");
    }


    /**
     * Reloads the local user id and candidate from storage, and takes the active candidate from
     * the UIListener when the socket is connected. initView relies on both values, so the two
     * always run in this order.
     */
    private void initData() {
        LogUtil.debugLog(TAG, "initData");
        mLocalUserId = Provider.getStorage().getUserConnectionId();
        mLocalUserCandidate = remoteCandidatesInfo.getCandidateForUserId(mLocalUserId);
        if (mUIListener != null && mUIListener.isConnected()) {
            mActiveCandidate = mUIListener.getActiveCandidate();
            LogUtil.debugLog(TAG, "activeCandidate changed: initData: " + mActiveCandidate);
        }
    }

    /**
     * Builds nothing without a local candidate. When no active candidate is known and no remote
     * participant is present, the local user becomes the active one. After the isAdded check it
     * sets the loader and both zoom layouts, and opens the annotation UI for a screen share that
     * has annotation details.
     */
    private void initView() {
        if (mLocalUserCandidate == null) {
            LogUtil.errorLog(TAG, "initView localcandidate is null, localUserId is: " + mLocalUserId);
            return;
        }
        if (mActiveCandidate == null && RemoteCandidatesInfo.getInstance().getRemoteParticipantCount() == 0) {
            mActiveCandidate = mLocalUserCandidate;
            LogUtil.debugLog(TAG, "activeCandidate changed: initView: " + mActiveCandidate);
        }
        if (!isAdded()) {
            LogUtil.errorLog(TAG, "initView fragment is not added, hence returning initView call");
            return;
        }
        setActiveCandidateLoader(mActiveCandidate);
        mBinding.mZoomLayout.setInterceptTouchOverParentListener(this);
        mBinding.mZoomLayout.setLayoutType(mLayoutType);
        mBinding.pptZoomLayout.setLayoutType(mLayoutType);
        mBinding.pptZoomLayout.setInterceptEvents(true);
        if (mActiveCandidate.isShareScreen() && RemoteCandidatesInfo.getInstance().getAnnotationDetails() != null) {
            Log.d(TAG, "annotation: initView: setAnnotationUI");
            setAnnotationUI();
        }
        LogUtil.debugLog(TAG, "initView: requestDisallowTouchIntercept: true");
    }

    /**
     * Each release is wrapped on its own, so an exception from the first renderer still lets the
     * second be released. Failures are only logged.
     */
    void releaseActiveSurfaceView() {
        LogUtil.debugLog(TAG, "Enter releaseActiveSurfaceView()");
        if (mBinding.glSurfaceActive != null) {
            try {
                mBinding.glSurfaceActive.release();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "releaseActiveSurfaceView e : " + ExceptionUtils.getStackTrace(e));
            }
        }
        if (mBinding.glSurfaceWebrtc != null) {
            try {
                mBinding.glSurfaceWebrtc.release();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "releaseWebrtcSurfaceView e : " + ExceptionUtils.getStackTrace(e));
            }
        }
        Log.i(TAG, "Exit releaseActiveSurfaceView()");
    }

    /**
     * Both renderers share mEglContext and use aspect-fit scaling, so the video keeps its ratio
     * instead of being cropped.
     */
    void initSurfaceView() {
        LogUtil.debugLog(TAG, "Enter initSurfaceView()");
        mBinding.glSurfaceActive.init(mEglContext, null);
        mBinding.glSurfaceActive.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        mBinding.glSurfaceWebrtc.init(mEglContext, null);
        mBinding.glSurfaceWebrtc.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        LogUtil.debugLog(TAG, "Exit initSurfaceView()");
    }

    /**
     * Central redraw of the active area. It sets the hand-raise icon, picks whiteboard or video,
     * sizes the surfaces, reopens live slides if a presentation is running, attaches the stream
     * unless the active candidate is this user's own screen share, and updates the pin button.
     * With no active candidate it shows only the loader. surfaceChanged is only logged.
     */
    public void refreshActiveSurfaceView(boolean surfaceChanged) {
        LogUtil.debugLog(TAG, "Enter refreshActiveSurfaceView(), mActiveCandidate: " + mActiveCandidate + ", isActiveUserUpdated: " + surfaceChanged);
        if (mActiveCandidate != null) {
            if (mLocalUserCandidate == null) {
                mLocalUserCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            }
            // Only mirror the local stream display
            mBinding.glSurfaceActive.setMirror(mActiveCandidate.getmUserId().equals(RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId()));

            if (mActiveCandidate.isHandRaised()) {
                mBinding.viewHandRaised.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewHandRaised.setVisibility(View.GONE);
            }

            setHandRaisePosition();

            mBinding.activeUserLoader.setVisibility(View.GONE);

            boolean isShareScreen = mActiveCandidate.isShareScreen();

            boolean isUserAlreadySharingWhiteBoard = Provider.getStorage().isUserSharingWhiteBoard();

            boolean isShareWhiteBoard = mActiveCandidate.isShareWhiteBoard();

            boolean isLocalUserShareScreen = mLocalUserCandidate.isShareScreen();

            boolean isPresenter = RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null && RemoteCandidatesInfo.getInstance().getPPTShareInfo().isPptLive();

            LogUtil.debugLog(TAG, "refreshActiveSurfaceView(), isPresenter: "
                    + ", isUserAlreadySharingWhiteBoard: " + isUserAlreadySharingWhiteBoard
                    + ", isShareWhiteBoard: " + isShareWhiteBoard
                    + ", isShareScreen: " + isShareScreen
                    + ", isLocalUserShareScreen: " + mLocalUserCandidate.isShareScreen());

            // The whiteboard is reloaded only when storage does not say this user is already
            // sharing one. onPause and onConfigurationChanged clear that flag, so the next refresh
            // reloads it.
            if (!isUserAlreadySharingWhiteBoard) {
                if (isShareWhiteBoard) {
                    LogUtil.debugLog(TAG, "refreshActiveSurfaceView() isShareWhiteBoard:" + isShareWhiteBoard);
                    String whiteBoardHtmlData = mActiveCandidate.getWhiteBoardData();
                    if (whiteBoardHtmlData != null) {
                        // Inserts '&reload=true' just before the first '#' and drops the final
                        // character. For 'board?id=7#room/' the result is
                        // 'board?id=7&reload=true#room'.
                        int hashIndex = whiteBoardHtmlData.indexOf('#');
                        whiteBoardHtmlData = whiteBoardHtmlData.substring(0, hashIndex) + "&reload=true" + whiteBoardHtmlData.substring(hashIndex, whiteBoardHtmlData.length() - 1);
                        if (mConferenceActivity != null) {
                            // In speaker view the activity also keeps this reload data for the
                            // candidate.
                            if (mLayoutType == UIConstants.SPEAKER_VIEW) {
                                mConferenceActivity.setWhiteboardDataToReload(mActiveCandidate, whiteBoardHtmlData);
                            }
                        }
                        showWhiteBoard(whiteBoardHtmlData);
                    }
                } else {
                    LogUtil.debugLog(TAG, "refreshActiveSurfaceView() isShareWhiteBoard:" + isShareWhiteBoard);
                    closeWhiteBoard(false);
                }
            }
            setSurfaceViewProperties(isShareScreen, isLocalUserShareScreen);
            if (isShareScreen) {
                if (headerEventListener != null) {
                    headerEventListener.onHeaderEnableDisable();
                }
            }

            Log.d(TAG, "refreshActiveSurfaceView: PPT URL " + mPPTSlideUrl);
            LogUtil.debugLog(TAG, "kurentoapi:: isPptsharing:" + isPresenter);
            if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null && RemoteCandidatesInfo.getInstance().getPPTShareInfo().isPptLive())
                showPPTLive(true);

            // This user's own screen share is not drawn back onto the active surface. The same
            // test below keeps it from being passed to the UIListener as the active candidate.
            if (mActiveCandidate.getScreenShareInitiatorId() == null || !mActiveCandidate.getScreenShareInitiatorId().equals(mLocalUserId)) {
                LogUtil.debugLog(TAG, "refreshActiveSurfaceView(), active candidate attached");
                attachStreamToActiveSurface();
            }
            // False only while someone else's screen share is shown. In that state later
            // visibility changes do not run onResume or onPause by hand.
            mNeedToRefreshActiveView = !isShareScreen || isLocalUserShareScreen;
            LogUtil.debugLog(TAG, "refreshActiveSurfaceView(), active candidate refreshed :" + mNeedToRefreshActiveView);
            if (mUIListener != null && (mActiveCandidate.getScreenShareInitiatorId() == null || !mActiveCandidate.getScreenShareInitiatorId().equals(mLocalUserId))) {
                LogUtil.debugLog(TAG, "refreshActiveSurfaceView(), active candidate added");
                mUIListener.setActiveCandidate(mActiveCandidate);
            }
            updatePinUI();
        } else {
            mBinding.activeUserLoader.setVisibility(View.VISIBLE);
        }
        LogUtil.debugLog(TAG, "Exit refreshActiveSurfaceView()");
    }

    /**
     * Someone else's screen share is laid out wrapped and centred. Anything else, including a
     * share while the local user is also sharing, uses the normal candidate layout. Zoom is
     * allowed only for screen shares, and setDx1 is called on the zoom layout for them.
     */
    private void setSurfaceViewProperties(boolean isShareScreen, boolean isLocalUserShareScreen) {
        if (isShareScreen && !isLocalUserShareScreen) {
            if (mLayoutType == UIConstants.GALLERY_VIEW) {
                LogUtil.debugLog("screen_share", "GALLERY_VIEW");
                setActiveViewDimension(mActiveCandidate.getmName().equals("screen-shared-web-user"), true);
            } else {
                LogUtil.debugLog("screen_share", "GALLERY_VIEW_NON");
                setActiveViewDimension(isPortrait(), true);
            }
        } else {
            setActiveViewDimension(!isPortrait(), false);
        }
        mBinding.mZoomLayout.allowScaling(isShareScreen);
        if (isShareScreen) {
            mBinding.mZoomLayout.setDx1();
        }
    }

    /**
     * Only isScreenShare steers this method. A screen share shows the main surface wrapped and
     * centred. A WEBRTC_CODEC candidate uses the second surface at full width. Any other candidate
     * fills the parent, unless either side is sharing a whiteboard; in that case the surfaces are
     * left as they are.
     */
    void setActiveViewDimension(boolean isPortrait, boolean isScreenShare) {
        Log.d(TAG, "annotation: setActiveViewDimension: isScreenShare: " + isScreenShare);

        if (isScreenShare) {
            LogUtil.debugLog("activeDem_sus", "isScreenshare");
            setActiveSurfaceViewVisibility();
            mBinding.glSurfaceWebrtc.setVisibility(View.GONE);
            mBinding.glSurfaceActive.setLayoutParams(fitWrap);
            // The rule is added after assignment, but to the same shared object the view now
            // holds, so the centring is part of that view's params.
            fitWrap.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            if (mActiveCandidate.getmCandidateType().equals(Candidate.CandidateType.WEBRTC_CODEC)) {
                LogUtil.debugLog("activeDem_sus", "isWebrtcCodec");
                mBinding.glSurfaceActive.setVisibility(View.GONE);
                mBinding.glSurfaceWebrtc.setVisibility(View.VISIBLE);
                mBinding.glSurfaceWebrtc.setLayoutParams(fitWidthParams);
                fitWidthParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                LogUtil.debugLog("activeDem_sus", "normalUser");
                //Adjust surface view dimensions
                if (!mLocalUserCandidate.isShareWhiteBoard() && !mActiveCandidate.isShareWhiteBoard()) {
                    setActiveSurfaceViewVisibility();
                    mBinding.glSurfaceActive.setLayoutParams(fitHeightParamsForActive);
                    fitHeightParamsForActive.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mBinding.glSurfaceWebrtc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides the main video, as INVISIBLE so it keeps its size, while an annotation session has
     * started, and shows it otherwise. The event name is upper-cased for AnnotateEvents.valueOf,
     * which throws IllegalArgumentException for a name it does not know.
     */
    private void setActiveSurfaceViewVisibility() {
        AnnotateStartStopResponseModel annotationDetails = RemoteCandidatesInfo.getInstance().getAnnotationDetails();
        Log.d(TAG, "annotation: setActiveSurfaceViewVisibility: annotationDetails: " + annotationDetails);
        if (annotationDetails != null) {
            AnnotateEvents eventType = AnnotateEvents.valueOf(annotationDetails.getEvent().toUpperCase());
            if (eventType == AnnotateEvents.ANNOTATE_START) {
                mBinding.glSurfaceActive.setVisibility(View.INVISIBLE);
            } else {
                mBinding.glSurfaceActive.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.glSurfaceActive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches the current sinks first, then puts the active candidate's name on the floating
     * window. Unless checkVideoIssue reports an issue, the UIListener draws the candidate into the
     * floating surface and into either the codec surface or the main surface. The main surface
     * gets nothing while either side is sharing a whiteboard.
     */
    private void attachStreamToActiveSurface() {
        LogUtil.debugLog(TAG, "Enter attachStreamToActiveSurface(), mUIListener: " + mUIListener + ", mActiveCandidate: " + mActiveCandidate);
        if (mUIListener != null) {
            removeActiveRenderer();
            if (mFloatingView != null) {
                String userName = UIUtil.getActiveCandidateName(mActiveCandidate);
                if (userName != null) {
                    TextView nameTextView = mFloatingView.findViewById(R.id.floating_active_user_name);
                    nameTextView.setText(userName);
                }
            }
            if (mActiveCandidate != null) {
                // Besides its result, checkVideoIssue also sets the initials placeholder; the
                // result comes from setInitialLayout.
                boolean hasVideoIssue = checkVideoIssue();
                LogUtil.debugLog(TAG, "attachStreamToActiveSurface: checkVideoIssue: returns: " + hasVideoIssue);
                if (!hasVideoIssue) {
                    if (mFloatingView != null) {
                        mUIListener.drawSurfaceViewOfCandidate(mActiveCandidate, surfaceViewRenderer, false);
                    }
                    if (mActiveCandidate.getmCandidateType().equals(Candidate.CandidateType.WEBRTC_CODEC)) {
                        mUIListener.drawSurfaceViewOfCandidate(mActiveCandidate, mBinding.glSurfaceWebrtc, true);
                    } else {
                        if (!mLocalUserCandidate.isShareWhiteBoard() && !mActiveCandidate.isShareWhiteBoard()) {
                            mUIListener.drawSurfaceViewOfCandidate(mActiveCandidate, mBinding.glSurfaceActive, true);
                        }
                    }
                }
            }
        } else {
            LogUtil.errorLog(TAG, "attachStreamToActiveSurface(), surfaceDestroyed: mUIListener is null");
        }
        LogUtil.debugLog(TAG, "Exit attachStreamToActiveSurface()");
    }

    private boolean getActiveCandidateVideoState() {
        boolean videoMute = true;
        if (mActiveCandidate != null) {
            videoMute = mActiveCandidate.isVideoMute();
            if (mActiveCandidate.getmUserId().equals(mLocalUserId)) {
                videoMute = mActiveCandidate.isVideoMute();
            } else if (videoMute || mLocalUserCandidate.isOnlyAudio()) {
                videoMute = true;
            } else {
                videoMute = false;
            }
        }
        return videoMute;
    }

    /**
     * Makes the surface background transparent only when the active candidate's video is on and it
     * has no bandwidth issue. Otherwise the surface gets the default video colour.
     */
    public void refreshColorOnActiveSurface(boolean videoMute) {
        LogUtil.debugLog(TAG, "refreshColorOnActiveSurface: ");
        if (mConferenceActivity != null) {
            if (mActiveCandidate != null && !videoMute && !mActiveCandidate.isBandwidthIssueExists()) {
                mBinding.glSurfaceActive.setBackgroundColor(mConferenceActivity.getResources().getColor(R.color.trans_color));
            } else {
                mBinding.glSurfaceActive.setBackgroundColor(mConferenceActivity.getResources().getColor(R.color.video_surface_default_color));
            }
        }
    }

    /**
     * Removes the main and codec surfaces as sinks of the active candidate's first video track,
     * and only for a surface that is not GONE. It does nothing without a local candidate or a
     * listener, or when the active candidate is the local user, not sharing, while the pager is
     * off page 0.
     */
    private void removeActiveRenderer() {
        if (mLocalUserCandidate == null) return;
        if (mUIListener != null) {
            LogUtil.debugLog(TAG, "removeActiveRenderer: mUIListener is not null");
            if (mActiveCandidate == mLocalUserCandidate && !mLocalUserCandidate.isShareScreen() && mUIListener.getCurrentFragmentPageNo() != 0) {
                LogUtil.debugLog(TAG, "removeActiveRenderer CurrentFragmentPageNo(): " + mUIListener.getCurrentFragmentPageNo());
                return;
            }
            if (mActiveCandidate != null && mActiveCandidate.getmMediaStream() != null && mActiveCandidate.getmMediaStream().videoTracks != null && mActiveCandidate.getmMediaStream().videoTracks.size() >= 1) {
                if (mBinding.glSurfaceActive.getVisibility() != View.GONE)
                    mActiveCandidate.getmMediaStream().videoTracks.get(0).removeSink(mBinding.glSurfaceActive);
                if (mBinding.glSurfaceWebrtc.getVisibility() != View.GONE)
                    mActiveCandidate.getmMediaStream().videoTracks.get(0).removeSink(mBinding.glSurfaceWebrtc);
            } else {
                LogUtil.debugLog(TAG, "not able to remove::::removeActiveRenderer: first, " + mActiveCandidate);
            }
        } else {
            LogUtil.errorLog(TAG, "surfaceDestroyed: mUIListener is null");
        }
    }

    /**
     * The loader is hidden only for a candidate whose ICE state is CONNECTED. A null candidate or
     * any other state shows it.
     */
    private void setActiveCandidateLoader(Candidate candidate) {
        if (candidate != null && candidate.getState() == PeerConnection.IceConnectionState.CONNECTED) {
            LogUtil.debugLog(TAG, "setActiveCandidateLoader: activeCandidate: " + candidate.getmName() + " state: " + candidate.getState());
            mBinding.activeUserLoader.setVisibility(View.GONE);
        } else {
            mBinding.activeUserLoader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the video and loads the whiteboard HTML into the web view against the base URL; in
     * landscape the container's margins are zeroed. When the active candidate is this user,
     * '&presenter=true' is removed from the stored whiteboard data, so later reloads of it no
     * longer carry that flag.
     */
    public void showWhiteBoard(String whiteBoardHtmlData) {
        LogUtil.debugLog(TAG, "Enter showWhiteBoard(), whiteBoardHtmlData: " + whiteBoardHtmlData);
        isWhiteBoardShared = true;
        mBinding.glSurfaceActive.setVisibility(View.GONE);
        mBinding.llConferenceWhiteboard.setVisibility(View.VISIBLE);
        mBinding.wvConferenceWhiteboard.setVisibility(View.VISIBLE);
        mBinding.wvConferenceWhiteboard.setBackgroundColor(Color.TRANSPARENT);
        mBinding.wvConferenceWhiteboard.setInitialScale(1);
        if (mConferenceActivity != null) {
            if (mConferenceActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.llConferenceWhiteboard.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mBinding.llConferenceWhiteboard.requestLayout();
            }
        }
        mBinding.wvConferenceWhiteboard.loadDataWithBaseURL(getBaseUrl(), whiteBoardHtmlData, "text/html", "UTF-8", null);
        if (mActiveCandidate != null && mActiveCandidate.getmUserId().equals(mLocalUserId)) {
            String whiteBoardUrl = mActiveCandidate.getWhiteBoardData();
            if (whiteBoardUrl != null) {
                whiteBoardUrl = whiteBoardUrl.replace("&presenter=true", "");
            }
            LogUtil.debugLog(TAG, "Enter showWhiteBoard(), whiteBoardHtmlData: replaced presenter: " + whiteBoardUrl);
            mActiveCandidate.setWhiteBoardHtmlData(whiteBoardUrl);
        }
        setInitialLayout(false);
        LogUtil.debugLog(TAG, "Exit showWhiteBoard()");
    }

    private void createWhiteboardStream() {
    }

    /**
     * Records whether the orientation changed since the last call, and hides the slide action bar
     * and sync button in landscape. In portrait the sync button shows for viewers and stays hidden
     * for the presenter; the action bar is shown in portrait later, in onPageCommitVisible.
     */
    private void pptLandScapeVisibilities() {
        boolean isLandScape = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
        }

        if (isPptInLanscape != isLandScape) {
            isPPTOrientationChanged = true;
        }

        Log.e("pptLandScapeVis", "mPPTSlideUrl = " + mPPTSlideUrl);

        isPptInLanscape = isLandScape;

        if (isLandScape) {
            mBinding.layoutPptAction.setVisibility(View.GONE);

            mBinding.layoutSyncBtn.setVisibility(View.GONE);
        } else {
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                mBinding.layoutSyncBtn.setVisibility(View.GONE);
            } else {
                mBinding.layoutSyncBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the stored annotations with those of a page model for the slide on screen. A null
     * model or one for another page is ignored. A model without annotations leaves the list empty,
     * so the overlay is hidden.
     */
    private void handlePptAnnotations(PptPageModel model) {

        if (model == null || currentSlideNum != model.getPage()) return;

        if (mPPTAnnotation == null) {
            mPPTAnnotation = new ArrayList<>();
        }

        mPPTAnnotation.clear();

        if (model.getAnnotations() != null) {
            mPPTAnnotation.addAll(model.getAnnotations());
        }

        drawPptAnnotations();

    }

    /**
     * Clears the overlay and redraws every stored annotation; with none, the overlay is hidden.
     * Callers change mPPTAnnotation first and then call this.
     */
    private void drawPptAnnotations() {
        mBinding.pptDrawView.clearCanvas("", true);
        if (mPPTAnnotation != null && !mPPTAnnotation.isEmpty()) {
            mBinding.pptDrawView.setVisibility(View.VISIBLE);
            for (AnnotatePPTResponse annotate : mPPTAnnotation) {
                mBinding.pptDrawView.drawUserAnnotation(annotate);
            }
        } else {
            mBinding.pptDrawView.setVisibility(View.GONE);
        }
    }


    /**
     * true opens the live slide view: it hides the video, configures the slide web view, loads the
     * current page from the shared buffer, sets up the sync button and controls for presenter or
     * viewer, and wires previous, next and go-to-page. false restores the video and blanks the
     * slide web view.
     */
    public void showPPTLive(boolean show) {
        Log.d(TAG, "Enter showPPTLive: ");
        if (show) {
            pptLandScapeVisibilities();
            mBinding.pptZoomLayout.allowScaling(true);

            mBinding.glSurfaceActive.setVisibility(View.GONE);

            mBinding.rlConferencePptLive.setVisibility(View.VISIBLE);

            mBinding.wvConferencePptLive.setVisibility(View.VISIBLE);
            mBinding.wvConferencePptLive.setBackgroundColor(Color.TRANSPARENT);
            mBinding.wvConferencePptLive.setInitialScale(1);

            final WebSettings webSettings = mBinding.wvConferencePptLive.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            mBinding.wvConferencePptLive.setVerticalScrollBarEnabled(false);
            mBinding.wvConferencePptLive.setHorizontalScrollBarEnabled(false);

            mBinding.wvConferencePptLive.setWebChromeClient(new WebChromeClient());

            mBinding.wvConferencePptLive.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Only the presenter captures the rendered slide, half a second after load,
                    // and hands the bitmap to the UIListener. The fragment first checks that it is
                    // still attached.
                    if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            if (getActivity() == null || !isAdded()) {
                                return;
                            }

                            try {

                                Picture picture = view.capturePicture();
                                // A page with no drawn size yet gives a zero-sized picture, and
                                // Bitmap.createBitmap throws for zero sizes, so the capture stops
                                // here.
                                if (picture.getHeight() <= 0 || picture.getWidth() <= 0) {
                                    return;
                                }

                                Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(bitmap);
                                picture.draw(canvas);
                                mUIListener.sharePPTBitmapAndCreateConnection(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, 500);
                    }

                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);

                    if (getActivity() == null) {
                        return;
                    }

                    // Publishes the page number to the shared view model, which updates the
                    // counter text observed in onViewCreated.
                    mCountViewModel.setCurrentSlideCount(currentSlideNum);

                    // Waits for one layout pass, removing the listener at once so it fires a
                    // single time, then waits 200 ms more. Only then are annotations redrawn over
                    // the laid-out page and the action bar shown, in portrait only.
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            new Handler(Looper.myLooper()).postDelayed(() -> {

                                if (getActivity() == null) {
                                    return;
                                }

                                drawPptAnnotations();

                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    mBinding.layoutPptAction.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.layoutPptAction.setVisibility(View.GONE);
                                }

                            }, 200);

                        }
                    });
                }
            });


            LogUtil.debugLog(TAG, "kurentoapi:: url:" + mPPTSlideUrl);

            // Looks up the 1-based page. A page not yet in the buffer gives null, which
            // processUrlAndLoadOnWebView turns into a pending switch.
            processUrlAndLoadOnWebView(RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum));

            View pptView = mBinding.layoutPptAction.getRootView();
            // The presenter never sees the sync button. A viewer sees it while on a page other
            // than the presenter's, and tapping it jumps there.
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                handleSyncButtonVisibility(false);
                mBinding.layoutSyncBtn.setOnClickListener(null);
            } else {
                handleSyncButtonVisibility(currentSlideNum != RemoteCandidatesInfo.getInstance().getCurrentPresenterPage());
                mBinding.layoutSyncBtn.setOnClickListener(syncButtonListener);
            }

            if (pptView != null) {
                pptView.findViewById(R.id.custom_sync_btn).setVisibility(View.GONE);
            }

            // Navigation controls are hidden only for a viewer while scrolling is locked. The
            // presenter, and a missing local candidate, always get them.
            handlePptControlsVisibility(RemoteCandidatesInfo.getInstance().getLocalCandidate() == null
                    || RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter() ?
                    false : RemoteCandidatesInfo.getInstance().getPPTShareInfo().isScrollingLocked());


            final View layoutPptActionRootView = mBinding.layoutPptAction.getRootView();
            if (pptView != null) {
                TextView textView = layoutPptActionRootView.findViewById(R.id.txt_ppt_total_slides);
                textView.setText(String.valueOf(totalSlides));
            }

            pptView.findViewById(R.id.btnPrevious).setOnClickListener(v -> {
                LogUtil.debugLog(TAG, "btn previous click()");
                pptPreviousButtonClick();

            });
            pptView.findViewById(R.id.btnNext).setOnClickListener(v -> {
                LogUtil.debugLog(TAG, "btn next click()");
                pptNextButtonClick();
            });

            // Go-to-page acts on the keyboard's Done action. The number is checked against the
            // slide count, and the field is cleared whatever the result. Returning false lets the
            // keyboard handle the action as well.
            EditText pptNumber = pptView.findViewById(R.id.txt_number_page);
            pptNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String page = pptNumber.getText().toString();

                        if (TextUtils.isEmpty(page)) {
                            return false;
                        }

                        int pageNumber = Integer.parseInt(page);

                        if (validateGotoSlideNumber(pageNumber)) {
                            gotoSlide(pageNumber);
                        }
                        pptNumber.setText("");
                    }
                    return false;
                }
            });

            if (mConferenceActivity != null) {
                if (mConferenceActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the slide area is narrowed once to a 4:3 box by equal side
                    // margins. For a 2340 x 1080 view the box is 1440 wide, so each margin is
                    // (2340 - 1440) / 2 = 450. Returning false skips this frame, so the next one
                    // is drawn with the new margins.
                    pptView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {

                            pptView.getViewTreeObserver().removeOnPreDrawListener(this);

                            int height = pptView.getHeight();
                            int leftOffset = (pptView.getWidth() - (height * 4) / 3) / 2;

                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.rlConferencePptLive.getLayoutParams();
                            layoutParams.setMargins(leftOffset, 0, leftOffset, 0);
                            mBinding.rlConferencePptLive.requestLayout();
                            return false;
                        }
                    });
                }
            }

            setInitialLayout(false);


        } else {
            if (mBinding != null) {
                setActiveSurfaceViewVisibility();
                mBinding.glSurfaceActive.setVisibility(View.VISIBLE);
                mBinding.rlConferencePptLive.setVisibility(View.GONE);
                mBinding.wvConferencePptLive.setVisibility(View.GONE);
                // Loading about:blank clears the last slide from the web view.
                mBinding.wvConferencePptLive.loadUrl("about:blank");
                mBinding.wvConferencePptLive.loadUrl(null);
            }
        }
    }

    /**
     * Loads one slide. It first asks for more pages around the current one. For a non-empty URL
     * that differs from the last one, or follows an orientation change, it records the URL,
     * updates the presenter page or the viewer's sync button, clears any pending switch, updates
     * previous and next, and fetches the page content. An empty URL marks the current page pending
     * until RECEIVED_SLIDE_PPT.
     */
    private void processUrlAndLoadOnWebView(String pptSlideUrl) {

        requestForMorePages(currentSlideNum);

        mBinding.activeUserLoader.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(pptSlideUrl)) {

            Log.e("processUrlAndLoad", "mPPTSlideUrl = " + mPPTSlideUrl);

            // The page already shown is skipped unless the orientation changed since, so rotating
            // loads the slide again at the new size.
            if (mPPTSlideUrl != null && mPPTSlideUrl.equals(pptSlideUrl) && !isPPTOrientationChanged) {
                return;
            }

            isPPTOrientationChanged = false;
            mPPTSlideUrl = pptSlideUrl;

            if (mLocalUserCandidate != null) {
                if (mLocalUserCandidate.getIsPresenter()) {
                    // The presenter's own page becomes the reference page that viewers compare
                    // against for their sync button.
                    RemoteCandidatesInfo.getInstance().setCurrentPresenterPage(currentSlideNum);
                } else {
                    handleSyncButtonVisibility(currentSlideNum != RemoteCandidatesInfo.getInstance().getCurrentPresenterPage());
                }
            }

            switchPageWhenUrlNotFoundInList(false, currentSlideNum);

            handlePreviousAndNextBtnEnableStates();

            int requestedSlideNum = currentSlideNum;
            UrlContentExtractor.processUrl(pptSlideUrl, new UrlContentExtractor.UrlContentExtractorListener() {
                @Override
                public void onUrlContentExtracted(String htmlContent) {

                    // A result is dropped when the user has moved to another slide meanwhile.
                    if (requestedSlideNum != currentSlideNum) {
                        return;
                    }

                    mUIListener.requestPPTAnnotation(currentSlideNum);

                    // Before this load the UIListener was asked for the page's annotations. The
                    // extracted HTML is loaded as ISO-8859-1 against the same base URL as the
                    // whiteboard.
                    mBinding.wvConferencePptLive.loadDataWithBaseURL(getBaseUrl(), htmlContent, "text/html", "ISO-8859-1", null);

                }

                @Override
                public void onUrlContentExtractionFailed() {
                }
            });

        } else {

            switchPageWhenUrlNotFoundInList(true, currentSlideNum);

        }
    }

    /**
     * Asks for slide URLs only when the given page has no non-null entry in the shared buffer. The
     * window starts three pages before that page but never below page 7, and collects up to six
     * pages without passing totalSlides. For example page 10 of 20 asks for pages 7 to 12, and
     * page 3 of 20 also starts at 7.
     */
    private void requestForMorePages(int currentSlideNumber) {

        if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(currentSlideNumber)
                && RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNumber) != null) {
            return;
        }

        int startNumber = currentSlideNumber - (MAX_SLIDE_REQUEST_COUNT / 2);

        // The first MAX_SLIDE_REQUEST_COUNT slides are requested when the presentation starts
        if (startNumber < MAX_SLIDE_REQUEST_COUNT + 1) {
            startNumber = MAX_SLIDE_REQUEST_COUNT + 1;
        }

        ArrayList<Integer> pagesToRequest = new ArrayList<>();
        for (int i = startNumber; pagesToRequest.size() < MAX_SLIDE_REQUEST_COUNT && i <= totalSlides; i++) {
            boolean shouldRequestPage = !RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(i)
                    || RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNumber) == null;
            if (shouldRequestPage) {
                pagesToRequest.add(i);
            }
        }

        if (!pagesToRequest.isEmpty()) {
            mUIListener.requestPptSlides(pagesToRequest);
        }

    }

    /**
     * Previous is enabled on every page but 1, and next on every page but the last; next stays
     * disabled while the total is unknown. Both states also go to the UIListener. For example page
     * 10 of 10 gives previous on and next off.
     */
    private void handlePreviousAndNextBtnEnableStates() {

        View pptView = mBinding.layoutPptAction.getRootView();
        if (pptView == null) {
            return;
        }

        boolean isPreviousBtnEnabled = currentSlideNum != 1;

        pptView.findViewById(R.id.btnPrevious).setEnabled(isPreviousBtnEnabled);


        boolean isNextBtnEnabled = RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null
                && RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() != null
                && currentSlideNum != RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides();

        pptView.findViewById(R.id.btnNext).setEnabled(isNextBtnEnabled);

        mUIListener.handlePrevNextSlideButtonStates(isPreviousBtnEnabled, isNextBtnEnabled);

    }

    /**
     * Rejects a page above the known total, and page 0, with a toast. With no total known, any
     * nonzero page passes.
     */
    public boolean validateGotoSlideNumber(int slide) {
        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null
                && RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() != null) {
            if (slide > RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides()) {
                toastShort(getResources().getString(R.string.slide_number_does_not_exist));
                return false;
            }
        }

        if (slide == 0) {
            toastShort(getResources().getString(R.string.slide_number_does_not_exist));
            return false;
        }

        return true;
    }

    /**
     * Does nothing on page 1.
     */
    public void pptPreviousButtonClick() {
        if (currentSlideNum == 1) {
            return;
        }

        gotoSlide(currentSlideNum - 1);
    }

    /**
     * Does nothing without a known nonzero total, or on the last page.
     */
    public void pptNextButtonClick() {

        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() == null
                || RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() == null
                || RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() == 0
                || currentSlideNum == RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides()) {
            return;
        }

        gotoSlide(currentSlideNum + 1);

    }

    /**
     * Moves this user to another slide. With no known total, or the same page, it does nothing.
     * With an empty buffer it only clears the pending switch. With the page not yet buffered it
     * marks it pending and requests it. Otherwise it marks the move as manual, loads the page and,
     * for the presenter, asks the UIListener to update the presenter page.
     */
    public void gotoSlide(int goToSlideNumber) {
        LogUtil.debugLog(TAG, "Enter GOTOSlide() " + goToSlideNumber);
        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() == null
                || RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() == null
                || RemoteCandidatesInfo.getInstance().getPPTShareInfo().getTotalSlides() == 0
                || currentSlideNum == goToSlideNumber) {
            return;
        }

        if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList() == null ||
                RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().isEmpty()) {
            switchPageWhenUrlNotFoundInList(false, 1);
            return;
        }

        boolean isUrlExistForRequestedSlideNumber = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(goToSlideNumber);

        if (!isUrlExistForRequestedSlideNumber || RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(goToSlideNumber) == null) {
            switchPageWhenUrlNotFoundInList(true, goToSlideNumber);
            requestForMorePages(goToSlideNumber);
            return;
        }

        // handleSyncButtonVisibility returns at once for the presenter, so only viewers get the
        // sync button here.
        handleSyncButtonVisibility(true);

        hasManuallyChanged = true;

        Provider.getStorage().setUserManuallyChangedPptSlide(true);

        String slideUrl = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(goToSlideNumber);
        currentSlideNum = goToSlideNumber;
        processUrlAndLoadOnWebView(slideUrl);

        if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
            mUIListener.requestUpdatePresenterPage(currentSlideNum);
        }

        // Clears any switch left pending by an earlier unbuffered page, so a later
        // RECEIVED_SLIDE_PPT does not move the slide again.
        switchPageWhenUrlNotFoundInList(false, 1);

    }

    /**
     * Pending navigation. When a wanted page has no URL yet, these keep the page to open once
     * RECEIVED_SLIDE_PPT arrives.
     */
    private boolean changePageAfterSlideUrlRequest = false;
    private int targetPageNumberAfterSlideRequest = 1;

    private void switchPageWhenUrlNotFoundInList(boolean shouldSwitch, int targetPageNumber) {
        changePageAfterSlideUrlRequest = shouldSwitch;
        targetPageNumberAfterSlideRequest = targetPageNumber;
    }

    /**
     * Returns a viewer to the presenter's page and clears the manual flag, so later presenter page
     * changes are followed again. Page 0 means the presenter page is not known, and nothing moves.
     * A page not in the buffer is marked pending and requested.
     */
    public View.OnClickListener syncButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            hasManuallyChanged = false;
            Provider.getStorage().setUserManuallyChangedPptSlide(false);
            v.setVisibility(View.GONE);

            int presenterPage = RemoteCandidatesInfo.getInstance().getCurrentPresenterPage();
            if (presenterPage != 0) {
                boolean isUrlExistForRequestedSlideNumber = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(presenterPage);
                if (isUrlExistForRequestedSlideNumber) {
                    currentSlideNum = presenterPage;
                    processUrlAndLoadOnWebView(RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum));
                } else {
                    switchPageWhenUrlNotFoundInList(true, presenterPage);
                    requestForMorePages(presenterPage);
                }
            }
        }
    };

    /**
     * The presenter never gets a sync button. In landscape the in-layout button is hidden and the
     * UIListener is asked to show its own one. In portrait the in-layout button is used and the
     * landscape one is hidden.
     */
    private void handleSyncButtonVisibility(boolean shouldSyncBtnVisible) {

        if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
            return;
        }

        if (shouldSyncBtnVisible) {
            if (mConferenceActivity != null && mConferenceActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mBinding.layoutSyncBtn.setVisibility(View.GONE);
                mUIListener.pptLandScapeSyncButtonVisibility(true);
            } else {
                mBinding.layoutSyncBtn.setVisibility(View.VISIBLE);
                mUIListener.pptLandScapeSyncButtonVisibility(false);
            }
        } else {
            mBinding.layoutSyncBtn.setVisibility(View.GONE);
            mUIListener.pptLandScapeSyncButtonVisibility(false);
        }
    }


    /**
     * Base URL for the web views: the whiteboard URL with its NetworkConstants.WHITE_BOARD part
     * removed. Relative links in the whiteboard and slide HTML resolve against it.
     */
    String getBaseUrl() {
        return NetworkConstants.BASE_URL_WHITEBOARD.replace(NetworkConstants.WHITE_BOARD, "");
    }

    /**
     * Decides whether the active candidate shows video or the initials placeholder, and applies it
     * through setInitialLayout. Screen shares and a shown whiteboard always use video. Otherwise
     * the placeholder is used, checked in this order, for muted video, a disconnected or closed
     * connection, a local audio-only user watching someone else, a bandwidth issue, or no
     * available video. Without activity or candidate nothing changes.
     */
    public boolean checkVideoIssue() {
        LogUtil.debugLog(TAG, "checkVideoIssue: " + mActiveCandidate);
        if (mConferenceActivity != null && mActiveCandidate != null) {
            if (mActiveCandidate.getmCandidateType() == Candidate.CandidateType.SCREEN_SHARE || isWhiteBoardShared) {
                LogUtil.debugLog(TAG, "checkVideoIssue: falsefirst");
                return setInitialLayout(false);
            } else {
                if (mActiveCandidate.isVideoMute()) {
                    LogUtil.debugLog(TAG, "checkVideoIssue: first");
                    return setInitialLayout(true);
                }

                if (mActiveCandidate.getState() == PeerConnection.IceConnectionState.DISCONNECTED || mActiveCandidate.getState() == PeerConnection.IceConnectionState.CLOSED) {
                    LogUtil.debugLog(TAG, "checkVideoIssue: second");
                    return setInitialLayout(true);
                }

                if (mLocalUserCandidate.isOnlyAudio() && mActiveCandidate != mLocalUserCandidate) {
                    LogUtil.debugLog(TAG, "checkVideoIssue: third");
                    return setInitialLayout(true);
                }

                if (mActiveCandidate.isBandwidthIssueExists()) {
                    LogUtil.debugLog(TAG, "checkVideoIssue: fourth");
                    return setInitialLayout(true);
                }

                if (!mActiveCandidate.isVideoAvailable()) {
                    LogUtil.debugLog(TAG, "checkVideoIssue: fifth");
                    return setInitialLayout(true);
                }

                LogUtil.debugLog(TAG, "checkVideoIssue: false second");
                return setInitialLayout(false);
            }
        }
        return false;
    }

    /**
     * Lets the pager drive the resume work. When the fragment is resumed and a refresh is needed,
     * becoming visible runs onResume and becoming hidden runs onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.debugLog(TAG, "Enter setUserVisibleHint, isVisibleToUser: " + isVisibleToUser + ", mNeedToRefreshActiveView: " + mNeedToRefreshActiveView + ", isResumed: " + isResumed());
        if (mNeedToRefreshActiveView && isResumed()) {
            if (isVisibleToUser) {
                LogUtil.debugLog(TAG, "Resume setUserVisibleHint");

                onResume();
                if (headerEventListener != null && headerEventListener.isSpeakerViewWithLandscape()) {
                    if (mLocalUserCandidate != null) {
                        mLocalUserCandidate.isShareScreen();
                    }
                }
            } else {
                LogUtil.debugLog(TAG, "Pause setUserVisibleHint");
                onPause();
            }
        } else if (isResumed() && isVisibleToUser) {
            if (mActiveCandidate != null) {
                mActiveCandidate.isShareScreen();
            }
        }
        LogUtil.debugLog(TAG, "Exit setUserVisibleHint");
    }

    /**
     * Touches passed up from the zoom layout show the header, as a touch on the parent layout
     * does.
     */
    @Override
    public void onTouchOverParent() {
        LogUtil.debugLog(TAG, "Enter onTouchOverParent()");
        mConferenceActivity.headerVisibility(true);
        LogUtil.debugLog(TAG, "Exit onTouchOverParent()");
    }

    /**
     * Handles the floating window's buttons, the unpin button, the participants button and the
     * hand-raise icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floating_end:
                if (mUIListener != null) {
                    if (floatingPIPLayout != null) {
                        closeFloatingDialog();
                    }
                    mUIListener.leaveMeeting();
                }
                break;
            // The button's selected state follows mute. The new state goes to the UIListener
            // first, then the icon is flipped.
            case R.id.floating_audio:
                if (mUIListener != null) {
                    mUIListener.onMuteUser(getLocalCandidate(), !view.isSelected());
                    view.setSelected(!view.isSelected());
                }
                break;
            case R.id.floating_video:
                if (mUIListener != null) {
                    mUIListener.onPauseVideo(getLocalCandidate(), !view.isSelected());
                    view.setSelected(!view.isSelected());
                }
                break;
            case R.id.iv_unpin_participant:
                if (mUIListener != null) {
                    mUIListener.onPinParticipant(RemoteCandidatesInfo.getInstance().getPinnedCandidate());
                }
                break;
            case R.id.view_participants:
                ParticipantFragment participantFragment = new ParticipantFragment();
                participantFragment.setmUIListener(mUIListener);
                participantFragment.show(mConferenceActivity.getSupportFragmentManager(), ParticipantFragment.TAG);
                break;
            case R.id.view_hand_raised:
                // Only the host, a co-host or the user whose hand is raised can lower it; other
                // taps are ignored.
                if (mLocalUserCandidate.isOwner() || mLocalUserCandidate.getmUserId().equals(mActiveCandidate.getmUserId()) || mLocalUserCandidate.isCoHost()) {
                    if (mUIListener != null) {
                        mUIListener.onRemoteCandidateHandDown(mActiveCandidate.getmUserId());
                    }
                }
                break;
        }
    }

    /**
     * Replaces any earlier bus subscription with a new one and routes each event type to the view
     * updates below. Each event is a KurentoForegroundService.BaseData whose payload type depends
     * on the event. Bus errors are only logged.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        // The old SerialDisposable is disposed and a new one made, because a disposed
        // SerialDisposable disposes anything set into it later.
        if (mDisposable.get() != null && !mDisposable.get().isDisposed())
            mDisposable.get().dispose();
        mDisposable.dispose();
        mDisposable = new SerialDisposable();
        mDisposable.set(App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {

            @Override
            public void accept(KurentoForegroundService.BaseData baseData) throws Exception {

                switch (baseData.getDataType()) {
                    // Ignored while detached; otherwise the new candidate goes through
                    // onActiveUserChanged.
                    case ACTIVE_USER_UPDATED:
                        if (mConferenceActivity != null) {
                            Candidate updatedActiveCandidate = (Candidate) baseData.getData();
                            LogUtil.debugLog(TAG, "susActiveSurfaceView(), updated before active candidate  : " + updatedActiveCandidate.getmName());
                            onActiveUserChanged(updatedActiveCandidate);
                        }
                        break;
                    // When someone else becomes presenter, this user's own screen share or
                    // whiteboard share is stopped. Nothing changes when this user is the new
                    // presenter.
                    case PRESNTER_CHANGED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate presenterCandidate = (Candidate) baseData.getData();
                        if (mLocalUserId.equals(presenterCandidate.getmUserId())) {
                        } else if (mLocalUserCandidate.isShareScreen()) {
                            LogUtil.debugLog("screen_share", "presenter");
                            if (mUIListener != null) {
                                mUIListener.shareScreen(false, null);
                            }
                        } else if (mLocalUserCandidate.isShareWhiteBoard()) {
                            if (mUIListener != null) {
                                mUIListener.stopSharingWhiteBoard();
                                mUIListener.onShareWhiteBoard(false);
                            }
                        }
                        break;
                    case REMOTE_CANDIDATE_CONNECTION_STATE_CHANGED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate connectionChangedCandidate = (Candidate) baseData.getData();
                        // Only the local candidate, compared by identity, drives the loader here.
                        if (connectionChangedCandidate == mLocalUserCandidate) {
                            setActiveCandidateLoader(connectionChangedCandidate);
                        }
                        break;
                    case REMOTE_STREAM_UPDATED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate streamUpdatedCandidate = (Candidate) baseData.getData();
                        // Stream updates re-attach sinks only for the candidate on screen.
                        if (streamUpdatedCandidate == mActiveCandidate) {
                            attachStreamToActiveSurface();
                        }
                        break;
                    case LOCAL_STREAM_UPDATED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        if (mActiveCandidate != null && mActiveCandidate.getmUserId().equals(mLocalUserId)) {
                            attachStreamToActiveSurface();
                        }
                        break;
                    // Only the local user's audio state, or a null payload taken as the local
                    // user, updates the floating mute icon.
                    case AUDIO_STATE_CHANGED:
                        Candidate audioChangedCandidate = (Candidate) baseData.getData();
                        if (audioChangedCandidate != null && audioChangedCandidate != getLocalCandidate()) {
                            break;
                        }
                        if (audioChangedCandidate == null) {
                            audioChangedCandidate = getLocalCandidate();
                        }
                        if (mFloatingView != null) {
                            ImageView audioImageView = (ImageView) mFloatingView.findViewById(R.id.floating_audio);
                            audioImageView.setSelected(audioChangedCandidate.isAudioMute());
                        }
                        break;
                    // A refresh runs only when the active candidate is in the notified list.
                    case NOTIFY_CANDIDATES:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        List<Candidate> candidates = (List<Candidate>) baseData.getData();
                        if (candidates.contains(mActiveCandidate)) {
                            refreshActiveSurfaceView(false);
                        }
                        break;
                    // A null payload stands for the local user on the floating icon and for the
                    // active candidate in the main area. The stream is re-attached for the local
                    // or active candidate unless it is a screen share. A change on the local
                    // candidate is also reported to the header as camera on or off.
                    case VIDEO_STATE_CHANGED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate videoChangedCandidate = (Candidate) baseData.getData();
                        if (mFloatingView != null && (videoChangedCandidate == null || videoChangedCandidate == getLocalCandidate())) {
                            Candidate floatingCandidate = videoChangedCandidate == null ? getLocalCandidate() : videoChangedCandidate;
                            ImageView videoImageView = null;
                            if (floatingCandidate != null) {
                                videoImageView = (ImageView) mFloatingView.findViewById(R.id.floating_video);
                                videoImageView.setSelected(floatingCandidate.isVideoMute());
                            }
                        }

                        if (videoChangedCandidate == null) {
                            videoChangedCandidate = mActiveCandidate;
                        }
                        if (videoChangedCandidate != null && (videoChangedCandidate == mLocalUserCandidate || videoChangedCandidate.equals(mActiveCandidate))) {
                            if (!videoChangedCandidate.isShareScreen()) {
                                attachStreamToActiveSurface();
                                if (videoChangedCandidate != null && mActiveCandidate != null && videoChangedCandidate.getmUserId() != null && videoChangedCandidate.getmUserId().equals(mActiveCandidate.getmUserId())) {
                                    boolean hasVideoIssue = checkVideoIssue();
                                    LogUtil.debugLog(TAG, "VIDEO_STATE_CHANGED: checkVideoIssue: returns: " + hasVideoIssue);
                                }
                            }
                            if (videoChangedCandidate == mLocalUserCandidate && headerEventListener != null) {
                                headerEventListener.onCameraEnableDisable(!videoChangedCandidate.isVideoMute());
                            }
                        }

                        break;
                    // The leaving candidate's sinks are removed if it was on screen. A
                    // screen-share candidate leaving also clears the image, stops annotation and
                    // resets the draw view's shared-screen user. A null payload only triggers a
                    // refresh.
                    case REMOTE_CANDIDATE_LEFT:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate candidate = (Candidate) baseData.getData();
                        if (candidate != null) {
                            if (mActiveCandidate != null && mActiveCandidate.getmUserId().equals(candidate.getmUserId())) {
                                removeActiveRenderer();
                            }
                            if (candidate.getmName().equals(Candidate.SCREEN_SHARED_USER) || candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)) {
                                if (mUIListener != null) {
                                    mBinding.glSurfaceActive.clearImage();
                                    mUIListener.removeRenderer(mBinding.glSurfaceActive, false);
                                    startStopAnnotation(true);
                                    RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();

                                }
                                if (headerEventListener != null) {
                                    headerEventListener.onHeaderEnableDisable();
                                }
                                mBinding.drawView.setSharedScreenUserId(null);
                            }
                        } else {
                            refreshActiveSurfaceView(false);
                        }
                        break;
                    // After a pin change, the pinned candidate, or with none the UIListener's
                    // active candidate, becomes the active one.
                    case USER_PIN:
                    case USER_UNPIN:
                        if (mConferenceActivity != null) {
                            Candidate activeCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
                            if (activeCandidate == null) {
                                activeCandidate = mUIListener.getActiveCandidate();
                                onUserUnPin();
                            } else {
                                onUserPin();
                            }

                            LogUtil.debugLog(TAG, "susActiveSurfaceView(), updated before active candidate  : " + activeCandidate.getmName());
                            onActiveUserChanged(activeCandidate);
                        }
                        break;
                    // Hand raises and page updates need only a redraw.
                    case NOTIFY_OTHER_FOR_HAND_RAISE_EVENT:
                    case REMOTE_CANDIDATE_ON_PAGE_UPDATED:

                        refreshActiveSurfaceView(false);

                        break;
                    // Builds the view once the socket connects, covering the case where
                    // onServiceConnected ran before the connection was up.
                    case MAIN_CONNECTION_SUCCESS:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name() + " " + ActiveUserFragment.this);
                        initData();
                        initView();
                        break;
                    case CAMERA_SWITCHED:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        break;
                    // Frame loss only updates the initials placeholder.
                    case VIDEO_FRAME_LOSS:
                        boolean hasVideoIssue = checkVideoIssue();
                        LogUtil.debugLog(TAG, "VIDEO_FRAME_LOSS: checkVideoIssue: returns: " + hasVideoIssue);
                        break;
                    case BANDWIDTH_ISSUE_STATE_CHANGE:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        Candidate candidateBandwidthIssue = (Candidate) baseData.getData();
                        if (candidateBandwidthIssue != null && candidateBandwidthIssue == mActiveCandidate) {
                            boolean hasVideoIssue1 = checkVideoIssue();
                            LogUtil.debugLog(TAG, "BANDWIDTH_ISSUE_STATE_CHANGE: checkVideoIssue: returns: " + hasVideoIssue1);
                        }
                        break;
                    // A stopped share clears the sharing flag when it belonged to the active
                    // candidate, then redraws. A started share makes the sharer the active
                    // candidate and turns off the local user's whiteboard flag if the sharer is
                    // someone else.
                    case WHITE_BOARD_SHARE:
                        if (mConferenceActivity != null) {
                            Candidate whiteBoardShareCandidate = (Candidate) baseData.getData();
                            LogUtil.debugLog(TAG, "accept: event called for: " + whiteBoardShareCandidate + whiteBoardShareCandidate.isShareWhiteBoard());
                            LogUtil.debugLog(TAG, "WHITE_BOARD_SHARE: " + whiteBoardShareCandidate.isShareWhiteBoard() + ", name: " + whiteBoardShareCandidate.getmName());
                            if (!whiteBoardShareCandidate.isShareWhiteBoard()) {
                                if (mActiveCandidate != null && mActiveCandidate.getmUserId().equals(whiteBoardShareCandidate.getmUserId())) {
                                    Provider.getStorage().setUserSharingWhiteBoard(false);
                                }
                                refreshActiveSurfaceView(false);
                            } else {
                                mActiveCandidate = whiteBoardShareCandidate;
                                LogUtil.debugLog(TAG, "activeCandidate changed: WHITE_BOARD_SHARE: " + mActiveCandidate);
                                if (mLocalUserCandidate != null && mLocalUserCandidate != mActiveCandidate) {
                                    mLocalUserCandidate.setShareWhiteBoard(false);
                                }
                                refreshActiveSurfaceView(false);
                            }
                        }
                        break;

                    // A share started by someone else becomes the active candidate after its
                    // predecessor's sinks are removed; this user's own share is not shown here.
                    // Any share that has stopped ends annotation and empties the drawing map.
                    case SCREEN_SHARE:
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        if (mConferenceActivity != null) {
                            Candidate screenShareCandidate = (Candidate) baseData.getData();
                            if (screenShareCandidate.isShareScreen() && !screenShareCandidate.getScreenShareInitiatorId().equals(mLocalUserId)) {
                                removeActiveRenderer();
                                mActiveCandidate = screenShareCandidate;
                                LogUtil.debugLog(TAG, "activeCandidate changed: SCREEN_SHARE: " + mActiveCandidate);
                                refreshActiveSurfaceView(false);
                            }
                            if (!screenShareCandidate.isShareScreen()) {
                                startStopAnnotation(true);
                                RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();
                            }
                        }
                        break;
                    // Only the local user's audio-only change matters here, since checkVideoIssue
                    // shows placeholders for others while this user is audio-only.
                    case AUDIO_ONLY_STATE_CHANGED:
                        Candidate audioOnlyStateChanged = (Candidate) baseData.getData();
                        if (audioOnlyStateChanged != null && audioOnlyStateChanged.getmUserId().equals(mLocalUserId)) {
                            refreshActiveSurfaceView(false);
                        }
                        break;
                    // Start only records the sharing user on the draw view. Stop drops the stored
                    // screenshot and drawings, then runs setAnnotationUI, which reads the stored
                    // annotation details.
                    case ANNOTATION_START_STOP:
                        Log.d(TAG, "annotation: accept: ANNOTATION_START_STOP");
                        AnnotateStartStopResponseModel annotationDetails = (AnnotateStartStopResponseModel) baseData.getData();
                        if (mConferenceActivity != null) {
                            AnnotateEvents eventType = AnnotateEvents.valueOf(annotationDetails.getEvent().toUpperCase());
                            if (eventType == AnnotateEvents.ANNOTATE_START) {
                                mBinding.drawView.setSharedScreenUserId(annotationDetails.getUserid());
                            } else if (eventType == AnnotateEvents.ANNOTATE_STOP) {
                                RemoteCandidatesInfo.getInstance().setBase64Image(null);
                                RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();
                                setAnnotationUI();
                            }
                        }
                        break;
                    // A new screenshot is decoded into the background, then the annotation UI is
                    // set from the stored details; the payload itself is not read.
                    case ANNOTATION_BACKGROUND:
                        Log.d(TAG, "annotation: accept: ANNOTATION_BACKGROUND");
                        SharedScreenShotResponseModel sharedScreenshot = (SharedScreenShotResponseModel) baseData.getData();
                        createBackGroundBitmap();
                        setAnnotationUI();
                        break;
                    // Clears one user's strokes or all of them, as the response says.
                    case ANNOTATION_CLEAR:
                        AnnotateClearResponseModel responseModel = (AnnotateClearResponseModel) baseData.getData();
                        if (responseModel != null) {
                            mBinding.drawView.clearCanvas(responseModel.getUserId(), responseModel.getAllClear());
                        }
                        break;
                    case ANNOTATION_RIGHT_UPDATE:
                        AnnotateParticipantsRightsResponse participantsRightsResponse = (AnnotateParticipantsRightsResponse) baseData.getData();
                        if (participantsRightsResponse != null) {
                            // Rights changes matter only when they concern the user whose screen
                            // is active.
                            if (mActiveCandidate != null && participantsRightsResponse.getUserId().equals(mActiveCandidate.getScreenShareInitiatorId())) {
                                setAnnotationUI();
                            }
                        }
                        break;
                    case ANNOTATION_DRAW:
                        AnnotateDrawResponseModel annotateDrawResponseModel = (AnnotateDrawResponseModel) baseData.getData();
                        // Strokes tagged with the local user id are not drawn from the bus. Undo
                        // and redo below skip the local user the same way, since onDrawOptionClick
                        // already applies the local user's undo and redo to the draw view.
                        if (!mLocalUserId.equals(annotateDrawResponseModel.getUserId())) {
                            mBinding.drawView.drawUserAnnotation(annotateDrawResponseModel);
                        }
                        break;
                    case ANNOTATION_UNDO:
                        String undoUserId = (String) baseData.getData();
                        if (!undoUserId.equals(mLocalUserId)) {
                            mBinding.drawView.undo(undoUserId);
                        }
                        break;
                    case ANNOTATION_REDO:
                        String redoUserId = (String) baseData.getData();
                        if (!redoUserId.equals(mLocalUserId)) {
                            mBinding.drawView.redo(redoUserId);
                        }
                        break;
                    // Full-state sync: sets the annotation UI, then replays every stored stroke.
                    case ANNOTATION_ALL_DATA:
                        Log.d(TAG, "annotation: accept: ANNOTATION_ALL_DATA");
                        setAnnotationUI();
                        mBinding.drawView.annotateAllData();
                        break;
                    // Upload and the start of a presentation hide the initials and the video zoom
                    // area. Both stop events show them again.
                    case RECEIVED_URL_TO_UPLOAD_PPT:

                        mBinding.viewInitial.setVisibility(View.GONE);
                        mBinding.mZoomLayout.setVisibility(View.GONE);

                        break;
                    // Takes the presenter page, total and existing annotations, resets the manual
                    // flag, redraws (which opens the slide view while sharing is live) and
                    // requests the first pages.
                    case NOTIFY_START_PRESENTATION:

                        StartPresentationResponse startPresentationResponse = (StartPresentationResponse) baseData.getData();

                        mBinding.viewInitial.setVisibility(View.GONE);
                        mBinding.mZoomLayout.setVisibility(View.GONE);

                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {

                            if (startPresentationResponse.getPresenterPage() != null) {
                                currentSlideNum = startPresentationResponse.getPresenterPage();
                            }

                            hasManuallyChanged = false;

                            LogUtil.debugLog(TAG, "kurentoapi:: notifyStartPresentation:" + mPPTSlideUrl);

                            if (startPresentationResponse.getTotalSlides() != null) {
                                totalSlides = startPresentationResponse.getTotalSlides();
                            }

                            if (startPresentationResponse.getAnnotations() != null) {
                                mBinding.pptDrawView.setVisibility(View.VISIBLE);
                                if (mPPTAnnotation != null && !mPPTAnnotation.isEmpty()) {
                                    mPPTAnnotation.clear();
                                }
                                mPPTAnnotation = new ArrayList<>();
                                mPPTAnnotation.addAll(startPresentationResponse.getAnnotations());
                            } else {
                                mBinding.pptDrawView.setVisibility(View.GONE);
                            }

                            refreshActiveSurfaceView(false);

                            Log.d(TAG, "Total Slides Count: " + startPresentationResponse.getTotalSlides());

                            switchPageWhenUrlNotFoundInList(false, 1);

                            // For example 4 slides request [1, 2, 3, 4] and 20 slides request [1
                            // ... 6]; later pages come through requestForMorePages starting at
                            // page 7.
                            int requestCount = Math.min(MAX_SLIDE_REQUEST_COUNT, totalSlides);

                            ArrayList<Integer> reqData = new ArrayList<>();
                            for (int i = 0; i < requestCount; i++) {
                                reqData.add(i + 1);
                            }

                            mUIListener.requestPptSlides(reqData);

                        } else {
                            LogUtil.debugLog(TAG, "kurentoapi: startPresentation: local candidate is null");
                        }

                        break;
                    // Stopping resets slide state to page 1, drops annotations, re-attaches the
                    // video and closes the slide view. The two stop events do the same work.
                    case ON_PPT_SHARING_STOPPED:

                        LogUtil.debugLog(TAG, "kurentoapi===================== active");
                        mBinding.viewInitial.setVisibility(View.VISIBLE);
                        mBinding.mZoomLayout.setVisibility(View.VISIBLE);

                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                            mPPTSlideUrl = null;
                            currentSlideNum = 1;
                            if (mPPTAnnotation != null) {
                                mPPTAnnotation.clear();
                            }
                            mPPTAnnotation = null;
                            mBinding.pptDrawView.setVisibility(View.GONE);
                            attachStreamToActiveSurface();
                            refreshActiveSurfaceView(false);
                            showPPTLive(false);
                        }
                        break;
                    case NOTIFY_STOP_PRESENTATION:

                        StopPresentationResponse stopPresentationResponse = (StopPresentationResponse) baseData.getData();

                        mBinding.viewInitial.setVisibility(View.VISIBLE);
                        mBinding.mZoomLayout.setVisibility(View.VISIBLE);

                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                            mPPTSlideUrl = null;
                            currentSlideNum = 1;
                            if (mPPTAnnotation != null) {
                                mPPTAnnotation.clear();
                            }
                            mPPTAnnotation = null;
                            mBinding.pptDrawView.setVisibility(View.GONE);
                            attachStreamToActiveSurface();
                            refreshActiveSurfaceView(false);
                            showPPTLive(false);
                        }

                        break;
                    // Toasts the new scroll mode and toggles a viewer's controls. When locked, a
                    // viewer on another page is pulled to the presenter's page, loaded at once if
                    // buffered, or marked pending and requested.
                    case NOTIFY_PPT_SCROLL_LOCKED:

                        LockPresenterScrollResponse lockPresenterScrollResponse = (LockPresenterScrollResponse) baseData.getData();

                        LogUtil.debugLog(TAG, "NOTIFY_PPT_SCROLL_LOCKED: " + lockPresenterScrollResponse);


                        String lockMsg = lockPresenterScrollResponse.getLock() ? getResources().getString(R.string.scroll_mode_is_disabled) : getResources().getString(R.string.scroll_mode_is_enabled);

                        toastShort(lockMsg);

                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null
                                && !RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {

                            handlePptControlsVisibility(lockPresenterScrollResponse.getLock());

                            if (mConferenceActivity != null && mConferenceActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                mUIListener.pptLandScapeSyncButtonVisibility(false);
                            }
                        }

                        if (lockPresenterScrollResponse
                                .getLock()) {

                            if (currentSlideNum != RemoteCandidatesInfo.getInstance().getCurrentPresenterPage()) {

                                if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null
                                        && !RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {

                                    int presenterEnforcePage = RemoteCandidatesInfo.getInstance().getCurrentPresenterPage();
                                    if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList() != null && !RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().isEmpty()
                                            && RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(presenterEnforcePage)) {
                                        currentSlideNum = presenterEnforcePage;
                                        String enforceSlideUrl = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum);
                                        processUrlAndLoadOnWebView(enforceSlideUrl);
                                    } else {
                                        switchPageWhenUrlNotFoundInList(true, presenterEnforcePage);
                                        requestForMorePages(presenterEnforcePage);
                                    }
                                }
                            }
                        }

                        break;
                    // The presenter follows the page only when it is already buffered. A viewer
                    // follows unless they moved by hand, in which case only the sync button is
                    // updated. An unbuffered page is marked pending and requested. An empty buffer
                    // leaves a viewer where they are.
                    case RECEIVED_UPDATE_PRESENTER_PAGE:

                        UpdatePresenterPageResponse updatePresenterPageResponse = (UpdatePresenterPageResponse) baseData.getData();

                        // return ends accept just as break would, since nothing follows the
                        // switch.
                        if (updatePresenterPageResponse.getPage() == null) {
                            return;
                        }

                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                            if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                                currentSlideNum = updatePresenterPageResponse.getPage();
                                if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList() != null && !RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().isEmpty()) {
                                    if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(currentSlideNum)) {
                                        String pptSlideUrl = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum);
                                        processUrlAndLoadOnWebView(pptSlideUrl);
                                    }
                                }
                            } else {
                                if (!hasManuallyChanged) {

                                    int updateNumber = (Integer) updatePresenterPageResponse.getPage();
                                    if (RemoteCandidatesInfo.getInstance().getPPTPagesBufferList() != null && !RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().isEmpty()) {
                                        boolean isUrlExistForUpdatedSlideNumber = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(updateNumber);
                                        if (isUrlExistForUpdatedSlideNumber) {
                                            currentSlideNum = updateNumber;
                                            String pptSlideUrl = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum);
                                            processUrlAndLoadOnWebView(pptSlideUrl);
                                        } else {
                                            switchPageWhenUrlNotFoundInList(true, updateNumber);
                                            requestForMorePages(updateNumber);
                                        }
                                    }
                                } else {
                                    handleSyncButtonVisibility(currentSlideNum != RemoteCandidatesInfo.getInstance().getCurrentPresenterPage());

                                }
                            }
                        }

                        break;
                    // Completes a pending switch once its page has arrived; the load then clears
                    // the pending flag. If the page is still not there, a toast is shown and the
                    // flag stays set for the next batch.
                    case RECEIVED_SLIDE_PPT:

                        SlideUrlResponse slideUrlResponse = (SlideUrlResponse) baseData.getData();

                        if (changePageAfterSlideUrlRequest) {
                            boolean isUrlExistForTargetPageNumber = RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(targetPageNumberAfterSlideRequest)
                                    && RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(targetPageNumberAfterSlideRequest) != null;
                            if (isUrlExistForTargetPageNumber) {
                                currentSlideNum = targetPageNumberAfterSlideRequest;
                                processUrlAndLoadOnWebView(RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().get(currentSlideNum));
                                if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                                    mUIListener.requestUpdatePresenterPage(currentSlideNum);
                                }
                            } else {
                                toastShort(getResources().getString(R.string.your_slide_is_getting_ready));
                            }
                        }

                        // Check if slideurl contains annotation
                        if (slideUrlResponse.getUrls() != null) {
                            for (PptPageModel pptPageModel : slideUrlResponse.getUrls()) {
                                if (pptPageModel.getPage() != null && pptPageModel.getPage() == currentSlideNum) {
                                    if (pptPageModel.getAnnotations() != null) {
                                        handlePptAnnotations(pptPageModel);
                                    }
                                }
                            }
                        }

                        break;
                    // Appends new annotations for the current page and redraws. Other pages and
                    // empty lists are ignored.
                    case RECEIVED_ANNOTATION_ON_PPT:

                        SlideAnnotationResponse slideAnnotationResponse = (SlideAnnotationResponse) baseData.getData();

                        if (slideAnnotationResponse == null || slideAnnotationResponse.getPage() != currentSlideNum) {
                            return;
                        }

                        List<AnnotatePPTResponse> listAnnotatePPTResponse = slideAnnotationResponse.getAnnotation();
                        if (listAnnotatePPTResponse == null || listAnnotatePPTResponse.isEmpty()) {
                            return;
                        }

                        if (mPPTAnnotation == null) {
                            mPPTAnnotation = new ArrayList<>();
                        }

                        mPPTAnnotation.addAll(listAnnotatePPTResponse);

                        drawPptAnnotations();

                        break;
                    // Clears the current page's annotations. Other pages and an already empty list
                    // are ignored.
                    case CLEAR_ANNOTATION_FROM_PPT_SLIDE:

                        int pageNumber = (int) baseData.getData();

                        if (currentSlideNum != pageNumber) {
                            return;
                        }

                        if (mPPTAnnotation == null || mPPTAnnotation.isEmpty()) {
                            return;
                        }

                        mPPTAnnotation.clear();

                        drawPptAnnotations();

                        break;
                }
            }
        }, error -> {
            Log.e(TAG, ((Throwable) error).getMessage());
        }));
    }

    /**
     * Updates the hand-raise icon when the incoming candidate is the same user. A switch happens
     * only for a different object: this user's own screen share is ignored, otherwise the old
     * sinks are removed before the new candidate is set and redrawn. Without a UIListener nothing
     * changes.
     */
    private void onActiveUserChanged(Candidate activeCandidate) {
        if (mUIListener != null) {
            LogUtil.debugLog(TAG, "kurentoapi activeUserUpdated:: name:" + activeCandidate.getmName() + " handRaised::" + activeCandidate.isHandRaised());
            // Hand-raise state is taken from the incoming candidate whenever it has the same user
            // id, even if it is a different object.
            if (mActiveCandidate != null && Objects.equals(activeCandidate.getmUserId(), mActiveCandidate.getmUserId())) {
                if (activeCandidate.isHandRaised()) {
                    mBinding.viewHandRaised.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewHandRaised.setVisibility(View.GONE);
                }
            }

            if (mActiveCandidate != activeCandidate) {
                if (activeCandidate.isShareScreen() && activeCandidate.getScreenShareInitiatorId() != null && activeCandidate.getScreenShareInitiatorId().equals(mLocalUserId)) {
                    return;
                }
                removeActiveRenderer();
                mActiveCandidate = activeCandidate;
                LogUtil.debugLog(TAG, "activeCandidate changed: ACTIVE_USER_UPDATED: " + mActiveCandidate);
                LogUtil.debugLog(TAG, "refreshActiveSurfaceView(), updated active candidate  : " + mActiveCandidate.getmName());
                refreshActiveSurfaceView(true);
            }
            updatePinUI();
        }
    }

    /**
     * Applies the stored annotation details: a start from a known user opens the annotation layer
     * and records that user, and a stop closes it. No details, or a user not in the candidate
     * list, leave the UI as it is.
     */
    private void setAnnotationUI() {
        AnnotateStartStopResponseModel annotationDetails = RemoteCandidatesInfo.getInstance().getAnnotationDetails();
        AnnotateEvents eventType = AnnotateEvents.ANNOTATE_STOP;
        Log.d(TAG, "annotation: annotasetAnnotationUI: " + annotationDetails);
        if (annotationDetails != null) {
            eventType = AnnotateEvents.valueOf(annotationDetails.getEvent().toUpperCase());
            if (RemoteCandidatesInfo.getInstance().getCandidateForUserId(annotationDetails.getUserid()) != null) {
                if (eventType == AnnotateEvents.ANNOTATE_START) {
                    startStopAnnotation(false);
                    mBinding.drawView.setSharedScreenUserId(annotationDetails.getUserid());
                }
                if (eventType == AnnotateEvents.ANNOTATE_STOP) {
                    startStopAnnotation(true);
                    mBinding.drawView.setSharedScreenUserId(null);
                }
            }
        }
    }

    /**
     * Looks the local candidate up fresh on each call, unlike mLocalUserCandidate, which initData
     * caches.
     */
    private Candidate getLocalCandidate() {
        String userID = Provider.getStorage().getUserConnectionId();
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userID);
        LogUtil.debugLog(TAG, "getLocalCandidate(), localCandidate: " + localCandidate);
        return localCandidate;
    }

    /**
     * Disposes the current subscription and its holder. subscribeEvents builds a new holder, so
     * onStart can subscribe again.
     */
    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null) {
            if (mDisposable.get() != null && !mDisposable.get().isDisposed()) {
                mDisposable.get().dispose();
            }
            mDisposable.dispose();
        }
    }

    /**
     * Sizes the initials placeholder as a square of the screen width over 2.31 in portrait, or the
     * height over 2.38 otherwise; for example 1080 / 2.31 gives 467 pixels. It applies this to the
     * main area and the floating window. true shows the placeholder, and the method returns false
     * in every case.
     */
    private boolean setInitialLayout(boolean visible) {
        int width;
        LogUtil.debugLog(TAG, "setInitialLayout: visible: " + visible);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (mScreenWidth / 2.31);
        } else {
            width = (int) (mScreenHeight / 2.38);
        }

        onVideoAvailable(!visible, mBinding.glSurfaceActive, mBinding.viewInitial, mBinding.nameInitial, width);
        if (mFloatingView != null) {
            onVideoAvailable(!visible, surfaceViewRenderer,
                    (ConstraintLayout) mFloatingView.findViewById(R.id.view_initial),
                    (TextView) mFloatingView.findViewById(R.id.name_initial),
                    (int) mConferenceActivity.getResources().getDimension(R.dimen.floating_layout_initial_size));
        }
        return false;
    }

    /**
     * true shows the video surface and hides the initials. false shows the initials with the
     * candidate's first letters, or 'CODEC' for codec candidates. A live presentation skips the
     * whole method, and while slides or a whiteboard are shown the surface or initials stay
     * hidden.
     */
    private void onVideoAvailable(boolean visible, SurfaceViewRenderer surfaceViewRenderer, ConstraintLayout initialLayout, TextView nameView, int width) {


        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null && RemoteCandidatesInfo.getInstance().getPPTShareInfo().isPptLive()) {
            return;
        }

        if (mConferenceActivity != null) {
            if (visible) {
                surfaceViewRenderer.setBackgroundColor(mConferenceActivity.getResources().getColor(R.color.trans_color));
                if (!mConferenceActivity.isPPTSharingStarted && !isWhiteBoardShared) {
                    surfaceViewRenderer.setVisibility(View.VISIBLE);
                    mBinding.mZoomLayout.setVisibility(View.VISIBLE);
                } else {
                    surfaceViewRenderer.setVisibility(View.GONE);
                    mBinding.mZoomLayout.setVisibility(View.GONE);
                }
                mBinding.viewInitial.setVisibility(View.GONE);

            } else {
                surfaceViewRenderer.setBackgroundColor(mConferenceActivity.getResources().getColor(R.color.video_surface_default_color));
                initialLayout.setVisibility(View.VISIBLE);
                initialLayout.getLayoutParams().width = width;
                initialLayout.getLayoutParams().height = width;
                if (mActiveCandidate.getmCandidateType() == Candidate.CandidateType.CODEC) {
                    nameView.setText(Candidate.CandidateType.CODEC.name());
                    // The codec label grows with the box: a 467-pixel box gives 467 * 0.06 = 28
                    // sp.
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, width * 0.06f);
                } else {
                    nameView.setText(UIUtil.getInitialWord(mActiveCandidate.getmName()));
                }

                if (!mConferenceActivity.isPPTSharingStarted && !isWhiteBoardShared) {
                    mBinding.viewInitial.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewInitial.setVisibility(View.GONE);
                    mBinding.mZoomLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Hides and blanks the whiteboard, clears the local sharing flag and marks the view for
     * refresh. refreshCalled true skips restoring the video's visibility.
     */
    public void closeWhiteBoard(Boolean refreshCalled) {
        LogUtil.debugLog(TAG, "Enter closeWhiteBoard()");
        if (mLocalUserCandidate != null) {
            mLocalUserCandidate.setShareWhiteBoard(false);
        }
        if (mBinding != null) {
            if (!refreshCalled) {
                setActiveSurfaceViewVisibility();
            }
            mBinding.llConferenceWhiteboard.setVisibility(View.GONE);
            mBinding.wvConferenceWhiteboard.setVisibility(View.GONE);
            mBinding.wvConferenceWhiteboard.loadUrl("about:blank");
        }
        isWhiteBoardShared = false;
        mNeedToRefreshActiveView = true;
        LogUtil.debugLog(TAG, "Exit closeWhiteBoard()");
    }


    /**
     * Opens the picture-in-picture window, first closing an existing one, so only one exists at a
     * time. It is built on the application context, and this fragment, as its listener, gets the
     * content view in onCreateListener.
     */
    public void openFloatingDialog() {
        Log.d(TAG, "openFloatingDialog: conferenceActivity: " + mConferenceActivity + ", fragment: " + this);
        if (mConferenceActivity != null) {
            if (floatingPIPLayout != null) {
                closeFloatingDialog();
            }

            floatingPIPLayout = new FloatingPIPLayout(mConferenceActivity.getApplicationContext(), R.layout.sample_layout);
            floatingPIPLayout.setFloatingListener(ActiveUserFragment.this);
            floatingPIPLayout.createForPIP();
            Log.d(TAG, "openFloatingDialog: floatingPIPLayout created: " + floatingPIPLayout + ", Activity: " + mConferenceActivity + ", fragment: " + this);
        }
    }

    public FloatingPIPLayout getLayout() {
        return floatingPIPLayout;
    }

    /**
     * Binds the floating window: initialises its renderer on the shared EGL context, shows the
     * local mute states, wires the buttons and attaches the active stream. Expand acts like Back
     * on the activity; close tears the window down.
     */
    @Override
    public void onCreateListener(View contentView) {
        Log.d(TAG, "onCreateListener: view: " + contentView);
        mFloatingView = contentView;
        ImageView closeButon = contentView.findViewById(R.id.btn_close);
        ImageView expandButon = contentView.findViewById(R.id.btn_expand);
        surfaceViewRenderer = (SurfaceViewRenderer) contentView.findViewById(R.id.pip_surface_view);
        ImageView floatingAudioImage = (ImageView) mFloatingView.findViewById(R.id.floating_audio);
        ImageView floatingVideoImage = (ImageView) mFloatingView.findViewById(R.id.floating_video);
        ImageView floatingEndImage = (ImageView) mFloatingView.findViewById(R.id.floating_end);
        surfaceViewRenderer.init(mEglContext, null);
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        Candidate localCandidate = getLocalCandidate();
        if (localCandidate != null) {
            floatingAudioImage.setSelected(localCandidate.isAudioMute());
            floatingVideoImage.setSelected(localCandidate.isVideoMute());
        }

        floatingAudioImage.setOnClickListener(this);
        floatingVideoImage.setOnClickListener(this);
        floatingEndImage.setOnClickListener(this);
        attachStreamToActiveSurface();

        expandButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConferenceActivity != null) {
                    mConferenceActivity.onBackPressed();
                }
            }
        });
        closeButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingDialog();
            }
        });
    }

    @Override
    public void onCloseListener() {
        releaseFloatingSurfaceView();
    }

    /**
     * Releases the renderer before destroying the window, then drops both references, so attach
     * code stops drawing into the floating surface.
     */
    public void closeFloatingDialog() {
        Log.d(TAG, "closeFloatingDialog: view: " + mFloatingView + ", floatingPIPLayout: " + floatingPIPLayout + ", Activity: " + mConferenceActivity + ", fragment: " + this);
        releaseFloatingSurfaceView();
        if (floatingPIPLayout != null) {
            floatingPIPLayout.destroy();
            floatingPIPLayout = null;
        }
        mFloatingView = null;
    }

    /**
     * Releases only while a floating view exists; failures are logged.
     */
    public void releaseFloatingSurfaceView() {
        if (mFloatingView != null) {
            try {
                surfaceViewRenderer.release();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "releaseActiveSurfaceView e : " + ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Captures the inner layout through a software drawing cache and copies it into a new bitmap
     * before the cache is turned off, because turning the cache off frees the cached bitmap.
     */
    public Bitmap getBitmap() {
        mBinding.rlInnerParentLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.rlInnerParentLayout.setDrawingCacheEnabled(true);
        mBinding.rlInnerParentLayout.buildDrawingCache();
        Bitmap mDrawingCache = mBinding.rlInnerParentLayout.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mDrawingCache.getWidth(), mDrawingCache.getHeight(),
                Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(mDrawingCache, 0, 0, null);
        mBinding.rlInnerParentLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * Maps the tapped title to a DrawOptions value by upper-casing it; valueOf throws for an
     * unknown title. Tool choices switch the draw view and leave only that option selected. Undo,
     * redo and clear act locally first and are then passed on through the activity. SAVE
     * screenshots the zoom layout.
     */
    @Override
    public void onDrawOptionClick(String title, boolean id) {
        LogUtil.debugLog(TAG, "onDrawOptionClick() with title:" + title);
        final DrawOptions drawOptions = DrawOptions.valueOf(title.toUpperCase());
        switch (drawOptions) {
            case ERASE:
                mDrawOptionsAdapter.disableOther(DrawOptions.ERASE);
                mBinding.drawView.enableEraser(true);
                break;
            case PEN:
                mBinding.drawView.enablePen(true);
                mDrawOptionsAdapter.disableOther(DrawOptions.PEN);
                break;
            case HIGHLIGHT:
                mBinding.drawView.enableHighLighter(true);
                mDrawOptionsAdapter.disableOther(DrawOptions.HIGHLIGHT);
                break;
            case SPOTLIGHT:
                mBinding.drawView.enableSpotlight(true);
                mDrawOptionsAdapter.disableOther(DrawOptions.SPOTLIGHT);
                break;
            case UNDO:
                mBinding.drawView.undo(mLocalUserId);
                if (mConferenceActivity != null) {
                    mConferenceActivity.undoAnnotation();
                }
                break;
            case REDO:
                mBinding.drawView.redo(mLocalUserId);
                if (mConferenceActivity != null) {
                    mConferenceActivity.redoAnnotation();
                }
                break;
            case CLEAR:
                mBinding.drawView.clearCanvas(mLocalUserId, true);
                if (mConferenceActivity != null) {
                    mConferenceActivity.clearAnnotation();
                }
                break;
            case COLOR:
                showColorPickupPopup(mBinding.drawView);
                break;
            case SAVE:
                if (mConferenceActivity != null) {
                    mConferenceActivity.screenshot(mBinding.mZoomLayout, "annotation", null);
                }
                break;
        }
    }

    /**
     * The chosen colour is kept in mDrawingColor, so the next popup starts from it, and the
     * adapter shows it as selected.
     */
    private void showColorPickupPopup(DrawView drawView) {
        new ColorPickerPopup.Builder(mConferenceActivity)
                .initialColor(mDrawingColor) // Set initial color
                .enableBrightness(true) // Enable brightness slider or not
                .enableAlpha(false) // Enable alpha slider or not
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(false)
                .build()
                .show(drawView, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        LogUtil.debugLog(TAG, "onColorPicked():" + color);
                        mDrawingColor = color;
                        drawView.changeColor(color);
                        if (mDrawOptionsAdapter != null) {
                            mDrawOptionsAdapter.setSelectedColor(color);
                        }
                    }
                });

    }

    /**
     * While the draw view is visible, pads the toolbar bottom by 85 dp when visible is true, for
     * example 85 * 3.0 density = 255 pixels. false removes the padding.
     */
    public void setToolsetMargin(boolean visible) {
        if (mConferenceActivity != null && !mConferenceActivity.isDestroyed() && mBinding.drawView.getVisibility() == View.VISIBLE) {
            int height = (int) (85 * (mConferenceActivity.getResources().getDisplayMetrics().density));
            if (!visible) {
                height = 0;
            }
            mBinding.drawOverlay.rlParentDrawBg.setPadding(0, 0, 0, height);
        }
    }

    private void disableDrawOptionForReceiver() {
    }

    @Override
    public void onShowPopUp(boolean show) {
    }

    /**
     * The unpin button shows only when the pinned candidate is the very object on screen.
     */
    private void updatePinUI() {
        Candidate pinnedCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
        if (pinnedCandidate != null && pinnedCandidate == mActiveCandidate) {
            onUserPin();
        } else {
            onUserUnPin();
        }
    }

    /**
     * A pinned whiteboard or screen share gets no unpin button.
     */
    private void onUserPin() {
        if (!mActiveCandidate.isShareWhiteBoard() && !mActiveCandidate.isShareScreen()) {
            mBinding.ivUnpinParticipant.setVisibility(View.VISIBLE);
            setUnpinButtonPosition();
        } else {
            mBinding.ivUnpinParticipant.setVisibility(View.GONE);
        }
    }

    private void onUserUnPin() {
        mBinding.ivUnpinParticipant.setVisibility(View.GONE);
    }

    /**
     * The base-class hooks are not used by this fragment, and each returns null.
     */
    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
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
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    /**
     * Only in portrait are the unpin and hand icons pushed below the header. In landscape they sit
     * at the bottom and keep their margins.
     */
    public void onHeaderHeightChanged(int headerHeight) {
        if (isPortrait()) {
            RelativeLayout.LayoutParams unPinParms = (RelativeLayout.LayoutParams) mBinding.ivUnpinParticipant.getLayoutParams();
            unPinParms.setMargins(0, headerHeight, 0, 0);
            mBinding.ivUnpinParticipant.setLayoutParams(unPinParms);

            RelativeLayout.LayoutParams handParms = (RelativeLayout.LayoutParams) mBinding.viewHandRaised.getLayoutParams();
            handParms.setMargins(0, headerHeight, 0, 0);
            mBinding.viewHandRaised.setLayoutParams(handParms);
        }
    }

    /**
     * Landscape pins the unpin button to the bottom end corner; portrait places it just after the
     * hand-raise icon. Rules from the other orientation are removed so the two sets do not
     * combine.
     */
    private void setUnpinButtonPosition() {
        RelativeLayout.LayoutParams unPinParms = (RelativeLayout.LayoutParams) mBinding.ivUnpinParticipant.getLayoutParams();
        if (!isPortrait()) {
            unPinParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            unPinParms.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            unPinParms.removeRule(RelativeLayout.END_OF);
        } else {
            unPinParms.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            unPinParms.removeRule(RelativeLayout.ALIGN_PARENT_END);
            unPinParms.addRule(RelativeLayout.END_OF, mBinding.viewHandRaised.getId());
        }
        mBinding.ivUnpinParticipant.setLayoutParams(unPinParms);
    }

    /**
     * The hand icon goes to the top in portrait and the bottom in landscape; the opposite rule is
     * removed each time.
     */
    private void setHandRaisePosition() {
        RelativeLayout.LayoutParams handParms = (RelativeLayout.LayoutParams) mBinding.viewHandRaised.getLayoutParams();
        if (isPortrait()) {
            handParms.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            handParms.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            handParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            handParms.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mBinding.viewHandRaised.setLayoutParams(handParms);

    }

    /**
     * Lets the host change the active candidate; null is ignored.
     */
    public void updateActiveScreen(Candidate candidate) {
        if (candidate != null) {
            onActiveUserChanged(candidate);
        }
    }

    /**
     * Scroll lock shows the slide label and hides previous, next and go-to-page, centring what
     * remains; unlocked restores them left-aligned. A sync button that is visible is updated too,
     * and hidden while locked.
     */
    public void handlePptControlsVisibility(boolean isPptScrollLock) {
        LogUtil.debugLog(TAG, "Enter hidePPTControls()");
        View pptView = mBinding.layoutPptAction.getRootView();
        if (pptView != null) {
            pptView.findViewById(R.id.txt_ppt_slide).setVisibility(isPptScrollLock ? View.VISIBLE : View.GONE);
            pptView.findViewById(R.id.btnPrevious).setVisibility(isPptScrollLock ? View.GONE : View.VISIBLE);
            pptView.findViewById(R.id.btnNext).setVisibility(isPptScrollLock ? View.GONE : View.VISIBLE);
            pptView.findViewById(R.id.layout_goto_slide).setVisibility(isPptScrollLock ? View.GONE : View.VISIBLE);
            LinearLayout gotoPptLayout = pptView.findViewById(R.id.layout_goto_slide);
            gotoPptLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            LinearLayout buttonsLayout = pptView.findViewById(R.id.ll_layout_buttons);
            if (isPptScrollLock) {
                buttonsLayout.setGravity(Gravity.CENTER);
            } else {
                buttonsLayout.setGravity(Gravity.START);
            }
            buttonsLayout.requestLayout();

            if (pptView.findViewById(R.id.layout_sync_btn).getVisibility() == View.VISIBLE) {
                handleSyncButtonVisibility(!isPptScrollLock);
            }

        }

    }


}
