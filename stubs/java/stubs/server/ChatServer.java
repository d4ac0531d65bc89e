/*
 * Stand-in for the meeting chat server, which can't be had here: Socket.IO v2 / Engine.IO 3 (as
 * the app's socket.io client 1.x speaks it) through netty-socketio, at path /chat on a port of its
 * own. The app reaches the chat at CHAT_URL, the elnelio.server URL, so StandInServer passes
 * /chat/ on to it; the JDK's HTTP server can't hand a socket over, so the chat offers long
 * polling only. A chat room is opened for each meeting room by the signalling server, which gives
 * each participant a token for it (chatRoomInfo). Emits arrive as one JSON string; acks and
 * pushes are JSON objects.
 */
package stubs.server;

import static stubs.server.StandInServer.GSON;
import static stubs.server.StandInServer.LOG;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.str;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class ChatServer {
    private static final ObjectMapper JACKSON = new ObjectMapper();
    private final StandInServer server;
    private final SocketIOServer io;
    // chat room id -> its messages by msgId
    private final Map<String, Map<Integer, JsonObject>> rooms = new HashMap<>();
    // auth token -> {roomId, uId, uName}
    private final Map<String, JsonObject> tokens = new HashMap<>();
    // "uId/fileName" -> the upload URL handed out for it
    private final Map<String, String> uploads = new HashMap<>();
    private int nextMsgId = 1;

    /** One event: its answer (the ack), or null to refuse; the sender's grant is checked first. */
    private interface Handler {
        JsonObject answer(SocketIOClient client, JsonObject body, JsonObject grant);
    }

    ChatServer(StandInServer server) throws IOException {
        this.server = server;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.setPort(free.getLocalPort());
        }
        config.setContext("/chat");
        config.setTransports(Transport.POLLING);
        io = new SocketIOServer(config);
        on("roomJoin", (client, body, grant) -> {
            client.joinRoom(str(grant, "roomId"));
            client.set("uId", str(grant, "uId"));
            io.getRoomOperations(str(grant, "roomId")).sendEvent("message", client, node(obj("text", str(grant, "uName") + " joined the chat")));
            return obj("roomMessagesResp", obj("responseMsg", "Joined the meeting's chat"));
        });
        on("sendMessage", this::sendMessage);
        on("fileUploadUrl", (client, body, grant) -> {
            String url = server.uploadUrl(String.valueOf(str(body, "fileName")));
            uploads.put(str(grant, "uId") + "/" + str(body, "fileName"), url);
            JsonObject upload = body.deepCopy();
            upload.remove("authToken");
            upload.addProperty("preSignedUploadUrl", url);
            return obj("fileUpload", upload);
        });
        on("fileDelete", (client, body, grant) -> {
            Map<Integer, JsonObject> messages = rooms.get(str(grant, "roomId"));
            JsonObject message = messages.get(num(body, "msgId"));
            boolean own = message != null && str(grant, "uId").equals(str(message, "uId")) && message.has("attachment");
            if (own) {
                messages.remove(num(body, "msgId"));
                io.getRoomOperations(str(grant, "roomId")).sendEvent("fileDeleteMsgPush", node(obj("msgId", num(body, "msgId"))));
            }
            return obj("fileDelete", obj("msgId", num(body, "msgId"), "responseCode", own ? 200 : 403,
                    "responseMsg", own ? "File deleted" : "No file of yours with this msgId"));
        });
    }

    private void on(String event, Handler handler) {
        io.addEventListener(event, String.class, (client, data, ack) -> {
            JsonObject answer = null;
            synchronized (server) {
                try {
                    JsonObject body = JsonParser.parseString(data).getAsJsonObject();
                    JsonObject grant = tokens.get(String.valueOf(str(body, "authToken")));
                    if (grant != null && str(grant, "roomId").equals(str(body, "roomId")) && str(grant, "uId").equals(str(body, "uId"))) {
                        answer = handler.answer(client, body, grant);
                    }
                } catch (RuntimeException e) {
                    LOG.warning("chat: " + event + " " + data + ": " + e);
                }
            }
            if (answer == null) {
                ack.sendAckData();
            } else {
                ack.sendAckData(node(answer));
            }
        });
    }

    /** To the room, or when it names a member, to the member and the sender only. */
    private JsonObject sendMessage(SocketIOClient client, JsonObject body, JsonObject grant) {
        String uId = str(grant, "uId");
        String member = str(body, "member") == null ? "" : str(body, "member");
        int msgId = nextMsgId++;
        JsonObject push = obj("uName", str(grant, "uName"), "uId", uId, "tId", str(body, "tId"), "ts", body.get("ts"),
                "msgId", msgId, "isPrivate", !member.isEmpty(), "text", str(body, "text"));
        if (body.get("attachment") instanceof JsonArray) {
            JsonArray attachments = body.getAsJsonArray("attachment").deepCopy();
            for (JsonElement a : attachments) {
                a.getAsJsonObject().addProperty("url", uploads.get(uId + "/" + str(a.getAsJsonObject(), "fileName")));
            }
            push.add("attachment", attachments);
        }
        rooms.get(str(grant, "roomId")).put(msgId, push);
        for (SocketIOClient to : io.getRoomOperations(str(grant, "roomId")).getClients()) {
            if (member.isEmpty() || member.equals(to.get("uId")) || uId.equals(to.get("uId"))) {
                to.sendEvent("userMsgPush", node(push));
            }
        }
        return obj("sendMessage", obj("roomId", str(grant, "roomId"), "appId", str(body, "appId"), "ts", body.get("ts"),
                "tId", str(body, "tId"), "uId", uId, "responseCode", 200, "responseMsg", "Message sent", "msgId", msgId));
    }

    private static JsonNode node(JsonObject o) {
        try {
            return JACKSON.readTree(GSON.toJson(o));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new chat room for a meeting room; answers its id. */
    String open(String meetingId) {
        String id = meetingId + "-" + StandInServer.token().substring(0, 8);
        rooms.put(id, new LinkedHashMap<>());
        return id;
    }

    /** A token that lets this participant into the room under its name. */
    String admit(String roomId, String uId, String uName) {
        String token = StandInServer.token();
        tokens.put(token, obj("roomId", roomId, "uId", uId, "uName", uName));
        return token;
    }

    /** The meeting ended: its chat room and tokens are gone. */
    void close(String roomId) {
        rooms.remove(roomId);
        tokens.values().removeIf(grant -> roomId.equals(str(grant, "roomId")));
    }

    int port() {
        return io.getConfiguration().getPort();
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }
}
