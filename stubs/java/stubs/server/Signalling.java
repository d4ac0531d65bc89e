/*
 * Stand-in for the meeting's signalling server (the room front end of a Kurento-style media
 * server), which can't be had here: a WebSocket server on its own port (validate_meeting's url),
 * one socket per leg (main, H.264, screen share, PPT), each opened with a handshake token that
 * the meeting gateway issued. It speaks the app's plain JSON ("req" in, "rsp" out) and keeps each
 * meeting's room: who is in it and their audio, video, hands, rights and shares, the active
 * speaker, the presenter's ball, pin, lock and waiting room, the live poll, recording and presentation. No media flows:
 * an offer is answered with an SDP answer written from it, and each stream gets one host
 * candidate of the server's; the candidates a client sends are taken and not used.
 */
package stubs.server;

import static stubs.server.StandInServer.GSON;
import static stubs.server.StandInServer.LOG;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

final class Signalling extends WebSocketServer {
    private static final Set<String> TYPES = Set.of("WEB", "ANDROID", "IOS", "DESKTOP", "SCREEN_SHARE", "PPT", "CODEC", "WEBRTC_CODEC");
    private static final Map<String, String> RECORDING = Map.of("start", "STARTED", "stop", "STOPPED", "pause", "PAUSED", "resume", "RESUMED");
    private final StandInServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    // meeting id -> its room, while anyone is in it
    final Map<String, Room> rooms = new HashMap<>();
    private int nextId = 1;

    /** One socket: its handshake's grant, and once joined its participant. */
    static final class Leg {
        final WebSocket conn;
        final JsonObject grant; // {meetingId, email, userSessionId, is_owner} or {screenShare}
        Room room;
        String id, name, type, mode, clientId, initiatorId, initiatorName, waitingId;
        boolean owner, coHost, aud, vid, scr, hand, wboard, cloudRec, localRecAllowed;
        JsonElement wboardData;
        final boolean[] publishes = new boolean[2]; // audio, video sent to the server
        double level;

        Leg(WebSocket conn, JsonObject grant) {
            this.conn = conn;
            this.grant = grant;
        }

        /** Not the H.264 copy of a participant's own stream, which the others aren't told of. */
        boolean visible() {
            return !"H264".equals(mode) || !Set.of("ANDROID", "IOS", "WEB", "DESKTOP").contains(type);
        }

        boolean main() {
            return visible() && !"SCREEN_SHARE".equals(type) && !"PPT".equals(type);
        }

        boolean host() {
            return owner || coHost;
        }
    }

    static final class Room {
        final String id, chatRoom;
        final Map<String, Leg> legs = new LinkedHashMap<>(); // in the order they joined
        final Map<String, Leg> waiting = new LinkedHashMap<>();
        final Set<String> allowed = new HashSet<>();
        boolean locked;
        String active, pinned, recState, recHost;
        long recMs, recSince;
        JsonObject poll, presentation;

        Room(String id, String chatRoom) {
            this.id = id;
            this.chatRoom = chatRoom;
        }
    }

    Signalling(StandInServer server) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.server = server;
        setReuseAddr(true);
    }

    void open() throws InterruptedException {
        start();
        started.await();
    }

    /** Whether the meeting's room is locked now. */
    boolean locked(String meetingId) {
        Room r = rooms.get(meetingId);
        return r != null && r.locked;
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        String cookie = String.valueOf(request.getFieldValue("Cookie"));
        int at = cookie.indexOf("handshakeToken=");
        JsonObject grant;
        synchronized (server) {
            grant = at < 0 ? null : server.gateway.handshakes.get(cookie.substring(at + 15).split(";")[0].trim());
        }
        if (grant == null) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "No handshake token of this server");
        }
        conn.setAttachment(new Leg(conn, grant));
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (server) {
            try {
                handle(conn.getAttachment(), JsonParser.parseString(message).getAsJsonObject());
            } catch (RuntimeException e) {
                LOG.warning("signalling: " + message + ": " + e);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (server) {
            Leg l = conn.getAttachment();
            if (l != null) {
                leave(l);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        LOG.warning("signalling: " + ex);
    }

    private static void send(Leg l, JsonObject message) {
        if (l.conn.isOpen()) {
            l.conn.send(GSON.toJson(message));
        }
    }

    private static void toAll(Room r, JsonObject message) {
        r.legs.values().forEach(l -> send(l, message));
    }

    private static void toOthers(Leg from, JsonObject message) {
        from.room.legs.values().stream().filter(l -> l != from).forEach(l -> send(l, message));
    }

    private static void toHosts(Room r, JsonObject message) {
        r.legs.values().stream().filter(Leg::host).forEach(l -> send(l, message));
    }

    private void handle(Leg l, JsonObject m) {
        String req = String.valueOf(str(m, "req"));
        if (req.equals("hrtbeat")) {
            send(l, obj("rsp", "hrtbeat", "tst", str(m, "tst")));
        } else if (req.equals("joinMeetingRoom")) {
            join(l, m);
        } else if (req.equals("reqJoinMeeting")) {
            Room r = l.room != null ? null : room(str(m, "meetingId"), l);
            if (r != null) {
                l.name = String.valueOf(str(m, "userName"));
                waitIn(r, l, str(m, "waitingUserId"));
            }
        } else if (req.equals("leaveRoomWithoutJoin") && l.room == null) {
            leave(l);
        } else if (l.room != null) {
            inRoom(l, l.room, req, m);
        }
    }

    /** The room of a meeting this leg's handshake grants, made when the first one comes. */
    private Room room(String meetingId, Leg l) {
        String granted = str(l.grant, "meetingId");
        if (meetingId == null || (granted != null ? !meetingId.equals(granted) : !l.grant.has("screenShare"))) {
            l.conn.close(CloseFrame.POLICY_VALIDATION, "The handshake token is not for meeting " + meetingId);
            return null;
        }
        return rooms.computeIfAbsent(meetingId, id -> new Room(id, server.chat.open(id)));
    }

    private void join(Leg l, JsonObject m) {
        Room r = l.room != null ? null : room(str(m, "roomID"), l);
        if (r == null) {
            return;
        }
        l.name = String.valueOf(str(m, "user"));
        l.type = TYPES.contains(str(m, "user_type")) ? str(m, "user_type") : "WEB";
        l.mode = "H264".equals(str(m, "connection_mode")) ? "H264" : "VP8";
        l.clientId = str(m, "clientId");
        l.initiatorId = str(m, "screen_share_initiator_id");
        l.initiatorName = str(m, "screen_share_initiator_name");
        l.owner = (l.grant.has("is_owner") ? num(l.grant, "is_owner") : num(m, "is_owner")) == 1;
        l.aud = bool(m, "share_aud");
        l.vid = bool(m, "share_vid");
        l.scr = l.type.equals("SCREEN_SHARE");
        if (l.main() && !l.owner && r.locked && !r.allowed.remove(String.valueOf(str(m, "waitingUserId")))) {
            waitIn(r, l, str(m, "waitingUserId"));
            return;
        }
        if (l.main() && r.legs.values().stream().filter(Leg::main).count() >= num(server.settings.getAsJsonObject("features"), "maxUsers")) {
            send(l, obj("rsp", "roomFull", "msg", "The meeting is full"));
            return;
        }
        r.waiting.values().removeIf(x -> x == l);
        l.id = "u" + nextId++;
        l.room = r;
        r.legs.put(l.id, l);
        if (r.active == null && l.main()) {
            r.active = l.id;
        }
        List<JsonObject> data = new ArrayList<>();
        r.legs.values().stream().filter(Leg::visible).forEach(x -> data.add(describe(x)));
        send(l, obj("rsp", "exisUsr", "userId", l.id, "user", l.name, "totalParticipants", count(r), "data", data));
        send(l, obj("rsp", "joinMeetingRoom", "userId", l.id, "isCoHost", 0, "raiseHand", false, "status", true,
                "totalParticipants", count(r)));
        if (l.main()) {
            send(l, obj("rsp", "chatRoomInfo", "authToken", server.chat.admit(r.chatRoom, l.id, l.name), "roomId", r.chatRoom,
                    "roomName", r.id, "storageArea", "stand-in", "ts", System.currentTimeMillis()));
            if (r.poll != null) {
                send(l, r.poll);
            }
            if (l.owner && !r.waiting.isEmpty()) {
                List<JsonObject> users = new ArrayList<>();
                r.waiting.values().forEach(x -> users.add(obj("userId", x.waitingId, "userName", x.name)));
                send(l, obj("rsp", "reqJoinMeeting", "users", users));
            }
        }
        if (l.visible()) {
            JsonObject arrived = describe(l);
            arrived.addProperty("rsp", "usrArr");
            arrived.addProperty("user", l.name);
            arrived.addProperty("notification", true);
            arrived.addProperty("totalParticipants", count(r));
            toOthers(l, arrived);
        }
    }

    /** Puts a leg in the meeting's waiting room and asks the hosts to let it in. */
    private void waitIn(Room r, Leg l, String waitingId) {
        r.waiting.values().removeIf(x -> x == l);
        l.waitingId = waitingId != null && !r.legs.containsKey(waitingId) && !r.waiting.containsKey(waitingId) ? waitingId : "w" + nextId++;
        r.waiting.put(l.waitingId, l);
        JsonObject asks = obj("rsp", "reqJoinMeeting", "users", new JsonObject[]{obj("userId", l.waitingId, "userName", l.name)});
        send(l, asks);
        toHosts(r, asks);
    }

    private static int count(Room r) {
        return (int) r.legs.values().stream().filter(Leg::visible).count();
    }

    /** A participant as exisUsr and vDet list it (usrArr reads the same fields). */
    private static JsonObject describe(Leg x) {
        return obj("userId", x.id, "name", x.name, "is_owner", x.owner ? 1 : 0, "isCoHost", x.coHost ? 1 : 0,
                "share_aud", x.aud, "share_vid", x.vid, "share_scr", x.scr, "whiteboard_share", x.wboard,
                "whiteboard_data", x.wboard ? x.wboardData : null, "raiseHand", x.hand, "muteProhibition", false,
                "local_recording", false, "cloud_recording", x.cloudRec, "isLocalRecordingAllowed", x.localRecAllowed,
                "user_type", x.type, "connection_mode", x.mode,
                "screen_share_initiator_id", x.initiatorId, "screen_share_initiator_name", x.initiatorName);
    }

    /** Takes a leg out of its room (or waiting room); the room ends when no participant is left. */
    private void leave(Leg l) {
        for (Room r : new ArrayList<>(rooms.values())) {
            if (r.waiting.values().removeIf(x -> x == l)) {
                toHosts(r, obj("rsp", "removeUserFromWaitingList", "userIds", List.of(l.waitingId)));
                if (r.legs.isEmpty() && r.waiting.isEmpty()) {
                    end(r);
                }
            }
        }
        Room r = l.room;
        if (r == null) {
            return;
        }
        r.legs.remove(l.id);
        l.room = null;
        if (l.id.equals(r.active)) {
            r.active = r.legs.values().stream().filter(Leg::main).map(x -> x.id).findFirst().orElse(null);
        }
        if (l.id.equals(r.pinned)) {
            r.pinned = null;
        }
        if (l.visible()) {
            toAll(r, obj("rsp", "usrleft", "userId", l.id, "user", l.name, "notification", true, "totalParticipants", count(r)));
        }
        if (r.legs.values().stream().noneMatch(Leg::main)) {
            end(r);
        } else if (l.owner && l.main()) {
            toAll(r, obj("rsp", "hostLeft", "msg", l.name + " (host) left the meeting"));
        }
    }

    private void end(Room r) {
        JsonObject ended = obj("rsp", "end_meeting");
        r.legs.values().forEach(x -> x.room = null);
        toAll(r, ended);
        r.waiting.values().forEach(x -> send(x, ended));
        rooms.remove(r.id);
        server.chat.close(r.chatRoom);
    }

    private void inRoom(Leg l, Room r, String req, JsonObject m) {
        // lowerAll names a list of users under "userId"; every other request one user
        JsonElement named = m.get("userId");
        Leg target = named != null && named.isJsonPrimitive() ? r.legs.get(named.getAsString()) : null;
        boolean self = target == l;
        switch (req) {
            case "leaveMeetingRoom":
            case "lastUsr": // sent in place of leaveMeetingRoom when the app sees nobody else
                leave(l);
                break;
            case "endMeeting":
                if (l.host()) {
                    l.room = null;
                    r.legs.remove(l.id);
                    end(r);
                } else {
                    leave(l);
                }
                break;
            case "offer":
            case "h264Offer":
            case "mediaChangeOffer":
                offer(l, target, req, m);
                break;
            case "onIceCandidate":
                break;
            case "recvAudioOnly":
                toOthers(l, obj("rsp", req, "userId", l.id, "vid_stopped", bool(m, "vid_stopped")));
                break;
            case "vDet":
                send(l, obj("rsp", "vDet", "pNo", Math.max(1, num(m, "pNo")), "pInfo", page(l, num(m, "pNo"), num(m, "layout"))));
                break;
            case "getActiveUsr":
                send(l, activeUsr(r, r.legs.values()));
                break;
            case "voiceLvl":
                l.level = m.get("voiceLevel").getAsDouble();
                Leg active = r.legs.get(r.active);
                if (l.level > 0 && active != l && (active == null || l.level > active.level) && l.main()) {
                    r.active = l.id;
                    toAll(r, activeUsr(r, List.of()));
                }
                break;
            case "muteAudioUser":
            case "muteVideoUser":
                if (target != null && (self || l.host())) {
                    boolean audio = req.equals("muteAudioUser");
                    boolean on = bool(m, audio ? "share_aud" : "share_vid");
                    if (audio) {
                        target.aud = on;
                    } else {
                        target.vid = on;
                    }
                    send(target, obj("rsp", audio ? "status_aud_share" : "status_vid_share", "userId", target.id,
                            audio ? "share_aud" : "share_vid", on));
                    toAll(r, activeUsr(r, List.of(target)));
                }
                break;
            case "muteAudioAll":
            case "muteVideoAll":
                if (l.host()) {
                    boolean audio = req.equals("muteAudioAll");
                    boolean on = bool(m, audio ? "share_aud" : "share_vid");
                    r.legs.values().stream().filter(x -> x != l && x.main()).forEach(x -> {
                        if (audio) {
                            x.aud = on;
                        } else {
                            x.vid = on;
                        }
                    });
                    toAll(r, obj("rsp", audio ? "mute_audio_all" : "mute_video_all", "owner_id", l.id,
                            audio ? "share_aud" : "share_vid", on));
                }
                break;
            case "reqPresBall": // the sender takes the presenter's ball
                toAll(r, obj("rsp", req, "userId", l.id));
                break;
            case "forced_disconnect":
                if (target != null && l.host()) {
                    send(target, obj("rsp", req, "userId", target.id, "statusCode", 200));
                }
                break;
            case "raiseHand":
                if (target != null && (self || l.host())) {
                    target.hand = bool(m, "status");
                    toAll(r, obj("rsp", req, "userId", target.id, "userName", target.name, "status", target.hand, "roomName", r.id));
                    toAll(r, activeUsr(r, List.of(target)));
                }
                break;
            case "lowerAll":
                if (l.host()) {
                    List<String> lowered = new ArrayList<>();
                    List<Leg> legs = new ArrayList<>();
                    ids(m, "userId").stream().map(r.legs::get).filter(x -> x != null && x.hand).forEach(x -> {
                        x.hand = false;
                        lowered.add(x.id);
                        legs.add(x);
                    });
                    toAll(r, obj("rsp", req, "userId", lowered, "roomName", r.id));
                    toAll(r, activeUsr(r, legs));
                }
                break;
            case "pin":
            case "unPin": {
                // a host pins for everyone; anyone else only for themself
                String key = req.equals("pin") ? "pinParticipantUserId" : "unPinParticipantUserId";
                JsonObject pin = obj("rsp", req, "userId", l.id, key, str(m, key));
                if (l.host()) {
                    r.pinned = req.equals("pin") ? str(m, key) : null;
                    toAll(r, pin);
                } else {
                    send(l, pin);
                }
                break;
            }
            case "changeCoHostRight": {
                Leg coHost = r.legs.get(String.valueOf(str(m, "coHostId")));
                if (!l.owner || coHost == null) {
                    send(l, obj("rsp", req, "statusCode", 403, "msg", "Only the host may change co-host rights"));
                    break;
                }
                coHost.coHost = num(m, "state") != 0;
                toAll(r, obj("rsp", req, "statusCode", 200, "hostId", l.id, "coHostId", coHost.id, "state", num(m, "state")));
                send(coHost, obj("rsp", "coHostNotification", "statusCode", 200, "state", num(m, "state"),
                        "coHosts", new JsonObject[]{obj("coHostId", coHost.id, "coHostName", coHost.name)}));
                break;
            }
            case "lockRoom":
                if (l.host()) {
                    r.locked = bool(m, "status");
                    toAll(r, obj("rsp", req, "userId", l.id, "status", r.locked));
                }
                break;
            case "joinMeetingAllow":
            case "joinMeetingDeny":
                if (l.host()) {
                    List<String> ids = new ArrayList<>();
                    for (String id : ids(m, "userIds")) {
                        Leg waiter = r.waiting.remove(id);
                        if (waiter != null) {
                            ids.add(id);
                            boolean allow = req.equals("joinMeetingAllow");
                            if (allow) {
                                r.allowed.add(id);
                            }
                            send(waiter, obj("rsp", req, "waitingUserId", id, "userName", waiter.name,
                                    "msg", allow ? "The host let you in" : "The host did not let you in"));
                        }
                    }
                    if (!ids.isEmpty()) {
                        toHosts(r, obj("rsp", "removeUserFromWaitingList", "userIds", ids));
                    }
                }
                break;
            case "stop_sharing": // the sharer's app starts its new share when this comes back
                toAll(r, obj("rsp", req, "userId", l.id, "post_action", str(m, "post_action")));
                break;
            case "shareWhiteBoard":
                l.wboard = bool(m, "share_wboard");
                l.wboardData = m.get("white_board_data");
                toAll(r, obj("rsp", req, "userId", l.id, "share_wboard", l.wboard, "white_board_data", l.wboardData));
                break;
            case "annotate":
            case "annotationBackground":
                m.add("rsp", m.remove("req"));
                toOthers(l, m);
                break;
            case "getpptUploadUrl": {
                String file = String.valueOf(str(m, "fileName"));
                r.presentation = obj("presentationId", StandInServer.token(), "fileName", file, "url", server.uploadUrl(file));
                send(l, obj("rsp", req, "userId", l.id, "roomName", r.id, "fileName", file,
                        "url", str(r.presentation, "url"), "presentationId", str(r.presentation, "presentationId")));
                break;
            }
            case "startPresenation": // the uploaded file is shown as the presentation's one slide
                if (r.presentation != null && String.valueOf(str(m, "presentationId")).equals(str(r.presentation, "presentationId"))) {
                    r.presentation.addProperty("presenterId", l.id);
                    toAll(r, obj("rsp", req, "userId", l.id, "presenterId", l.id, "presenterPage", 1,
                            "presenterPageUrl", str(r.presentation, "url"), "totalSlides", 1));
                }
                break;
            case "slideUrls":
                if (r.presentation != null) {
                    List<JsonObject> urls = new ArrayList<>();
                    ids(m, "pages").stream().filter("1"::equals).forEach(p -> urls.add(obj("page", 1, "url", str(r.presentation, "url"))));
                    send(l, obj("rsp", "slidesUrls", "userId", l.id, "totalSlides", 1, "urls", urls));
                }
                break;
            case "updatePresenterPage":
            case "lockPresenterScroll":
            case "stopPresenation":
                if (r.presentation != null && l.id.equals(str(r.presentation, "presenterId"))) {
                    r.presentation = req.equals("stopPresenation") ? null : r.presentation;
                    toAll(r, obj("rsp", req, "userId", l.id, "presenterId", l.id,
                            "page", m.get("presenterPage"), "lock", m.get("lock")));
                }
                break;
            case "sharePollStatus": {
                JsonObject status = obj("rsp", req, "userId", l.id, "pollId", num(m, "pollId"), "pollStatus", str(m, "pollStatus"));
                r.poll = "start".equals(str(m, "pollStatus")) ? status : null;
                toAll(r, status);
                break;
            }
            case "sharePollAnswer":
                if (r.poll != null && num(r.poll, "pollId") == num(m, "pollId")) {
                    server.polls.answer(num(m, "pollId"), l.id, num(m, "questionId"), num(m, "answerId"));
                    Leg host = r.legs.get(str(r.poll, "userId"));
                    JsonObject answer = obj("rsp", req, "meetingId", r.id, "pollId", num(m, "pollId"), "userId", l.id,
                            "questionId", num(m, "questionId"), "answerId", num(m, "answerId"));
                    if (host != null) {
                        send(host, answer);
                    } else {
                        toHosts(r, answer);
                    }
                }
                break;
            case "setRecordingState":
                record(l, r, RECORDING.get(String.valueOf(str(m, "state"))));
                break;
            case "localRecordingRequest":
                toHosts(r, obj("rsp", req, "users", new JsonObject[]{obj("userId", l.id, "userName", l.name)}));
                break;
            case "localRecordingAllowed":
            case "localRecordingDenied":
                if (l.host() && m.get("users") instanceof JsonArray) {
                    for (JsonElement u : m.getAsJsonArray("users")) {
                        Leg user = r.legs.get(String.valueOf(str(u.getAsJsonObject(), "userId")));
                        if (user != null) {
                            user.localRecAllowed = req.equals("localRecordingAllowed");
                            JsonObject answer = obj("rsp", req, "userId", user.id);
                            send(user, answer);
                            toHosts(r, answer);
                        }
                    }
                }
                break;
            case "dial": // no room system can be reached from here
                if (l.host()) {
                    send(l, obj("rsp", "dialOut", "status", 200, "message", "Dialling " + str(m, "dialOutIp"), "codecIp", str(m, "codecIp")));
                    send(l, obj("rsp", "dialOutResult", "status", 404, "message", "No room system answered at " + str(m, "dialOutIp"),
                            "codecIp", str(m, "codecIp")));
                }
                break;
            case "broadcast":
                toOthers(l, obj("rsp", req, "userId", l.id, "payload", m.get("payLoad"))); // the app sends payLoad, reads payload
                break;
            case "duplicateUsr":
            case "req": // the app's duplicate-user request goes out with this name
                if (target != null && !self && target.main() && target.clientId != null && target.clientId.equals(l.clientId)) {
                    r.legs.remove(target.id);
                    target.room = null;
                    toOthers(l, obj("rsp", "duplicateUsr", "userId", target.id));
                    target.conn.close(CloseFrame.NORMAL, "Joined again");
                }
                break;
            default: // reconnectRemoteStream, autoResendOffer, disconnectVideo, changeBandwidth, changeOrientation, ...: no media here
                break;
        }
    }

    /** Answers an offer for a stream: the sender's own (it publishes) or another's (it receives). */
    private void offer(Leg l, Leg from, String req, JsonObject m) {
        if (req.equals("mediaChangeOffer") && m.has("share_scr")) {
            l.scr = bool(m, "share_scr");
            toOthers(l, obj("rsp", "status_scr_share", "userId", l.id, "share_scr", l.scr));
        }
        if (from == null || str(m, "offer") == null) {
            return;
        }
        send(l, obj("rsp", "answer", "userId", from.id, "answer", answer(str(m, "offer"), from == l, from,
                req.equals("offer") ? "VP8" : "H264")));
        send(l, obj("rsp", "icecandidate", "userId", from.id, "candidate", obj("candidate",
                "candidate:1 1 udp 2122260223 127.0.0.1 " + getPort() + " typ host", "sdpMid", "0", "sdpMLineIndex", 0)));
    }

    /**
     * The server's answer, section by section: it receives what the publisher sends, and sends a
     * receiver what the stream's publisher sends it; video in the codec of the offer's kind.
     */
    static String answer(String offer, boolean own, Leg from, String codec) {
        StringBuilder a = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        String[] sections = offer.split("\r?\nm=");
        for (String line : sections[0].split("\r?\n")) {
            if (line.startsWith("a=group:")) {
                a.append(line).append("\r\n");
            }
        }
        for (int i = 1; i < sections.length; i++) {
            String[] lines = sections[i].split("\r?\n");
            String[] mline = lines[0].split(" ");
            int kind = mline[0].equals("audio") ? 0 : 1;
            String dir = "sendrecv";
            List<String> maps = new ArrayList<>();
            List<String> mids = new ArrayList<>();
            for (String line : lines) {
                if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                    dir = line.substring(2);
                } else if (line.startsWith("a=rtpmap:") && (kind == 0 || line.contains(" " + codec + "/"))) {
                    maps.add(line);
                } else if (line.startsWith("a=mid:")) {
                    mids.add(line);
                }
            }
            if (maps.isEmpty()) { // none in the codec: keep what was offered
                for (String line : lines) {
                    if (line.startsWith("a=rtpmap:")) {
                        maps.add(line);
                    }
                }
            }
            boolean clientSends = dir.startsWith("send");
            if (own) {
                from.publishes[kind] = clientSends;
            }
            boolean receive = own && clientSends;
            boolean send = !own && (dir.equals("sendrecv") || dir.equals("recvonly")) && from.publishes[kind];
            a.append("m=").append(mline[0]).append(" 9 ").append(mline[2]);
            maps.forEach(map -> a.append(' ').append(map, 9, map.indexOf(' ')));
            a.append("\r\nc=IN IP4 0.0.0.0\r\n");
            mids.forEach(mid -> a.append(mid).append("\r\n"));
            a.append("a=").append(send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive")).append("\r\n");
            maps.forEach(map -> a.append(map).append("\r\n"));
        }
        return a.toString();
    }

    /** One page of the others' tiles: the pinned participant, then the active speaker, then by joining. */
    private static List<JsonObject> page(Leg l, int pNo, int tiles) {
        Room r = l.room;
        List<Leg> others = new ArrayList<>();
        r.legs.values().stream().filter(x -> x != l && x.visible() && !l.id.equals(x.initiatorId)).forEach(others::add);
        others.sort(Comparator.comparingInt(x -> x.id.equals(r.pinned) ? 0 : x.id.equals(r.active) ? 1 : 2));
        int size = Math.max(1, tiles);
        int first = (Math.max(1, pNo) - 1) * size;
        List<JsonObject> page = new ArrayList<>();
        others.subList(Math.min(first, others.size()), Math.min(first + size, others.size())).forEach(x -> page.add(describe(x)));
        return page;
    }

    /** The active speakers, and the audio, video and hand states of the given participants. */
    private static JsonObject activeUsr(Room r, Iterable<Leg> legs) {
        List<String> top = new ArrayList<>();
        r.legs.values().stream().filter(Leg::main).sorted(Comparator.comparing((Leg x) -> !x.id.equals(r.active))
                .thenComparingDouble(x -> -x.level)).limit(4).forEach(x -> top.add(x.id));
        List<String> muted = new ArrayList<>(), unmuted = new ArrayList<>(), started = new ArrayList<>(), stopped = new ArrayList<>();
        List<JsonObject> raised = new ArrayList<>(), lowered = new ArrayList<>();
        for (Leg x : legs) {
            if (x.visible()) {
                (x.aud ? unmuted : muted).add(x.id);
                (x.vid ? started : stopped).add(x.id);
                (x.hand ? raised : lowered).add(obj("userId", x.id, "name", x.name));
            }
        }
        return obj("rsp", "activeUsr", "userId1", top.isEmpty() ? "" : top.get(0), "userId2", top.size() > 1 ? top.get(1) : null,
                "topUsers", top, "mute_audio_users", muted, "unmute_audio_users", unmuted, "start_video_users", started,
                "stop_video_users", stopped, "raiseHandUsers", raised, "lowerHandUsers", lowered);
    }

    /** Cloud recording by a host: the hosts get setRecordingState, the others recordingNotification. */
    private static void record(Leg l, Room r, String state) {
        if (!l.host() || state == null) {
            return;
        }
        long now = System.currentTimeMillis();
        r.recMs = state.equals("STARTED") ? 0 : r.recMs + (r.recSince > 0 ? now - r.recSince : 0);
        r.recSince = state.equals("STARTED") || state.equals("RESUMED") ? now : 0;
        r.recState = state;
        r.recHost = l.id;
        l.cloudRec = !state.equals("STOPPED");
        int cloud = l.cloudRec ? 1 : 0;
        for (Leg x : r.legs.values()) {
            send(x, x.host() ? obj("rsp", "setRecordingState", "statusCode", 200, "state", state, "msg", "Recording " + state.toLowerCase(),
                    "duration", r.recMs, "hostUid", l.id, "userId", l.id, "recordingType", 1, "cloudRecordingCount", cloud, "localRecordingCount", 0)
                    : obj("rsp", "recordingNotification", "state", state, "recordingType", 1, "userId", l.id, "duration", r.recMs,
                    "cloudRecordingCount", cloud, "localRecordingCount", 0));
        }
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    /** A list of ids (or numbers) as strings. */
    private static List<String> ids(JsonObject o, String key) {
        List<String> ids = new ArrayList<>();
        if (o.get(key) instanceof JsonArray) {
            o.getAsJsonArray(key).forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }
}
