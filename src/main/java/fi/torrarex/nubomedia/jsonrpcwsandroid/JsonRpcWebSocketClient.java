/*
 * Wraps a Java-WebSocket client. The library's callbacks update connectionState on the library's
 * own thread, then post the matching WebSocketConnectionEvents call to the LooperExecutor. Of the
 * listener's methods, only onOpen, onResponse, onClose and onError are ever called from here.
 */
package fi.torrarex.nubomedia.jsonrpcwsandroid;

import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * One web socket to the signalling server, opened with the given handshake headers. Its events
 * reach the listener on the executor's thread; each text frame is handed to onResponse as it came.
 */
public class JsonRpcWebSocketClient {
    private final WebSocketClient client;
    /**
     * The field is volatile because the library writes it from its own thread while callers read
     * it from theirs. Only connect, onOpen and onClose change it; onError leaves it as it was.
     */
    private volatile WebSocketConnectionState connectionState = WebSocketConnectionState.DISCONNECTED;

    public enum WebSocketConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public interface WebSocketConnectionEvents {
        void onOpen(ServerHandshake handshake);

        void onRequest(String request);

        void onResponse(String response);

        void onNotification(JsonRpcNotification notification);

        void onClose(int code, String reason, boolean remote);

        void onError(Exception e);
    }

    public JsonRpcWebSocketClient(URI uri, final WebSocketConnectionEvents events,
                                  final LooperExecutor executor, Map<String, String> headers) {
        client = new WebSocketClient(uri, headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // The state is set before the event is posted, so a getConnectionState call inside
                // the posted onOpen sees CONNECTED.
                connectionState = WebSocketConnectionState.CONNECTED;
                executor.execute(() -> events.onOpen(handshake));
            }

            @Override
            public void onMessage(String message) {
                // Every text frame goes to onResponse unparsed. Binary frames reach the base
                // class's empty handler and are dropped.
                executor.execute(() -> events.onResponse(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                connectionState = WebSocketConnectionState.DISCONNECTED;
                executor.execute(() -> events.onClose(code, reason, remote));
            }

            @Override
            public void onError(Exception e) {
                executor.execute(() -> events.onError(e));
            }
        };
    }

    public void connect() {
        // The state is set first because connect returns at once and opens the socket on the
        // library's own thread; onOpen or onClose replaces it later.
        connectionState = WebSocketConnectionState.CONNECTING;
        client.connect();
    }

    /**
     * Closes the socket; with waitForClose, returns only once it is closed.
     */
    public void disconnect(boolean waitForClose) {
        if (waitForClose) {
            try {
                // The closeBlocking call waits for the socket to close, but events.onClose is
                // posted, so it may run after this method returns.
                client.closeBlocking();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller still sees it; in that case the socket
                // may not be closed yet.
                Thread.currentThread().interrupt();
            }
        } else {
            client.close();
        }
    }

    public void sendRequest(String request) {
        // The library's send throws WebsocketNotConnectedException unless the socket is open.
        client.send(request);
    }

    public WebSocketConnectionState getConnectionState() {
        return connectionState;
    }

    public WebSocketClient getClient() {
        return client;
    }
}
