package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.WatchDogTimer;
import com.elnelio.android.ui.views.KurentoListener;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import org.java_websocket.handshake.ServerHandshake;
import org.webrtc.VideoCapturer;

public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    public static final int RECONNECT_CLEAR_SESSION = 1;
    public static final int RECONNECT_WEBRTC_SESSION = 2;
    private static final int CLOSED_BY_USER = 5;
    public static final int FORCE_DISCONNECT_BY_HOST = 7;
    public static final int LEAVE_ROOM_WITHOUT_JOIN = 8;

    public static final String RECONNECTING ="RECONNECTING";
    public static final int RECONNECT_NOT_REQUIRED = 10;

    private static final String TAG = "KurentoConnectionManage";
    /**
     * The 4 is only an initial capacity; the list grows past it.
     */
    private final List<String> vDetUserList = new ArrayList<>(4);
    private final int reconnectAttempt = 0;
    private final Context mContext;
    /**
     * Static, so it is shared by all instances.
     */
    public static boolean mIsOwner;
    private Candidate mActiveCandidate;
    private boolean closeKurentoCalled = false;

    private VideoCapturer videoCapturer;
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private long startTimeoutInterval, endTimeoutInterval;

    private final Handler handler = new Handler();
    public long heartbeatClearSession, heartbeatClearSessionTimeout;
    public static long heartbeatSession;
    private String mLocalUserId = "";
    private String mLocalUserName = "";
    public static boolean mIsRoomLocked;
    private final Gson mGson = new GsonBuilder().create();
    private ValidateMeetingResponse mValidateMeetingResponse;
    private CountDownTimer cdt;
    private String onGoingCloudRecordingUserId = null;
    private KurentoListener mKurentoListener;
    private KurentoRoomAPI mKurentoRoomAPI;
    private String mBase64Image;
    private String prevActiveCandidate;
    private String currentActiveOnServer;
    private WatchDogTimer mWatchDogTimer;
    private IConnectionListener mConnectionListener;
    private Candidate mWhiteboardShareCandidate;
    private Candidate mLocalCandidate;
    private Candidate mLastConnectedUserForVideo;

    private ScheduledExecutorService executorService;
    private static KurentoConnectionManager mKurentoServerConnection;

    // Reports a failed join when the web socket is still not connected at check time.
    private final Runnable mConnectionCheckable = new Runnable() {
        @Override
        public void run() {
            LogUtil.debugLog(TAG, "run: connection check after 15 sec: " + String.valueOf(mKurentoRoomAPI));
            // A null room API skips the report entirely.
            if (mKurentoRoomAPI != null && !mKurentoRoomAPI.isWebSocketConnected()) {
                LogUtil.debugLog(TAG, "run: connection check after 15 sec: connected: " + mKurentoRoomAPI.isWebSocketConnected());
                // Closes with RECONNECT_NOT_REQUIRED as the code and the join-failed message.
                onClose(RECONNECT_NOT_REQUIRED, SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage(), false);
            }
        }
    };

    /**
     * Private, so instances are only created inside this class.
     */
    private KurentoConnectionManager(Context context) {
        mContext = context;
    }


    @Override
    public void onOpen(ServerHandshake handshake) {
        LogUtil.debugLog(TAG, "onOpen: " + handshake);
        // Nothing is sent on open until the meeting validation response has been stored.
        if (mValidateMeetingResponse != null) {
            if (mValidateMeetingResponse.getIs_owner() == 0 && mValidateMeetingResponse.getLockMeeting()) {
                // A non-owner in a locked meeting with no stored waiting id must first ask to be
                // admitted; once a waiting id is stored, it joins under that id instead.
                if (Provider.getStorage().getWaitingUserId() == null) {
                    requestJoinMeetingWhenMeetingIsLocked(mValidateMeetingResponse.getMeetingId(), mValidateMeetingResponse.getUserName());
                } else {
                    joinRoom(mValidateMeetingResponse.getClientId(), Provider.getStorage().getWaitingUserId());
                }
            } else {
                // Owners, and anyone joining an unlocked meeting, join directly with no waiting
                // id.
                joinRoom(mValidateMeetingResponse.getClientId(), null);
            }
            // Static, so the lock state is shared by every instance. It is set after the join or
            // admission request has been sent.
            mIsRoomLocked = mValidateMeetingResponse.getLockMeeting();
        }
    }

    @Override
    public void onRequest(String message) {
        LogUtil.debugLog(TAG, "onRequest: " + message);
        if (mKurentoRoomAPI != null) {
            mKurentoRoomAPI.send(message);
        } else {
            // Without a room API the message is dropped and the session is closed with the
            // CLOSED_BY_USER code.
            onClose(CLOSED_BY_USER, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), false);
            LogUtil.errorLog(TAG, "mKurentoAPI is null ");
        }
    }

}
