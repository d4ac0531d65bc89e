/*
 * Runs a two-person meeting end to end against LocalServer. The host logs in through the app's
 * Retrofit services, fetches her private room, validates it and joins through
 * KurentoForegroundService, while a second participant joins with a KurentoRoomAPI client the test
 * drives itself. Replies to the second participant queue in toBen and are read by next, which
 * discards replies of other names; app bus events collect in events and are read by awaitEvent.
 * The chat step connects a Socket.IO client to the same server under /chat with the chatRoomInfo
 * reply, and the last step checks the leave notice and waits until LocalServer reports its rooms
 * ended.
 */
package com.elnelio.android.kurento.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.App;
import com.elnelio.android.chat.socket.ChatSocket;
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
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.utils.RSAEncrption;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LocalServer;

/**
 * A meeting on the stand-in servers: the host's app joins her private room through the service
 * and KurentoConnectionManager, a second participant joins through a room client of his own, each
 * is told of the other, a chat message from the app's ChatSocket reaches the second participant's
 * chat socket, and when the app leaves he is told.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingOverStandInsTest {
    /**
     * Added to by the bus subscription; unlike the other test, events are never removed here.
     */
    private final List<BaseData<?>> events = new CopyOnWriteArrayList<>();
    /**
     * Filled from the room client's socket callbacks on another thread; next polls it with a
     * timeout.
     */
    private final BlockingQueue<String> toBen = new LinkedBlockingQueue<>();

    @Test
    public void twoParticipantsMeetAndChat() throws Exception {
        // The returned base URL is reused below for the chat socket.
        String server = LocalServer.start(); // before NetworkConstants is first read
        // Subscribed before the join so the events it causes are kept.
        App.getInstance().bus().toObservable().subscribe(event -> events.add((BaseData<?>) event));
        // The host logs in and opens her private room, as the app does.
        String token = new RetrofitHelper<LoginService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(LoginService.class)
                .loginSingle(LoginRequestModel.LoginRequestBuilder.aLoginMeetingRequestModel().withUsername("user@example.com")
                        .withPassword(RSAEncrption.encrypt("Meet@2024")).withRememberMe(true).build()).blockingGet().getResult().getToken();
        // Stores the host's user name as the log-in flow would before the service starts.
        Provider.getStorage().setUserName("user@example.com");
        // The private room gives the meeting reference id and pin that validate sends.
        PrivateRoomDetailResp room = new RetrofitHelper<PrivateRoomService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                .getService(PrivateRoomService.class).getPrivateRoom(token).blockingGet().getResult();
        Intent join = new Intent(ApplicationProvider.getApplicationContext(), KurentoForegroundService.class)
                .setAction(KurentoForegroundService.ACTION_JOIN_MEETING)
                .putExtra("ValidateMeetingResponse", validate(room, "user@example.com"));
        // Runs onCreate and onStartCommand with the join intent, starting the connection.
        KurentoForegroundService service = Robolectric.buildService(KurentoForegroundService.class, join).create().startCommand(0, 1).get();
        // The local candidate exists only once the server has answered the join, so the looper
        // runs until it appears.
        await(() -> RemoteCandidatesInfo.getInstance().getLocalCandidate() != null);
        Candidate ada = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        assertEquals("Ada User", ada.getmName());
        assertTrue(ada.isOwner());

        // A second participant joins with his own room client and handshake token.
        ValidateMeetingResponse ben = validate(room, "admin@example.com");
        // The same room validated for the other account gives a reply that is not an owner's.
        assertEquals(0, ben.getIs_owner());
        LooperExecutor executor = new LooperExecutor();
        // The executor's thread is started before the room client is built on it.
        executor.requestStart();
        // The handshake token from validation goes as a cookie on the websocket request.
        KurentoRoomAPI benSocket = new KurentoRoomAPI(executor, ben.getUrl(), null, Map.of("Cookie", "handshakeToken=" + ben.getToken()));
        benSocket.registerForWebSocketEventCallbacks(new JsonRpcWebSocketClient.WebSocketConnectionEvents() {
            public void onOpen(ServerHandshake handshake) {
                // Sent only once the socket is open; it shares audio and not video, which the
                // app-side asserts below check.
                benSocket.sendJoinRoom("{\"req\":\"joinMeetingRoom\",\"roomID\":\"" + ben.getMeetingId() + "\",\"user\":\"Ben Admin\","
                        + "\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\",\"share_aud\":true,\"share_vid\":false}");
            }

            public void onResponse(String response) {
                // Every reply is queued for next; the other callbacks are ignored.
                toBen.add(response);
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
        benSocket.connectWebSocket();
        // The second participant's join reply; its data lists everyone present, which must include
        // the host under her id and display name.
        JsonObject existing = next("exisUsr");
        boolean adaListed = false;
        for (JsonElement user : existing.getAsJsonArray("data")) {
            adaListed |= user.getAsJsonObject().get("userId").getAsString().equals(ada.getmUserId())
                    && user.getAsJsonObject().get("name").getAsString().equals("Ada User");
        }
        assertTrue(adaListed);
        // On the app's side the same join arrives as a new-candidate event, with the id from the
        // exisUsr reply and audio on, video muted.
        Candidate benInApp = (Candidate) awaitEvent(CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED).getData();
        assertEquals(existing.get("userId").getAsString(), benInApp.getmUserId());
        assertEquals("Ben Admin", benInApp.getmName());
        assertFalse(benInApp.isAudioMute());
        assertTrue(benInApp.isVideoMute());
        assertEquals(2, RemoteCandidatesInfo.getInstance().getParticipantCount());

        // Ben joins the meeting's chat room with what chatRoomInfo gave him; the app's ChatSocket sends.
        JsonObject chatRoom = next("chatRoomInfo");
        IO.Options options = new IO.Options();
        options.path = "/chat";
        // The chat server sits on the same base URL as the other services, under the /chat path.
        Socket chat = IO.socket(server, options);
        BlockingQueue<JSONObject> pushes = new LinkedBlockingQueue<>();
        CountDownLatch joined = new CountDownLatch(1);
        // Registered before connecting so the push cannot arrive unheard.
        chat.on("userMsgPush", args -> pushes.add((JSONObject) args[0]));
        chatRoom.add("uId", existing.get("userId")); // with its authToken and roomId
        // roomJoin is emitted on connect and its acknowledgment releases the latch, so the app
        // sends only once the second participant is in the chat room.
        chat.on(Socket.EVENT_CONNECT, args -> chat.emit("roomJoin", chatRoom.toString(), (Ack) ack -> joined.countDown()));
        chat.connect();
        assertTrue(joined.await(10, TimeUnit.SECONDS));
        // Sent through the app's own ChatSocket bound to the running service; the push must carry
        // the host's id and name and be public.
        ChatSocket.getInstance(service).sendMessageRequest("Hello Ben", null, null, "t1", null);
        // poll gives null after ten seconds, and getString on it then throws, failing the test.
        JSONObject message = pushes.poll(10, TimeUnit.SECONDS);
        assertEquals("Hello Ben", message.getString("text"));
        assertEquals(ada.getmUserId(), message.getString("uId"));
        assertEquals("Ada User", message.getString("uName"));
        assertFalse(message.getBoolean("isPrivate"));
        chat.close();

        // The app leaves as the user does; Ben is told.
        service.endCall(false, SocketClosedMessage.YOU_LEFT.getErrorMessage());
        JsonObject left;
        // usrleft notices for other ids are skipped; each call to next waits up to ten seconds.
        do {
            left = next("usrleft");
        } while (!left.get("userId").getAsString().equals(ada.getmUserId()));
        assertTrue(left.get("notification").getAsBoolean());
        benSocket.disconnectWebSocket();
        // With both sockets gone the room empties, which LocalServer::roomsEnded waits for.
        await(LocalServer::roomsEnded);
    }

    /**
     * Validates the room's reference id and pin for the given email through the meeting service
     * and unwraps the body; the owner flag in the reply depends on which account asks.
     */
    private static ValidateMeetingResponse validate(PrivateRoomDetailResp room, String email) {
        return new RetrofitHelper<CreateMeetingService>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class)
                .validateMeetingId(ValidateMeetingRequest.ValidateMeetingRequestBuilder.aValidateMeetingRequestModel()
                        .withMeetingRefid(room.getPrivateRoomMeetingId()).withEmailid(email).withPlatform("AndroidApp")
                        .withPin(room.getPin()).build()).blockingGet().getBody();
    }

    /** The next message of that name the second participant got, waiting for it. */
    private JsonObject next(String rsp) throws InterruptedException {
        // Each poll waits up to ten seconds; replies with other rsp values are dropped and not
        // seen by later calls.
        for (String message; (message = toBen.poll(10, TimeUnit.SECONDS)) != null; ) {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            if (json.get("rsp").getAsString().equals(rsp)) {
                return json;
            }
        }
        throw new AssertionError("no " + rsp);
    }

    /** The first event of that type on the bus, running the main looper until it comes. */
    private BaseData<?> awaitEvent(CallbackConstants type) throws InterruptedException {
        BaseData<?>[] found = new BaseData<?>[1];
        // The first matching event is returned without removal, so repeated calls for one type
        // return the same event.
        await(() -> events.stream().filter(event -> event.getDataType() == type).findFirst()
                .map(event -> found[0] = event).isPresent());
        return found[0];
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; the main looper is idled each round so the service's handlers run.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
