/*
 * Builds the room's JSON requests and sends them over the socket from KurentoAPI, with TLS setup
 * added before connecting. Each send method puts a "req" name and its fields into a JSONObject and
 * passes the text to send, which queues it on the executor. For https or wss URIs,
 * connectWebSocket makes an SSL context. In self-signed mode it also makes a socket factory whose
 * trust comes from the in-memory key store filled by addTrustedCertificate, so certificates and
 * the mode must be set before connecting. Socket events are logged and forwarded to at most one
 * registered listener.
 */
package fi.torrarex.nubomedia.kurentoroomclientandroid;

import android.os.Build;
import android.util.Log;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class KurentoRoomAPI extends KurentoAPI {

    private static final String LOG_TAG = "KurentoRoomAPI";
    /**
     * Read only in connectWebSocket, so changing it affects the next connection, not an open one.
     */
    private boolean usingSelfSigned = false;
    /**
     * Null means events are logged but not forwarded.
     */
    private JsonRpcWebSocketClient.WebSocketConnectionEvents mWebSocketConnectionEvents;
    /**
     * Holds only certificates given to addTrustedCertificate, not the system's trusted roots.
     */
    private KeyStore keyStore;

    public KurentoRoomAPI(LooperExecutor executor, String wsUri, RoomListener roomListener, Map<String, String> headers) {
        super(executor, wsUri, headers);

        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
    }

    public void sendCustomRequest(String[] paramsName, String[] params, int id) {
    }

    public void sendJoinRoom(String jsonObject) {

        // The argument is already serialized JSON and is sent unchanged.
        send(jsonObject);
    }

    public void sendLeaveRoom() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "leaveMeetingRoom");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the exception is printed and the object is still sent with whatever
        // fields were added before the failure.
        send(jsonObject.toString());
    }

    public void sendEndRoom() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "endMeeting");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(jsonObject.toString());
    }

    public void sendPublishVideo(String sdpOffer, String userId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "offer");
            jsonObject.put("userId", userId);
            jsonObject.put("offer", sdpOffer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(jsonObject.toString());
    }

    public void sendOnIceCandidate(String userId, String candidate, String sdpMid, String sdpMLineIndex) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "onIceCandidate");
            JSONObject candidateJson = new JSONObject();
            candidateJson.put("candidate", candidate);
            candidateJson.put("sdpMid", sdpMid);
            candidateJson.put("sdpMLineIndex", sdpMLineIndex);
            // The three candidate fields are nested under "candidate". sdpMLineIndex is a String,
            // so it goes out as a JSON string, for example "0" rather than 0.
            jsonObject.put("candidate", candidateJson);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(jsonObject.toString());
    }

    public void sendUnpublishVideo(int id) {
    }

    public void sendVoiceLevel(String req, String userId, String voiceLevel) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", req);
            // Unlike the other requests, the sender goes under "senderId", and the caller chooses
            // the request name.
            jsonObject.put("senderId", userId);
            jsonObject.put("voiceLevel", voiceLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(LOG_TAG, jsonObject.toString());

        send(jsonObject.toString());
    }

    public void sendScreenSharing(String sdpOffer, String userId, boolean isShareScreen) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "mediaChangeOffer");
            jsonObject.put("userId", userId);
            jsonObject.put("offer", sdpOffer);
            // The flag is sent as a JSON boolean, true or false, not as a string.
            jsonObject.put("share_scr", isShareScreen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(LOG_TAG, jsonObject.toString());

        send(jsonObject.toString());
    }

    public void sendMediaQualityChange(String mediaQuality, String user_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("req", "videoQualityChange");
            jsonObject.put("userId", user_id);
            // The quality value goes under the "offer" key, the same key the SDP offers use.
            jsonObject.put("offer", mediaQuality);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(jsonObject.toString());
    }

    public void sendWhiteBoardSharing(String jsonObject) {
        Log.d(LOG_TAG, "sendWhiteBoardSharing(), requestData: " + jsonObject);
        send(jsonObject);
    }

    public void sendUnsubscribeFromVideo(String senderName, String userId, int id) {
    }

    public void sendMessage(String senderName, String message, String roomName, int id) {
    }

    public void addTrustedCertificate(String alias, Certificate certificate) {
        try {
            // Reusing an alias replaces the earlier entry. The trust managers are built in
            // connectWebSocket, so added certificates apply only to connections made afterwards.
            keyStore.setCertificateEntry(alias, certificate);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    public void useSelfSignedCertificate(boolean useSelfSigned) {
        usingSelfSigned = useSelfSigned;
    }

    public void connectWebSocket() {
        // Returning here keeps an open connection's socket factory from being rebuilt.
        if (isWebSocketConnected())
            return;

        try {
            URI uri = new URI(wsUri);

            String scheme = uri.getScheme();
            // Plain ws or http URIs skip TLS setup, and webSocketClientFactory keeps its current
            // value.
            if (scheme.equals("https") || scheme.equals("wss")) {
                SSLContext sslContext;
                try {
                    // Devices on API 19 or lower request "TLS", while later ones request "TLSv1".
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        sslContext = SSLContext.getInstance("TLS");
                    } else {
                        sslContext = SSLContext.getInstance("TLSv1");
                    }
                } catch (NoSuchAlgorithmException e) {
                    sslContext = SSLContext.getDefault();
                    Log.d("message", e.getMessage());
                }
                if (usingSelfSigned) {
                    // Uses the platform's default trust algorithm over keyStore.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(keyStore);

                    // Trust managers built from keyStore trust only the certificates added through
                    // addTrustedCertificate; the client's sockets come from this context.
                    sslContext.init(null, tmf.getTrustManagers(), null);
                    webSocketClientFactory = sslContext.getSocketFactory();
                } else {
                    sslContext.init(null, null, null);
                }
            }
        } catch (URISyntaxException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
        }

        // The base method checks the connection again and creates the client with the factory
        // chosen above.
        super.connectWebSocket();
    }

    public void sendReceiveVideoFrom(String senderName, String sdpOffer, String userId, int id) {
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // The base handler does nothing; the event then goes to the listener, if one is
        // registered.
        super.onOpen(serverHandshake);

        if (null != mWebSocketConnectionEvents)
            mWebSocketConnectionEvents.onOpen(serverHandshake);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        super.onClose(code, reason, remote);
        if (null != mWebSocketConnectionEvents)
            mWebSocketConnectionEvents.onClose(code, reason, remote);
    }

    @Override
    public synchronized void onResponse(String response) {
        Log.i("KurentoAPI", "onResponse " + response);
        if (null != mWebSocketConnectionEvents)
            mWebSocketConnectionEvents.onResponse(response);
    }

    @Override
    public void onNotification(JsonRpcNotification jsonRpcNotification) {
        new RoomNotification(jsonRpcNotification);

        if (null != mWebSocketConnectionEvents)
            mWebSocketConnectionEvents.onNotification(jsonRpcNotification);
    }

    /**
     * Does not call the base handler, so each error is logged once, under this class's tag.
     */
    public void onError(Exception e) {

        Log.e(LOG_TAG, "onError: " + e.getMessage(), e);
        if (null != mWebSocketConnectionEvents)
            mWebSocketConnectionEvents.onError(e);
    }

    public void requestToPassPresenterRight(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the "reqPresBall" request together with the target user's id.
            jsonObject.put("req", "reqPresBall");
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(jsonObject.toString());
    }

    public void addObserver(RoomListener roomListener) {

    }

    public void removeObserver(RoomListener roomListener) {

    }

    public void registerForWebSocketEventCallbacks(JsonRpcWebSocketClient.WebSocketConnectionEvents webSocketConnectionEvents) {
        // Replaces any listener registered earlier; only one receives events at a time.
        mWebSocketConnectionEvents = webSocketConnectionEvents;
    }

    /**
     * After this, events are still logged here but no longer forwarded; a response being
     * forwarded when it is called is handled to its end first.
     */
    public synchronized void unRegisterForWebSocketEventCallbacks() {
        mWebSocketConnectionEvents = null;
    }

    public enum Method {
        JOIN_ROOM, PUBLISH_VIDEO, UNPUBLISH_VIDEO, RECEIVE_VIDEO, STOP_RECEIVE_VIDEO
    }
}
