package fi.torrarex.nubomedia.kurentoroomclientandroid;

import static org.junit.Assert.assertEquals;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A leave unregisters the connection manager on the main thread while the socket's thread may be
 * handing it a response: the manager tears down only once that response is handled, and gets none
 * after.
 */
@RunWith(RobolectricTestRunner.class)
public class KurentoRoomAPITest {

    @Test
    public void unregisteringWaitsForTheResponseInHandAndDropsTheNext() throws Exception {
        KurentoRoomAPI api = new KurentoRoomAPI(new LooperExecutor(), "ws://localhost:1/room", null, new HashMap<>());
        CountDownLatch inHand = new CountDownLatch(1);
        List<String> handled = new CopyOnWriteArrayList<>();
        api.registerForWebSocketEventCallbacks(new JsonRpcWebSocketClient.WebSocketConnectionEvents() {
            @Override
            public void onResponse(String response) {
                inHand.countDown();
                try {
                    Thread.sleep(500); // a response that takes a while, as a user's leave does
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                handled.add(response);
            }

            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onRequest(String request) { }
            @Override public void onNotification(JsonRpcNotification notification) { }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        });
        Thread socket = new Thread(() -> api.onResponse("usrleft"));
        socket.start();
        inHand.await();

        api.unRegisterForWebSocketEventCallbacks();
        assertEquals(List.of("usrleft"), handled);
        api.onResponse("next");
        socket.join();
        assertEquals(List.of("usrleft"), handled);
    }
}
