/*
 * Stand-in for the meeting gateway (NetworkConstants.BASE_URL_MEETING, here under /gateway/) and
 * for the domain server's participant report (/meeting/report/): scheduled meetings, one-off and
 * recurring, kept as their occurrences; joining (validate_meeting answers the signalling URL and a
 * handshake token that is kept for the signalling server); tokens, server time, consumed meeting
 * time, recording and dial-out requests, chat-history mail (written to the log), and the device
 * logs and participant reports the app posts.
 */
package stubs.server;

import static stubs.server.StandInServer.digits;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer.Call;
import stubs.server.StandInServer.Refusal;

final class MeetingGateway {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("'T'HH:mm:ss'Z'");
    private final StandInServer server;
    // meeting_refid -> the series: the request it was made or last changed with, its creator, pin
    // and "rows", its occurrences in the shape of MyMeetingData
    private final Map<String, JsonObject> series = new LinkedHashMap<>();
    // handshake token -> {meetingId, email, userSessionId, is_owner}, for the signalling server
    final Map<String, JsonObject> handshakes = new HashMap<>();
    // meeting id -> what was asked for that meeting: "recording", "dialOuts"
    final Map<String, JsonObject> requests = new HashMap<>();
    final List<JsonObject> deviceLogs = new ArrayList<>();
    final List<JsonObject> participantReports = new ArrayList<>();
    private int nextMeetingId = 1;

    MeetingGateway(StandInServer server) throws IOException {
        this.server = server;
        // the stored meetings (meetings.json), past ones among them
        for (JsonElement seeded : StandInServer.read("meetings.json").getAsJsonObject().getAsJsonArray("meetings")) {
            JsonObject s = seeded.getAsJsonObject();
            try {
                schedule(s);
            } catch (Refusal r) {
                throw new IOException("meetings.json: " + r.getMessage());
            }
            series.put(str(s, "meeting_refid"), s);
        }
        server.route("POST gateway/meeting", this::create);
        server.route("GET gateway/meeting", this::list);
        server.route("PUT gateway/meeting", this::update);
        server.route("DELETE gateway/meeting", this::delete);
        server.route("POST gateway/meeting/validate_meeting", this::validate);
        server.route("GET gateway/tokengen", c -> {
            String token = StandInServer.token();
            handshakes.put(token, obj("screenShare", true));
            // the body names the token: the app takes what follows the ':' up to the closing brace
            return obj("statusCode", 200, "body", "{token:" + token + "}");
        });
        server.route("GET gateway/retrieveUTCTimestamp", c -> obj("statusCode", 200, "body", System.currentTimeMillis()));
        server.route("GET gateway/consumed-meeting-time", c -> obj("statusCode", 200, "body",
                obj("message", "success", "consumed_meeting_time", num(server.users.auth(c), "consumedMeetingTime"))));
        server.route("POST gateway/enablerecording/*", c -> {
            server.users.auth(c);
            requests(c.param).add("recording", c.json());
            return obj("statusCode", 200, "body", obj("message", "Recording enabled"));
        });
        server.route("POST gateway/enable-dialout", c -> {
            server.users.auth(c);
            JsonObject body = c.json();
            JsonObject dialOuts = requests(str(body, "meetingId"));
            if (!dialOuts.has("dialOuts")) {
                dialOuts.add("dialOuts", new JsonArray());
            }
            dialOuts.getAsJsonArray("dialOuts").add(body);
            return obj("statusCode", 200, "body", obj("HostMailId", str(body, "hostMailId"), "dialoutIp", "127.0.0.1",
                    "meetingId", str(body, "meetingId"), "codecIp", str(body, "codecIp"), "callType", str(body, "callType")));
        });
        server.route("POST gateway/mailchathistory", this::mailChatHistory);
        server.route("POST gateway/device-logs", c -> {
            deviceLogs.add(c.json());
            return obj("statusCode", 200, "body", obj("message", "Logs received"));
        });
        server.route("POST meeting/report/update_participant_info", c -> {
            participantReports.add(c.json());
            return obj("statusCode", 200, "body", obj("message", "Participant info received"));
        });
    }

    /** What was asked for a meeting that exists (a series or a private room); 404 otherwise. */
    private JsonObject requests(String meetingId) throws Refusal {
        if (meetingId == null || !series.containsKey(meetingId) && server.users.privateRoomOwner(meetingId) == null) {
            throw new Refusal(404, "meetingId", "No such meeting");
        }
        return requests.computeIfAbsent(meetingId, id -> new JsonObject());
    }

    private Object create(Call call) throws Refusal {
        JsonObject account = server.users.auth(call);
        JsonObject s = call.json();
        String ref;
        do {
            ref = digits(10);
        } while (series.containsKey(ref));
        s.addProperty("meeting_refid", ref);
        s.addProperty("creator", str(account, "email"));
        s.addProperty("pin", num(s, "generate_pin") == 1 ? digits(8) : null);
        schedule(s);
        series.put(ref, s);
        return obj("statusCode", 200, "body", obj("message", "Meeting scheduled"), "meeting_refid", ref, "pin", str(s, "pin"));
    }

    /** A change of one occurrence (meeting_id) or of the whole meeting (meeting_refid). */
    private Object update(Call call) throws Refusal {
        JsonObject body = call.json();
        int occurrence = num(body, "meeting_id");
        JsonObject s = occurrence > 0 ? seriesOf(String.valueOf(occurrence)) : series.get(String.valueOf(str(body, "meeting_refid")));
        ownedBy(s, call);
        if (occurrence > 0) {
            JsonObject merged = s.deepCopy();
            // the occurrence keeps the meeting's recurrence, dates and PIN
            body.entrySet().stream().filter(e -> !List.of("recurring", "start_date", "end_date", "pin").contains(e.getKey()))
                    .forEach(e -> merged.add(e.getKey(), e.getValue()));
            JsonArray rows = s.getAsJsonArray("rows");
            for (int i = 0; i < rows.size(); i++) {
                if (str(rows.get(i).getAsJsonObject(), "meeting_id").equals(String.valueOf(occurrence))) {
                    rows.set(i, row(merged, LocalDate.parse(str(body, "start_date")), occurrence));
                }
            }
        } else {
            body.addProperty("meeting_refid", str(s, "meeting_refid"));
            body.addProperty("creator", str(s, "creator"));
            body.addProperty("pin", num(body, "generate_pin") != 1 ? null : str(s, "pin") != null ? str(s, "pin") : digits(8));
            schedule(body);
            series.put(str(s, "meeting_refid"), body);
            s = body;
        }
        return obj("statusCode", 200, "body", obj("message", "Meeting updated"), "pin", str(s, "pin"));
    }

    /** One occurrence (meeting_id) or the whole meeting (meeting_refid). */
    private Object delete(Call call) throws Refusal {
        String occurrence = call.query.get("meeting_id");
        JsonObject s = occurrence != null ? seriesOf(occurrence) : series.get(String.valueOf(call.query.get("meeting_refid")));
        ownedBy(s, call);
        JsonArray rows = s.getAsJsonArray("rows");
        rows.asList().removeIf(row -> occurrence == null || occurrence.equals(str(row.getAsJsonObject(), "meeting_id")));
        if (rows.isEmpty()) {
            series.remove(str(s, "meeting_refid"));
        }
        return obj("statusCode", 200, "body", obj("message", "Meeting deleted"));
    }

    private void ownedBy(JsonObject s, Call call) throws Refusal {
        JsonObject account = server.users.auth(call);
        if (s == null) {
            throw new Refusal(404, "meeting", "No such meeting");
        }
        if (!str(account, "email").equalsIgnoreCase(str(s, "creator"))) {
            throw new Refusal(403, "meeting", "Only the meeting's host may change it");
        }
    }

    private JsonObject seriesOf(String meetingId) {
        for (JsonObject s : series.values()) {
            for (JsonElement row : s.getAsJsonArray("rows")) {
                if (meetingId.equals(str(row.getAsJsonObject(), "meeting_id"))) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Makes the occurrences of a series from its dates and recurrence. */
    private void schedule(JsonObject s) throws Refusal {
        for (String field : new String[]{"title", "start_date", "start_time", "duration"}) {
            if (str(s, field) == null || str(s, field).isEmpty()) {
                throw new Refusal(400, field, field + " is required");
            }
        }
        JsonObject rec = s.get("recurring") instanceof JsonObject ? s.getAsJsonObject("recurring") : new JsonObject();
        int type = num(rec, "recurrence_type"); // 0 once, 1 daily, 2 weekly, 3 monthly (in week recurrence_week)
        LocalDate from = LocalDate.parse(str(s, "start_date"));
        LocalDate to = type == 0 ? from : LocalDate.parse(str(s, "end_date"));
        JsonArray days = rec.get("recurrence_day") instanceof JsonArray ? rec.getAsJsonArray("recurrence_day") : null; // a day off may be null
        JsonArray rows = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            int day = d.getDayOfWeek().getValue() % 7; // recurrence_day runs Sunday to Saturday
            boolean onDay = days == null ? day == from.getDayOfWeek().getValue() % 7 : !days.get(day).isJsonNull() && days.get(day).getAsBoolean();
            if (type <= 1 || onDay && (type == 2 || (d.getDayOfMonth() + 6) / 7 == num(rec, "recurrence_week"))) {
                rows.add(row(s, d, nextMeetingId++));
            }
        }
        if (rows.isEmpty()) {
            throw new Refusal(400, "recurring", "No occurrence between the start and end dates");
        }
        s.add("rows", rows);
    }

    /** One occurrence as MyMeetingData reads it: the request's fields, those it reads otherwise converted. */
    private static JsonObject row(JsonObject s, LocalDate day, int meetingId) {
        JsonObject rec = s.get("recurring") instanceof JsonObject ? s.getAsJsonObject("recurring") : new JsonObject();
        JsonObject row = s.deepCopy();
        for (String field : new String[]{"rows", "creator", "recurring", "meetingStartTime", "meetingEndTime", "Include_pin_in_mail"}) {
            row.remove(field);
        }
        String[] duration = str(s, "duration").split(":");
        LocalDateTime end = day.atTime(LocalTime.parse(str(s, "start_time").replaceAll("[TZ]", "")))
                .plusHours(Integer.parseInt(duration[0])).plusMinutes(Integer.parseInt(duration[1]));
        row.addProperty("meeting_id", String.valueOf(meetingId));
        row.addProperty("start_date", day.toString());
        row.addProperty("end_date", end.toLocalDate().toString());
        row.addProperty("end_time", TIME.format(end));
        row.addProperty("recurrence_start_date", str(s, "start_date"));
        row.addProperty("recurrence_end_date", str(s, "end_date"));
        row.addProperty("recurrence_type", num(rec, "recurrence_type"));
        row.addProperty("recurring_meeting", num(rec, "recurrence_type") > 0 ? 1 : 0);
        row.addProperty("recurrence_week", String.valueOf(num(rec, "recurrence_week")));
        // a series sent without days (daily) is read back as held on every day
        row.addProperty("recurrence_day", rec.get("recurrence_day") instanceof JsonArray || num(rec, "recurrence_type") == 0
                ? joined(rec.get("recurrence_day")) : "true,true,true,true,true,true,true");
        row.addProperty("participant_email_id", joined(s.get("participant_email_id")));
        row.addProperty("include_pin_in_mail", String.valueOf(num(s, "Include_pin_in_mail")));
        row.addProperty("generate_pin", String.valueOf(num(s, "generate_pin")));
        row.addProperty("reset_host_settings", flag(s, "reset_host_settings") ? 1 : 0);
        row.addProperty("email_recording_to_participants", flag(s, "email_recording_to_participants"));
        return row;
    }

    /** A list as the comma-joined text MyMeetingData reads. */
    private static String joined(JsonElement list) {
        if (!(list instanceof JsonArray)) {
            return null;
        }
        List<String> items = new ArrayList<>();
        list.getAsJsonArray().forEach(item -> items.add(item.isJsonNull() ? "false" : item.getAsString())); // the app sends a day off as null
        return String.join(",", items);
    }

    /** true, or a number other than 0. */
    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsInt() != 0);
    }

    /**
     * The occurrences the caller hosts or is invited to: one (meeting_id), one meeting's
     * (meeting_refid), or a page of those between from_date and to_date whose title or id holds
     * searchKey.
     */
    private Object list(Call call) throws Refusal {
        String email = str(server.users.auth(call), "email");
        Map<String, String> q = call.query;
        String search = q.get("searchKey") == null ? null : q.get("searchKey").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : series.values()) {
            boolean host = email.equalsIgnoreCase(str(s, "creator"));
            if (!host && !String.valueOf(joined(s.get("participant_email_id"))).toLowerCase().contains(email.toLowerCase())) {
                continue;
            }
            for (JsonElement r : s.getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject();
                String day = str(row, "start_date");
                if (q.containsKey("meeting_id") ? q.get("meeting_id").equals(str(row, "meeting_id"))
                        : q.containsKey("meeting_refid") ? q.get("meeting_refid").equals(str(row, "meeting_refid"))
                        : (q.get("from_date") == null || day.compareTo(q.get("from_date")) >= 0)
                        && (q.get("to_date") == null || day.compareTo(q.get("to_date")) <= 0)
                        && (search == null || str(row, "title").toLowerCase().contains(search) || str(row, "meeting_refid").contains(search))) {
                    JsonObject copy = row.deepCopy();
                    copy.addProperty("is_owner", host ? 1 : 0);
                    copy.addProperty("onGoingMeeting", 0);
                    found.add(copy);
                }
            }
        }
        found.sort(Comparator.comparing(row -> str(row, "start_date") + str(row, "start_time")));
        if (q.get("from_date") == null && q.get("to_date") != null) {
            Collections.reverse(found); // past meetings: the latest first
        }
        int size = Math.max(1, q.containsKey("page_size") ? Integer.parseInt(q.get("page_size")) : found.size());
        int first = Math.min(found.size(), (Math.max(1, q.containsKey("page_index") ? Integer.parseInt(q.get("page_index")) : 1) - 1) * size);
        return obj("statusCode", 200, "body", obj("data", found.subList(first, Math.min(found.size(), first + size)),
                "message", "success", "total_records", found.size()));
    }

    /**
     * Checks the meeting id (a scheduled meeting or a private room) and its PIN; answers where and
     * with which handshake token to reach the signalling server.
     */
    private Object validate(Call call) throws Refusal {
        JsonObject body = call.json();
        String ref = String.valueOf(str(body, "meeting_refid"));
        String email = str(body, "email_id");
        JsonObject s = series.get(ref);
        JsonObject host = s != null ? server.users.find(str(s, "creator")) : server.users.privateRoomOwner(ref);
        if (s == null && host == null) {
            throw new Refusal(404, "meeting_refid", "Invalid meeting ID");
        }
        JsonObject meeting = s != null ? s : server.users.privateRoom(host);
        if (str(meeting, "pin") != null && !str(meeting, "pin").equals(str(body, "pin_no"))) {
            throw new Refusal(403, "pin_no", "Invalid PIN");
        }
        boolean isOwner = email != null && host != null && email.equalsIgnoreCase(str(host, "email"));
        JsonObject user = server.users.find(email);
        String token = StandInServer.token();
        handshakes.put(token, obj("meetingId", ref, "email", email, "userSessionId", str(body, "userSessionId"), "is_owner", isOwner ? 1 : 0));
        int lockAfter = 0;
        if (s != null && s.get("autoLock") instanceof JsonArray) {
            for (JsonElement lock : s.getAsJsonArray("autoLock")) {
                lockAfter = flag(lock.getAsJsonObject(), "lockStatus") ? num(lock.getAsJsonObject(), "lockAfter") : lockAfter;
            }
        }
        JsonObject first = s == null ? null : s.getAsJsonArray("rows").get(0).getAsJsonObject();
        return obj("statusCode", 200, "body", obj("message", "Valid meeting", "is_owner", isOwner ? 1 : 0,
                "url", "ws://127.0.0.1:" + server.signalling.getPort() + "/groupcall", "jip", "127.0.0.1", "kip", "127.0.0.1",
                "userName", user != null ? str(user, "fullName") : email, "meetingId", ref,
                "default_audio", num(meeting, "default_audio"), "default_video", num(meeting, "default_video"), "default_speaker", 1,
                "reset_host_settings", s == null || flag(s, "reset_host_settings") ? 1 : 0, "lockMeeting", lockAfter > 0 || server.signalling.locked(ref), "lockAfter", lockAfter,
                "enableSimulcast", false, "scheduleStartTime", first == null ? null : str(first, "start_date") + str(first, "start_time"),
                "user_type", "ANDROID", "connection_mode", "VP8", "token", token, "features", server.settings.get("features")));
    }

    /** The mail is written to the log: e-mail is one comma-joined string in a list. */
    private Object mailChatHistory(Call call) throws Refusal {
        JsonObject body = call.json();
        String to = joined(body.get("email"));
        if (to == null || to.trim().isEmpty()) {
            throw new Refusal(400, "email", "No e-mail address");
        }
        StandInServer.LOG.info("mail to " + to + ": chat history of room " + str(body, "roomId") + " (" + str(body, "externalId") + ")");
        return obj("statusCode", 200, "body", obj("message", "Chat history sent to " + to));
    }
}
