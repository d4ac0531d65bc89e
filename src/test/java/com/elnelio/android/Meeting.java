package com.elnelio.android;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.next;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.kurento.connection.KurentoH264ConnectionManager;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.LoginRequestModel;
import com.elnelio.android.network.models.request.ValidateMeetingRequest;
import com.elnelio.android.network.models.response.PrivateRoomDetailResp;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.services.CreateMeetingService;
import com.elnelio.android.network.models.services.LoginService;
import com.elnelio.android.network.models.services.PrivateRoomService;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.MeetingSettingDialogFragment;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.utils.RSAEncrption;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.LocalServer;

/**
 * A meeting on the stand-in servers as a user joins it: the app logs in, joins the private room
 * of user@example.com from the join screen (speaker or gallery view), and its conference screen
 * runs bound to the conference service. A second participant joins through a room client of his
 * own (KurentoRoomAPI), sends what his app would and reads what the server tells him.
 */
public final class Meeting {
    public static final String HOST = "user@example.com";
    public static final String GUEST = "admin@example.com";
    private static final Map<String, String> PASSWORDS = Map.of(HOST, "Meet@2024", GUEST, "Admin@2024");

    /** What the app's service published on the bus since the meeting began. */
    public final List<BaseData<?>> events = new CopyOnWriteArrayList<>();
    public final PrivateRoomDetailResp room;
    public final DrawerActivity drawer;
    public final KurentoForegroundService service;
    public final ActivityController<ConferenceActivity> screen;

    private Meeting(String email, boolean speakerView, boolean admitted) throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        LocalServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        room = privateRoom();
        while (shadowOf(app).getNextStartedService() != null) {
            // an earlier meeting's: this join's service is the one started next
        }
        app.bus().toObservable().subscribe(event -> events.add((BaseData<?>) event));
        drawer = logIn(email, PASSWORDS.get(email));
        click(shown(drawer, DashboardFragment.TAG).requireView(), R.id.btn_join_meeting);
        View form = shown(drawer, JoinMeetingFragment.TAG).requireView();
        click(form, speakerView ? R.id.btn_speaker_view : R.id.btn_gallery_view);
        type(form, R.id.txt_meeting_id, room.getPrivateRoomMeetingId());
        type(form, R.id.edt_pin_name, room.getPin());
        click(form, R.id.btn_join_meeting);
        DialogFragment settings = shown(drawer, MeetingSettingDialogFragment.TAG);
        click(settings.requireView(), R.id.tv_continue);
        Intent join = next();
        assertEquals(ConferenceActivity.class.getName(), join.getComponent().getClassName());
        // The system creates the service the screen starts and binds.
        service = Robolectric.buildService(KurentoForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KurentoForegroundService.class), service.onBind(null));
        screen = Robolectric.buildActivity(ConferenceActivity.class, join).setup();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        await(() -> screen.get().isConnected() && (!admitted || RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && h264LegJoined()));
    }

    /**
     * The app's second (H.264) leg is in the meeting too, as it is once a join is complete: a leave
     * now takes it out as well (one that comes before it opens can leave it joined).
     */
    public boolean h264LegJoined() {
        try {
            Field leg = KurentoForegroundService.class.getDeclaredField("mConnectionH264");
            Field joined = KurentoH264ConnectionManager.class.getDeclaredField("mH264Candidate"); // its exisUsr came
            leg.setAccessible(true);
            joined.setAccessible(true);
            Object h264 = leg.get(service);
            return h264 != null && joined.get(h264) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app joins the private room of user@example.com, logged in with the email, in speaker or gallery view. */
    public static Meeting join(String email, boolean speakerView) throws Exception {
        return new Meeting(email, speakerView, true);
    }

    /** The app goes to join the locked private room of user@example.com as the email (speaker view); not yet let in. */
    public static Meeting askToJoin(String email) throws Exception {
        return new Meeting(email, true, false);
    }

    public ConferenceActivity activity() {
        return screen.get();
    }

    /** The app's own participant. */
    public Candidate self() {
        return RemoteCandidatesInfo.getInstance().getLocalCandidate();
    }

    /** The first event of that type published since the meeting began, waited for. */
    public BaseData<?> event(CallbackConstants type) {
        BaseData<?>[] found = new BaseData<?>[1];
        await(() -> events.stream().filter(e -> e.getDataType() == type).findFirst().map(e -> found[0] = e).isPresent());
        return found[0];
    }

    /** Leaves the meeting if still in it and closes the screen, as one that has finished goes. */
    public void close() {
        if (!screen.get().isFinishing()) {
            screen.get().leaveMeeting();
            await(screen.get()::isFinishing);
        }
        screen.pause().stop().destroy();
    }

    /** The private room of user@example.com, as the server gives it to her. */
    public static PrivateRoomDetailResp privateRoom() throws Exception {
        String token = new RetrofitHelper<LoginService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(LoginService.class)
                .loginSingle(LoginRequestModel.LoginRequestBuilder.aLoginMeetingRequestModel().withUsername(HOST)
                        .withPassword(RSAEncrption.encrypt(PASSWORDS.get(HOST))).withRememberMe(true).build())
                .blockingGet().getResult().getToken();
        return new RetrofitHelper<PrivateRoomService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(PrivateRoomService.class)
                .getPrivateRoom(token).blockingGet().getResult();
    }

    /** A second participant's room client: validated as its email, then connected to the meeting's signalling server. */
    public static final class Participant {
        public final ValidateMeetingResponse meeting;
        public final KurentoRoomAPI socket;
        private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        /** His id in the meeting, once exisUsr (or a wait) told him. */
        public String id;

        public Participant(String email) throws Exception {
            PrivateRoomDetailResp room = privateRoom();
            meeting = new RetrofitHelper<CreateMeetingService>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class)
                    .validateMeetingId(ValidateMeetingRequest.ValidateMeetingRequestBuilder.aValidateMeetingRequestModel()
                            .withMeetingRefid(room.getPrivateRoomMeetingId()).withEmailid(email).withPlatform("AndroidApp")
                            .withPin(room.getPin()).build()).blockingGet().getBody();
            LooperExecutor executor = new LooperExecutor();
            executor.requestStart();
            socket = new KurentoRoomAPI(executor, meeting.getUrl(), null, Map.of("Cookie", "handshakeToken=" + meeting.getToken()));
        }

        /** Connects and joins as the name, with his audio and video as given; his exisUsr is returned. */
        public JsonObject join(String name, boolean audio, boolean video) {
            connect("{\"req\":\"joinMeetingRoom\",\"roomID\":\"" + meeting.getMeetingId() + "\",\"user\":\"" + name
                    + "\",\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\",\"share_aud\":" + audio + ",\"share_vid\":" + video + "}");
            JsonObject existing = next("exisUsr");
            id = existing.get("userId").getAsString();
            return existing;
        }

        /** Connects and sends the first request once the socket is open. */
        public void connect(String first) {
            socket.registerForWebSocketEventCallbacks(new JsonRpcWebSocketClient.WebSocketConnectionEvents() {
                public void onOpen(ServerHandshake handshake) {
                    socket.sendJoinRoom(first);
                }

                public void onResponse(String response) {
                    received.add(JsonParser.parseString(response).getAsJsonObject());
                }

                public void onRequest(String request) {
                }

                public void onNotification(JsonRpcNotification notification) {
                }

                public void onClose(int code, String reason, boolean remote) {
                }

                public void onError(Exception e) {
                }
            });
            socket.connectWebSocket();
        }

        /** Sends a request as his app would. */
        public void send(String request) {
            socket.sendJoinRoom(request);
        }

        /** The next message of that name he got (others before it are dropped), waited for while the app's looper runs. */
        public JsonObject next(String rsp) {
            JsonObject[] found = new JsonObject[1];
            await(() -> {
                for (JsonObject m; (m = received.poll()) != null; ) {
                    if (m.get("rsp").getAsString().equals(rsp)) {
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        public void leave() {
            socket.disconnectWebSocket();
        }
    }
}
