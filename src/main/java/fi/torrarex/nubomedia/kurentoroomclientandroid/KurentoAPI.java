/*
 * Manages one JSON-RPC WebSocket connection for subclasses. connectWebSocket builds a client from
 * the stored URI and headers and hands its connect call to the executor. Sends and disconnects are
 * also queued on that executor, so socket calls run there rather than on the caller's thread.
 * Client events do nothing here except errors, which are logged, so subclasses override the
 * callbacks they need. webSocketClientFactory is applied to every new client, so a subclass must
 * set it before calling connectWebSocket.
 */
package fi.torrarex.nubomedia.kurentoroomclientandroid;

import android.util.Log;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.net.URI;
import java.util.Map;

import javax.net.SocketFactory;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

abstract public class KurentoAPI implements JsonRpcWebSocketClient.WebSocketConnectionEvents {
    private static final String LOG_TAG = "KurentoAPI";
    /**
     * Null until the first connectWebSocket call; each later call made while not connected
     * replaces it with a new client.
     */
    protected JsonRpcWebSocketClient client = null;
    protected LooperExecutor executor = null;
    protected String wsUri = null;
    /**
     * Null unless a subclass assigns it, and it is read only when a client is created.
     */
    protected SocketFactory webSocketClientFactory = null;
	private Map<String, String> headers;

    public KurentoAPI(LooperExecutor executor, String wsUri, Map<String, String> headers) {
        this.executor = executor;
        this.wsUri = wsUri;
		this.headers=headers;
    }

    public void connectWebSocket() {
        try {
            // An already open connection is kept, so repeated calls never open a second socket.
            if (isWebSocketConnected())
                return;

            // A malformed wsUri throws here and is only logged, and the previous client is left as
            // it was.
            final URI uri = new URI(wsUri);
            client = new JsonRpcWebSocketClient(uri, this, executor, headers);
            client.getClient().setSocketFactory(webSocketClientFactory);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    client.connect();
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "connectWebSocket", e);
        }
    }

    public ReadyState getReadyState() {
        // Needs a client, so connectWebSocket must have been called at least once.
        return client.getClient().getReadyState();
    }

    public boolean isWebSocketConnected() {
        // False before any connect attempt and for every state other than CONNECTED, including
        // while a connection is still opening.
        if (client != null)
            return client.getConnectionState().equals(JsonRpcWebSocketClient.WebSocketConnectionState.CONNECTED);
        else
            return false;
    }

    public void disconnectWebSocket() {
        try {
            if (client != null) {
                // Queued rather than run directly, so it comes after any sends that are already
                // waiting on the executor.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        client.disconnect(false);
                    }
                });
            }
            // The executor's thread ends once the work already queued, the disconnect too, has run.
            executor.requestStop();
        } catch (Exception e) {
            Log.e(LOG_TAG, "disconnectWebSocket", e);
        }
    }

    public void send(final String request) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Checked when the task runs, not when it is queued, so a request sent before
                    // the socket opens or after it closes is silently dropped.
                    if (isWebSocketConnected()) {
                        Log.i(LOG_TAG, "req is " + request);
                        client.sendRequest(request);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "send: " + request, e);
        }
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onNotification(JsonRpcNotification notification) {
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onRequest(String request) {
    }

    @Override
    public void onError(Exception e) {
        Log.e(LOG_TAG, "onError: " + e.getMessage(), e);
    }


}
