/*
 * Stand-in for the meeting gateway's polls (under /gateway/): create, update, delete, list, read,
 * launch, end, answer and summary. A poll's status moves created -> published -> closed (a published
 * one may be launched again), and its summary is counted from the answers it was sent.
 */
package stubs.server;

import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer.Call;
import stubs.server.StandInServer.Refusal;

final class Polls {
    // pollId -> {pollId, meetingId, creator_email, pollTitle, pollQuestionInfo, status, answers: {userId: [answer]}}
    private final Map<Integer, JsonObject> polls = new LinkedHashMap<>();
    private int nextPollId = 1;

    Polls(StandInServer server) {
        server.route("POST gateway/poll-create", c -> {
            server.users.auth(c);
            JsonObject body = c.json();
            JsonObject info = body.getAsJsonObject("pollInfo");
            JsonObject poll = obj("pollId", nextPollId++, "meetingId", str(body, "meetingId"), "creator_email", str(body, "creator_email"),
                    "pollTitle", str(info, "pollTitle"), "pollQuestionInfo", numbered(info.getAsJsonArray("pollQuestionInfo")),
                    "status", "created", "answers", new JsonObject());
            polls.put(num(poll, "pollId"), poll);
            return obj("status", "Poll created successfully", "pollId", num(poll, "pollId"));
        });
        server.route("PUT gateway/poll-update", c -> {
            server.users.auth(c);
            JsonObject body = c.json();
            JsonObject poll = poll(num(body, "pollId"), "created", "published");
            JsonObject info = body.getAsJsonObject("pollInfo");
            poll.addProperty("pollTitle", str(body, "pollTitle") != null ? str(body, "pollTitle") : str(info, "pollTitle"));
            poll.add("pollQuestionInfo", numbered(info.getAsJsonArray("pollQuestionInfo")));
            poll.add("answers", new JsonObject());
            return obj("status", "Poll updated successfully");
        });
        server.route("DELETE gateway/poll-del", c -> {
            server.users.auth(c);
            polls.remove(num(poll(pollId(c)), "pollId"));
            return obj("status", "Poll deleted successfully");
        });
        server.route("GET gateway/poll-list", c -> {
            server.users.auth(c);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject poll : polls.values()) {
                if (String.valueOf(c.query.get("meetingId")).equals(str(poll, "meetingId"))) {
                    result.add(obj("pollId", num(poll, "pollId"), "pollTitle", str(poll, "pollTitle"),
                            "noOfQuestions", poll.getAsJsonArray("pollQuestionInfo").size(), "status", str(poll, "status")));
                }
            }
            return obj("status", "success", "result", result);
        });
        server.route("GET gateway/poll-read", c -> {
            JsonObject poll = poll(pollId(c));
            return obj("code", 200, "status", "success", "result", obj("pollId", num(poll, "pollId"), "pollTitle", str(poll, "pollTitle"),
                    "pollQuestionInfo", poll.get("pollQuestionInfo")));
        });
        server.route("PUT gateway/poll-launch", c -> {
            server.users.auth(c);
            poll(num(c.json(), "pollId"), "created", "published").addProperty("status", "published");
            return obj("status", "Poll launched successfully");
        });
        server.route("PUT gateway/poll-end", c -> {
            server.users.auth(c);
            poll(num(c.json(), "pollId"), "published").addProperty("status", "closed");
            return obj("status", "Poll ended successfully");
        });
        server.route("PUT gateway/poll-answer", c -> {
            JsonObject body = c.json();
            poll(num(body, "pollId"), "published").getAsJsonObject("answers").add(String.valueOf(str(body, "userId")), body.get("pollQuestionInfo"));
            return obj("status", "Answer saved");
        });
        server.route("GET gateway/poll-summary", c -> {
            server.users.auth(c);
            JsonObject poll = poll(pollId(c));
            return obj("pollId", num(poll, "pollId"), "summary", obj("pollTitle", str(poll, "pollTitle"),
                    "totalParticipant", poll.getAsJsonObject("answers").size(), "pollQuestionInfo", counted(poll)),
                    "status", "success", "code", 200);
        });
    }

    /** A live answer to one question (sharePollAnswer on the signalling socket), counted as poll-answer's are. */
    void answer(int pollId, String userId, int questionId, int answerId) {
        JsonObject poll = polls.get(pollId);
        if (poll != null && "published".equals(str(poll, "status"))) {
            JsonObject answers = poll.getAsJsonObject("answers");
            JsonArray mine = answers.has(userId) ? answers.getAsJsonArray(userId) : new JsonArray();
            mine.asList().removeIf(e -> num(e.getAsJsonObject(), "pollQuestionId") == questionId);
            mine.add(obj("pollQuestionId", questionId, "pollAnswerId", answerId));
            answers.add(userId, mine);
        }
    }

    private static int pollId(Call call) {
        return Integer.parseInt(String.valueOf(call.query.get("pollId")));
    }

    /** The poll, 404 if there is none; 400 if its status is not one of those given. */
    private JsonObject poll(int pollId, String... statuses) throws Refusal {
        JsonObject poll = polls.get(pollId);
        if (poll == null) {
            throw new Refusal(404, "pollId", "No such poll");
        }
        if (statuses.length > 0 && !List.of(statuses).contains(str(poll, "status"))) {
            throw new Refusal(400, "status", "The poll is " + str(poll, "status"));
        }
        return poll;
    }

    /** The questions with ids 1.. and their options with ids 1.., and no votes. */
    private static JsonArray numbered(JsonArray questions) {
        JsonArray out = questions.deepCopy();
        for (int q = 0; q < out.size(); q++) {
            JsonObject info = out.get(q).getAsJsonObject();
            info.getAsJsonObject("pollQuestion").addProperty("id", q + 1);
            info.getAsJsonObject("pollQuestion").addProperty("responseCount", 0);
            JsonArray options = info.getAsJsonArray("pollOptions");
            for (int o = 0; o < options.size(); o++) {
                options.get(o).getAsJsonObject().addProperty("id", o + 1);
                options.get(o).getAsJsonObject().addProperty("noOfVotes", 0);
            }
        }
        return out;
    }

    /** The questions with each answer counted: responseCount per question, noOfVotes per option. */
    private static JsonArray counted(JsonObject poll) {
        JsonArray out = poll.getAsJsonArray("pollQuestionInfo").deepCopy();
        for (Map.Entry<String, JsonElement> answers : poll.getAsJsonObject("answers").entrySet()) {
            for (JsonElement a : answers.getValue().getAsJsonArray()) {
                for (JsonElement info : out) {
                    JsonObject question = info.getAsJsonObject().getAsJsonObject("pollQuestion");
                    if (num(question, "id") != num(a.getAsJsonObject(), "pollQuestionId")) {
                        continue;
                    }
                    question.addProperty("responseCount", num(question, "responseCount") + 1);
                    for (JsonElement option : info.getAsJsonObject().getAsJsonArray("pollOptions")) {
                        if (num(option.getAsJsonObject(), "id") == num(a.getAsJsonObject(), "pollAnswerId")) {
                            option.getAsJsonObject().addProperty("noOfVotes", num(option.getAsJsonObject(), "noOfVotes") + 1);
                        }
                    }
                }
            }
        }
        return out;
    }
}
