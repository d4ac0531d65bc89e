/*
 * Runs the meeting's chat as a user would under Robolectric, while a second participant, Peer,
 * sits in the same room through his own room client and a socket.io chat connection and keeps
 * every push the server sends him. Before each test, joinWithAPeer marks the network as validated,
 * sets up WorkManager afresh for this test's application, clears FileProvider's cached roots and
 * points engine.io's default HTTP client at appHttp; then the host joins and the peer follows.
 * Tests act through the Screens helpers and check the app's screen together with what the peer
 * receives. After each test, leave closes the peer, the meeting and the pending HTTP calls, then
 * waits until the local server has no room open. The helpers at the end feed documents to the
 * attach picker through a registered content provider, pick spinner items, lay out lists and read
 * files the app shares.
 */
package com.elnelio.android.chat;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.OpenableColumns;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.Screens;
import com.elnelio.android.chat.UploadAsync;
import com.elnelio.android.chat.fragment.ChatFragment;
import com.elnelio.android.chat.fragment.ChatImageDetailFragment;
import com.elnelio.android.chat.fragment.ChatSettingBottomSheet;
import com.elnelio.android.chat.models.response.ChatFileType;
import com.elnelio.android.chat.fragment.MuteNotificationDialogFragment;
import com.elnelio.android.chat.fragment.SaveChatHistoryDialog;
import com.elnelio.android.chat.fragment.ShareChatHistoryDialogFragment;
import com.elnelio.android.chat.socket.ChatSocket;
import com.elnelio.android.ui.fragment.FontSettingDialogFragment;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.chat.utils.Beeper;
import com.elnelio.android.ui.fragment.ChatParticipantsFragment;
import com.elnelio.android.network.NetworkConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

/** The chat jobs of a meeting as a user runs them, with a second participant in the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set in joinWithAPeer and closed in leave; leave checks for null so a join that failed part
     * way still tears down what exists.
     */
    private Meeting meeting;
    /**
     * Becomes engine.io's default call and WebSocket factory in setup, so cancelling its
     * dispatcher in leave ends this test's app polls and no others.
     */
    private final OkHttpClient appHttp = new OkHttpClient();
    private Peer peer;

    /** The second participant: his room client and his chat client, as his app would use them. */
    static final class Peer {
        /**
         * Joined to the meeting in the constructor; its "chatRoomInfo" event yields the grant.
         */
        final Meeting.Participant room;
        /**
         * Holds the authToken and roomId that request() copies into each chat request.
         */
        final JsonObject grant;
        final Socket chat;
        /**
         * Socket callbacks add to this list from the socket's own threads while next() walks it on
         * the test thread; the copy-on-write list iterates over a snapshot, so removing inside the
         * loop raises no ConcurrentModificationException.
         */
        final List<JsonObject> pushes = new CopyOnWriteArrayList<>();
        /** His own HTTP client: long polls hold a connection each, and one client's dispatcher takes five to a host. */
        final OkHttpClient http = new OkHttpClient();

        /**
         * Order matters: join the room, take the chat grant, build the socket, attach the
         * listeners and only then connect, so no push sent after the join is missed. The
         * constructor returns once roomJoin has been acknowledged.
         */
        Peer(String email, String name) throws Exception {
            room = new Meeting.Participant(email);
            room.join(name, false, false);
            grant = room.next("chatRoomInfo");
            // forceNew keeps this socket off any manager the app's own chat shares, and both
            // factories route its traffic through the peer's own client.
            IO.Options options = new IO.Options();
            options.path = "/chat";
            options.forceNew = true;
            options.callFactory = http;
            options.webSocketFactory = http;
            chat = IO.socket(NetworkConstants.CHAT_URL, options);
            // Each payload is parsed and tagged under "event" with the event's name, which next()
            // filters on.
            for (String event : new String[] {"userMsgPush", "fileDeleteMsgPush"}) {
                chat.on(event, args -> pushes.add(with(JsonParser.parseString(args[0].toString()).getAsJsonObject(), "event", event)));
            }
            // A one-element array lets the ack lambda set a flag that await polls.
            boolean[] joined = new boolean[1];
            // roomJoin is sent on every connect event, so a reconnect joins the room again.
            chat.on(Socket.EVENT_CONNECT, args -> chat.emit("roomJoin", request().toString(), (Ack) ack -> joined[0] = true));
            chat.connect();
            await(() -> joined[0]);
        }

        /**
         * Builds the fields every chat request carries. tId is the user id with System.nanoTime
         * appended, so two requests from the same peer get different ids; ts is the wall clock in
         * milliseconds.
         */
        JsonObject request() {
            JsonObject r = new JsonObject();
            r.addProperty("authToken", grant.get("authToken").getAsString());
            r.addProperty("roomId", grant.get("roomId").getAsString());
            r.addProperty("uId", room.id);
            r.addProperty("tId", room.id + System.nanoTime());
            r.addProperty("appId", "ANDROID");
            r.addProperty("ts", System.currentTimeMillis());
            return r;
        }

        /** The next push of that event he got, waited for. */
        JsonObject next(String event) {
            // Filled inside the await lambda, since a lambda cannot assign a local.
            JsonObject[] found = new JsonObject[1];
            // Retried until a push of that event is there; the earliest one in arrival order is
            // removed, so a later call for the same event returns the push after it.
            await(() -> {
                for (JsonObject p : pushes) {
                    if (p.get("event").getAsString().equals(event)) {
                        pushes.remove(p);
                        found[0] = p;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        /** Sends a text to the room, or to one member. */
        void say(String text, String member) {
            JsonObject r = request();
            r.addProperty("text", text);
            // An empty member sends to the whole room; null is mapped to it.
            r.addProperty("member", member == null ? "" : member);
            // The ack is ignored; callers check the result on the app's screen or in the pushes.
            chat.emit("sendMessage", r.toString(), (Ack) ack -> { });
        }

        /** Shares a file as his app does: an upload URL, the PUT, then the message naming it. */
        void share(String fileName, String type, byte[] content) throws Exception {
            JsonObject ask = request();
            ask.addProperty("fileName", fileName);
            String[] url = new String[1];
            // The ack's first argument is an org.json object; its fileUpload.preSignedUploadUrl
            // becomes the PUT target, and await blocks until it has arrived.
            chat.emit("fileUploadUrl", ask.toString(), (Ack) ack -> url[0] = ((JSONObject) ack[0]).optJSONObject("fileUpload").optString("preSignedUploadUrl"));
            await(() -> url[0] != null);
            // The bytes go straight to the upload URL, and anything other than 200 fails the test
            // before the message is sent.
            HttpURLConnection put = (HttpURLConnection) new URL(url[0]).openConnection();
            put.setDoOutput(true);
            put.setRequestMethod("PUT");
            put.getOutputStream().write(content);
            assertEquals(200, put.getResponseCode());
            JsonObject message = request();
            message.addProperty("member", "");
            // The attachment array is written by concatenation, so the file names and types passed
            // here must hold no double quote or backslash.
            message.add("attachment", JsonParser.parseString("[{\"fileName\":\"" + fileName + "\",\"type\":\"" + type + "\"}]"));
            chat.emit("sendMessage", message.toString(), (Ack) ack -> { });
        }

        /**
         * Closes the socket first, then cancels the HTTP calls still open on the peer's client
         * (its long poll among them), then leaves the room.
         */
        void close() {
            chat.close();
            http.dispatcher().cancelAll();
            room.leave();
        }
    }

    /**
     * Adds the key and returns the same object, so a push can be tagged inside the listener's
     * single expression.
     */
    static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    @Before
    public void joinWithAPeer() throws Exception {
        // a network that is up and validated, as the upload's constraint asks
        ConnectivityManager network = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // Capabilities with wifi, internet and validated; cancellingOneUploadLeavesTheOthers reads
        // them back to restore the network later.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        // What the work library's start-up provider in the manifest does as the app starts (Robolectric
        // starts no providers), on this test's application.
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // WorkManager.initialize throws if an instance already exists, and both statics still
            // hold the previous test's instance, so they are cleared first.
            Field f = WorkManagerImpl.class.getDeclaredField(instance);
            f.setAccessible(true);
            f.set(null, null);
        }
        WorkManager.initialize(ApplicationProvider.getApplicationContext(), new Configuration.Builder().build());
        // the file provider keeps the first application's directories for the process; each test has new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the app's chat in this test polls through a client of its own, not past tests' long polls
        io.socket.engineio.client.Socket.setDefaultOkHttpCallFactory(appHttp);
        io.socket.engineio.client.Socket.setDefaultOkHttpWebSocketFactory(appHttp);
        // The host joins first; the peer joins after, into the room the host opened.
        meeting = Meeting.join(Meeting.HOST, true);
        peer = new Peer(Meeting.GUEST, "Ada");
    }

    /**
     * Each step runs only for what setup got to, so a failed join still leaves the server clean.
     */
    @After
    public void leave() {
        if (peer != null) {
            peer.close();
        }
        if (meeting != null) {
            meeting.close();
        }
        // Cancelled after the meeting is closed, so a poll the app has just started is cut off
        // too.
        appHttp.dispatcher().cancelAll();
        await(LocalServer::roomsEnded); // the next test finds the stand-in with no room open
    }

    /**
     * Swaps a new ChatFragment into the meeting's screen and returns it once it is shown under its
     * tag.
     */
    private ChatFragment openChat() {
        meeting.activity().replaceWithChat(new ChatFragment());
        return shown(meeting.activity(), ChatFragment.Companion.getTAG());
    }

    /**
     * An empty send is rejected with a toast; a text padded with spaces, "  Hello all ", reaches
     * the peer trimmed to "Hello all", is not private, and shows on the sender's own screen.
     */
    @Test
    public void sendsAMessageToEveryone() {
        View chat = openChat().requireView();
        click(chat, R.id.img_send);
        assertEquals("Can not send empty message", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edt_send_message, "  Hello all ");
        click(chat, R.id.img_send);
        JsonObject got = peer.next("userMsgPush");
        assertEquals("Hello all", got.get("text").getAsString());
        assertEquals(false, got.get("isPrivate").getAsBoolean());
        assertTrue(texts(chat).toString(), texts(chat).stream().anyMatch(t -> t.contains("Hello all")));
    }

    /** The rules the jobs rest on: the own echo, and the chat left open when the meeting ended. */
    @Test
    public void ownMessagesShowOnceAndTheEndedChatHasNoHistory() throws Exception {
        // Sends "Once", then waits until the peer has received it.
        ChatFragment chat = openChat();
        type(chat.requireView(), R.id.edt_send_message, "Once");
        click(chat.requireView(), R.id.img_send);
        peer.next("userMsgPush");
        // the server echoes the text to its sender before it passes on what comes next
        peer.say("After it", null);
        await(() -> texts(chat.requireView()).stream().anyMatch(t -> t.contains("After it")));
        assertEquals(1, texts(chat.requireView()).stream().filter(t -> t.contains("Once")).count());
        // The fragment reference outlives the finished activity, and saving from it then reports
        // no messages.
        meeting.activity().leaveMeeting();
        await(meeting.activity()::isFinishing);
        setting(chat, R.id.tv_save_chat_history);
        assertEquals("There are no chat messages yet.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A third participant is needed to prove the private message reached only the one chosen; the
     * finally block closes him even when an assertion fails.
     */
    @Test
    public void sendsAPrivateMessageOnlyToTheOneChosen() throws Exception {
        Peer third = new Peer("trial@example.com", "Bo");
        try {
            View chat = openChat().requireView();
            // Opens the participant picker; tapping the peer's row puts his name on the chat's
            // header, which the await waits for.
            click(chat, R.id.rl_chat_type);
            View picker = shown(meeting.activity(), ChatParticipantsFragment.Companion.getTAG()).requireView();
            row(picker.findViewById(R.id.chat_participant_list), "Ada").performClick();
            await(() -> texts(chat).contains("Ada"));
            type(chat, R.id.edt_send_message, "Just you");
            click(chat, R.id.img_send);
            JsonObject got = peer.next("userMsgPush");
            assertEquals("Just you", got.get("text").getAsString());
            assertTrue(got.get("isPrivate").getAsBoolean());
            // back to everyone: the third one's first message is this one
            click(chat, R.id.rl_chat_type);
            // The "Everyone" row switches the chat back to the whole room.
            row(shown(meeting.activity(), ChatParticipantsFragment.Companion.getTAG()).requireView().findViewById(R.id.chat_participant_list), "Everyone").performClick();
            type(chat, R.id.edt_send_message, "All of you");
            click(chat, R.id.img_send);
            // The third participant's first push is the broadcast, which shows he never got "Just
            // you".
            assertEquals("All of you", third.next("userMsgPush").get("text").getAsString());
            assertEquals("All of you", peer.next("userMsgPush").get("text").getAsString());
        } finally {
            third.close();
        }
    }

    @Test
    public void receivesTheOthersMessagesWithTheBeep() throws Exception {
        View chat = openChat().requireView();
        // Taken before the message arrives, so the shadow pool records the play that follows.
        SoundPool beeper = beeper();
        peer.say("Hi from Ada", null);
        await(() -> texts(chat).stream().anyMatch(t -> t.contains("Hi from Ada")));
        assertTrue(shadowOf(beeper).wasResourcePlayed(R.raw.chat_msg_sound));
    }

    @Test
    public void savesTheChatHistoryAndOpensIt() throws Exception {
        ChatFragment chat = openChat();
        // With an empty chat, saving only gives the no-messages toast.
        setting(chat, R.id.tv_save_chat_history);
        assertEquals("There are no chat messages yet.", ShadowToast.getTextOfLatestToast());
        type(chat.requireView(), R.id.edt_send_message, "Minutes follow");
        click(chat.requireView(), R.id.img_send);
        // A private message addressed to the host's own user id; the saved history must leave it
        // out.
        peer.say("Only for you", meeting.self().getmUserId());
        await(() -> texts(chat.requireView()).stream().anyMatch(t -> t.contains("Only for you")));
        setting(chat, R.id.tv_save_chat_history);
        click(shown(meeting.activity(), SaveChatHistoryDialog.Companion.getTAG()).requireView(), R.id.open);
        // Screens.next returns the next intent started, here the viewer opened on the saved file;
        // read resolves its file and reads it.
        Intent view = Screens.next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String saved = read(view.getData());
        assertTrue(saved, saved.contains(": Minutes follow"));
        assertFalse(saved, saved.contains("Only for you"));
    }

    @Test
    public void sharesTheChatHistoryByMail() {
        ChatFragment chat = openChat();
        type(chat.requireView(), R.id.edt_send_message, "Minutes follow");
        click(chat.requireView(), R.id.img_send);
        setting(chat, R.id.tv_share_chat_history);
        View share = shown(meeting.activity(), ShareChatHistoryDialogFragment.Companion.getTAG()).requireView();
        String[][] added = {{"nobody", "Invalid email address."}, {"Bo@Example.com", null}, {"bo@example.com", "Participant already added."},
                {"cy@example.com", null}};
        for (String[] address : added) {
            ShadowToast.reset();
            type(share, R.id.txtAddMoreParticipant, address[0]);
            click(share, R.id.tv_add_participant);
            assertEquals(address[1], ShadowToast.getTextOfLatestToast());
        }
        click(share, R.id.btnDone);
        await(() -> "Chat history sent to bo@example.com, cy@example.com".equals(ShadowToast.getTextOfLatestToast()));
        // Screens.MAILS records each mail sent, and the prefix must name this chat room's id.
        assertTrue(Screens.MAILS.stream().anyMatch(m -> m.startsWith("mail to bo@example.com, cy@example.com: chat history of room "
                + Provider.getStorage().getChatRoomId())));
    }

    @Test
    public void mutesTheChatForAWhileAndUnmutesIt() throws Exception {
        ChatFragment chat = openChat();
        SoundPool beeper = beeper();
        setting(chat, R.id.tv_mute_nototification);
        DialogFragment mute = shown(meeting.activity(), MuteNotificationDialogFragment.Companion.getTAG());
        // Apply with no option chosen leaves the notification settings null, that is, not muted.
        click(mute.requireView(), R.id.btnApply);
        assertNull(ChatSocket.getInstance(meeting.activity()).getNotificationSettings());
        setting(chat, R.id.tv_mute_nototification);
        mute = shown(meeting.activity(), MuteNotificationDialogFragment.Companion.getTAG());
        // Option one then Apply mutes, so the next message shows with no beep played.
        click(mute.requireView(), R.id.radio_option_one);
        click(mute.requireView(), R.id.btnApply);
        peer.say("While muted", null);
        await(() -> texts(chat.requireView()).stream().anyMatch(t -> t.contains("While muted")));
        assertFalse(shadowOf(beeper).wasResourcePlayed(R.raw.chat_msg_sound));
        // Row 0 opens the sheet without tapping anything, so its mute row's label can be read as
        // "Unmute notifications".
        View sheet = setting(chat, 0);
        assertTrue(texts(sheet).contains("Unmute notifications"));
        click(sheet, R.id.tv_mute_nototification);
        assertEquals("Chat notifications are on again.", ShadowToast.getTextOfLatestToast());
        peer.say("Heard again", null);
        await(() -> texts(chat.requireView()).stream().anyMatch(t -> t.contains("Heard again")));
        assertTrue(shadowOf(beeper).wasResourcePlayed(R.raw.chat_msg_sound));
        // the font of the chat
        setting(chat, R.id.tv_font_setting);
        DialogFragment font = shown(meeting.activity(), FontSettingDialogFragment.Companion.getTAG());
        // Size position 5 must store 20; the message's text size in pixels is then 20 times the
        // scaled density, checked to within 0.1.
        pick(font.requireView().findViewById(R.id.spinner_font_size), 5);
        pick(font.requireView().findViewById(R.id.spinner_font_name), 1);
        click(font.requireView(), R.id.save);
        assertEquals(20, Provider.getStorage().getChatTextSize());
        TextView message = row(chat.requireView().findViewById(R.id.recycler_view_chat), "Heard again").findViewById(R.id.tv_response_text);
        assertEquals(20 * message.getResources().getDisplayMetrics().scaledDensity, message.getTextSize(), 0.1f);
    }

    /**
     * The settings sheet tapped twice, then a rotation with it and the chat's dialogs open. The
     * system makes each anew; the participant list, made without its choice, closes on "Everyone".
     */
    @Test
    public void theChatsSheetAndDialogsOutliveARotation() {
        // A message goes out first, so the save dialog opens rather than showing only the
        // no-messages toast.
        ChatFragment chat = openChat();
        type(chat.requireView(), R.id.edt_send_message, "Minutes follow");
        click(chat.requireView(), R.id.img_send);
        peer.next("userMsgPush");
        setting(chat, R.id.tv_save_chat_history);
        setting(chat, R.id.tv_mute_nototification);
        click(chat.requireView(), R.id.rl_chat_type);
        shown(meeting.activity(), ChatParticipantsFragment.Companion.getTAG());
        // The sheet is opened and the settings icon tapped again, then the main looper is idled
        // before the rotation.
        setting(chat, 0);
        click(chat.requireView(), R.id.iv_chat_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, both dialogs and the settings sheet come back in the new chat fragment,
        // while the participant picker is gone.
        meeting.screen.recreate();
        shown(meeting.activity(), SaveChatHistoryDialog.Companion.getTAG());
        shown(meeting.activity(), MuteNotificationDialogFragment.Companion.getTAG());
        ChatFragment restored = shown(meeting.activity(), ChatFragment.Companion.getTAG());
        await(() -> restored.getChildFragmentManager().findFragmentByTag(ChatSettingBottomSheet.Companion.getTAG()) != null);
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(ChatParticipantsFragment.Companion.getTAG()) == null);
    }

    @Test
    public void sendsAFileAndAnImageWithTheChecks() throws Exception {
        ChatFragment chat = openChat();
        // 60L << 20 is 62,914,560 bytes; the picker's provider reports that size from SIZES, so
        // the one byte of content is never read before the 50 MB check refuses it.
        pick(chat, "film.mp4", 60L << 20, new byte[1]);
        assertEquals("The file is larger than 50 MB.", ShadowToast.getTextOfLatestToast());
        pick(chat, "setup.exe", 3, new byte[3]);
        assertEquals("File format not supported", ShadowToast.getTextOfLatestToast());
        // A plain text file passes both checks and is uploaded; the peer gets an attachment of
        // type "file" whose URL serves "Agenda".
        pick(chat, "notes.txt", 6, "Agenda".getBytes(StandardCharsets.UTF_8));
        JsonObject file = peer.next("userMsgPush").getAsJsonArray("attachment").get(0).getAsJsonObject();
        assertEquals("notes.txt file Agenda", file.get("fileName").getAsString() + " " + file.get("type").getAsString() + " " + fetch(file));
        await(() -> texts(row(chat.requireView().findViewById(R.id.recycler_view_chat), "notes.txt")).contains("Open"));
        // an image to Ada alone
        click(chat.requireView(), R.id.rl_chat_type);
        row(shown(meeting.activity(), ChatParticipantsFragment.Companion.getTAG()).requireView().findViewById(R.id.chat_participant_list), "Ada").performClick();
        // Sent while the peer is chosen, so the push is private and has type "image".
        pick(chat, "photo.png", PNG.length, PNG);
        JsonObject push = peer.next("userMsgPush");
        JsonObject image = push.getAsJsonArray("attachment").get(0).getAsJsonObject();
        assertEquals("photo.png image true", image.get("fileName").getAsString() + " " + image.get("type").getAsString() + " " + push.get("isPrivate"));
        // Both sides are read as ISO-8859-1, one character per byte, so the comparison is byte for
        // byte.
        assertEquals(new String(PNG, StandardCharsets.ISO_8859_1), fetch(image));
    }

    /** Two files sent while the network is down: the second is cancelled, the first goes out once it is up. */
    @Test
    public void cancellingOneUploadLeavesTheOthers() throws Exception {
        ConnectivityManager network = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = network.getNetworkCapabilities(network.getActiveNetwork());
        // Wifi with neither internet nor validated, which leaves uploads that need the network
        // waiting.
        NetworkCapabilities down = ShadowNetworkCapabilities.newInstance();
        shadowOf(down).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), down);
        ChatFragment chat = openChat();
        pick(chat, "first.txt", 5, "First".getBytes(StandardCharsets.UTF_8));
        pick(chat, "second.txt", 6, "Second".getBytes(StandardCharsets.UTF_8));
        WorkManager work = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        // Both uploads must be enqueued before the second row's cancel is tapped.
        await(() -> uploads(work).size() == 2);
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view_chat);
        click(row(list, "second.txt"), R.id.btnState);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        // Each callback registered on the manager is handed the validated capabilities, so
        // whatever listens for the network learns it is up.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network.getActiveNetwork(), validated);
        }
        // The peer's next push is first.txt, which shows the cancelled second file never went out.
        JsonObject file = peer.next("userMsgPush").getAsJsonArray("attachment").get(0).getAsJsonObject();
        assertEquals("first.txt First", file.get("fileName").getAsString() + " " + fetch(file));
        // the upload's last redraw of its row, before the meeting is left
        await(() -> uploads(work).stream().anyMatch(upload -> upload.getState() == WorkInfo.State.SUCCEEDED));
        layOut(list);
    }

    /**
     * Work is looked up by UploadAsync's class name as its tag; the future's checked exceptions
     * become an AssertionError so await's lambda can call this.
     */
    private static List<WorkInfo> uploads(WorkManager work) {
        try {
            return work.getWorkInfosByTag(UploadAsync.class.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensTheOthersFileAndImage() throws Exception {
        ChatFragment chat = openChat();
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view_chat);
        peer.share("minutes.txt", "file", "Minutes of today".getBytes(StandardCharsets.UTF_8));
        // The first tap downloads the peer's file and the row then shows "Open"; the second tap
        // opens it with ACTION_VIEW as text/plain.
        click(row(list, "minutes.txt"), R.id.btn_state);
        await(() -> texts(row(list, "minutes.txt")).contains("Open"));
        click(row(list, "minutes.txt"), R.id.btn_state);
        Intent view = Screens.next();
        assertEquals(Intent.ACTION_VIEW + " text/plain Minutes of today", view.getAction() + " " + view.getType() + " " + read(view.getData()));
        peer.share("sky.png", "image", PNG);
        // Lays out on each try until both rows exist, so child 1 is the image row in the
        // 2000-pixel-high list.
        await(() -> {
            layOut(list);
            return list.getChildCount() == 2;
        });
        click(list.getChildAt(1), R.id.selected_image);
        // The full-size image view shows the sender's name.
        View full = shown(meeting.activity(), ChatImageDetailFragment.Companion.getTAG()).requireView();
        assertTrue(texts(full).toString(), texts(full).contains("Ada"));
    }

    @Test
    public void deletesAnOwnFileOnBothSides() throws Exception {
        ChatFragment chat = openChat();
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view_chat);
        pick(chat, "draft.txt", 5, "Draft".getBytes(StandardCharsets.UTF_8));
        // The peer's copy of the message carries the msgId that his delete push must name later.
        int msgId = peer.next("userMsgPush").get("msgId").getAsInt();
        await(() -> texts(row(list, "draft.txt")).contains("Open"));
        // Waits until the app's own first chat item has a msgId, which the delete push is checked
        // against.
        await(() -> ((ChatFileType) ChatSocket.getInstance(meeting.activity()).getChatList().get(0).getModel()).getMsgId() != null);
        click(row(list, "draft.txt"), R.id.iv_close);
        assertEquals(msgId, peer.next("fileDeleteMsgPush").get("msgId").getAsInt());
        // The row leaves the app's list as well.
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Decoded once and used both as the picked content and as the bytes the attachment URL must
     * serve.
     */
    static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Picks a document in the system's picker from the chat's attach button. */
    private void pick(ChatFragment chat, String name, long size, byte[] content) {
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri uri = Documents.add(name, size, content);
        click(chat.requireView(), R.id.img_attach);
        ShadowActivity screen = shadowOf(meeting.activity());
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The documents the picker offers (a document provider of the system). */
    public static final class Documents extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";
        /**
         * Static, so sizes persist across tests; adding the same name again replaces its size.
         */
        static final Map<String, Long> SIZES = new HashMap<>();

        /**
         * Each call registers a new provider instance for the authority; the stream supplier makes
         * a new stream on each open, so the content can be read more than once.
         */
        static Uri add(String name, long size, byte[] content) {
            Uri uri = Uri.parse("content://" + AUTHORITY + "/document/" + name);
            SIZES.put(name, size);
            ShadowContentResolver.registerProviderInternal(AUTHORITY, new Documents());
            ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
            shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with the uri's last segment and its size from SIZES; the size is null for a
            // name never added, and the projection is ignored.
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[] {uri.getLastPathSegment(), SIZES.get(uri.getLastPathSegment())});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Guessed from the name's extension, for example "notes.txt" gives "text/plain";
            // application/octet-stream when no guess is made.
            String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
            return type == null ? "application/octet-stream" : type;
        }

        /**
         * The remaining members are read-only stubs: nothing is inserted, deleted or updated.
         */
        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the attachment's url serves. */
    static String fetch(JsonObject attachment) throws Exception {
        try (InputStream in = new URL(attachment.get("url").getAsString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Opens the chat's settings and taps the row (none: the sheet's view is returned). */
    private View setting(ChatFragment chat, int row) {
        click(chat.requireView(), R.id.iv_chat_settings);
        Fragment[] sheet = new Fragment[1];
        await(() -> (sheet[0] = chat.getChildFragmentManager().findFragmentByTag(ChatSettingBottomSheet.Companion.getTAG())) != null
                && sheet[0].getView() != null);
        View view = sheet[0].requireView();
        if (row != 0) {
            click(view, row);
        }
        return view;
    }

    /** Picks the item as a tap in the spinner's drop-down does (Robolectric's spinner skips the selection and hands no view). */
    static void pick(Spinner spinner, int position) throws Exception {
        for (String set : new String[] {"setNextSelectedPositionInt", "setSelectedPositionInt"}) {
            Method m = AdapterView.class.getDeclaredMethod(set, int.class);
            m.setAccessible(true);
            m.invoke(spinner, position);
        }
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getAdapter().getView(position, null, spinner), position, position);
    }

    /**
     * Measures at exactly 1000 by 2000 pixels, lays out, then idles the main looper so posted work
     * runs.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the file under the app's external files that the provider's uri names holds. */
    static String read(Uri uri) throws Exception {
        assertEquals("com.example.meetingapp.provider", uri.getAuthority());
        File file = new File(ApplicationProvider.getApplicationContext().getExternalFilesDir(null), uri.getPath().replaceFirst("^/external_files/", ""));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The row of the list that shows the text, laid out. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        await(() -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The chat's sound. */
    static SoundPool beeper() throws Exception {
        Field pool = Beeper.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(Beeper.getInstance());
    }
}
