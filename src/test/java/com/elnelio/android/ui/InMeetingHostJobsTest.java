/*
 * Tests the host's in-meeting jobs in two ways. Most tests join through the Meeting helper with
 * other people as room clients on the local server; each action is made through the app's screens
 * and then checked at the other clients and in the RemoteCandidatesInfo singleton. The rule tests
 * instead use fake(), which starts the app's KurentoForegroundService against a FakeSignalling
 * socket: the test writes the server's replies itself and reads back the events the app publishes
 * on its bus. Teardown works in a fixed order: the room clients leave, the screen closes, the
 * service ends its call and waits for its socket to close, the fake server stops, and finally
 * every room must have ended.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.App;
import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.dialogs.CoHostConfirmationDialogFragment;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.ui.dialogs.ParticipantsWaitingDialogFragment;
import com.elnelio.android.ui.fragment.ConferenceScreenTeamMeetingBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.EndMeetingDialogFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.ParticipantFragment;
import com.elnelio.android.ui.fragment.SingleParticipantMenuBottomSheetDialogFragment;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.FakeSignalling;
import stubs.server.LocalServer;

/**
 * The host's in-meeting jobs, run as a user would: the app joins its meeting from the join screen
 * (Meeting), others are there through their own room clients, and what the app's screens send
 * comes back to both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingHostJobsTest {
    /**
     * Every room client made through participant(), plus any other client added by hand, so
     * teardown can make each of them leave.
     */
    private final List<Meeting.Participant> others = new ArrayList<>();
    /**
     * The bus subscriber adds to this list while event() walks it and removes matches. A
     * copy-on-write list iterates over a snapshot, so this cannot throw
     * ConcurrentModificationException.
     */
    private final List<BaseData<?>> events = new CopyOnWriteArrayList<>();
    private Meeting meeting;
    private FakeSignalling fake;
    /**
     * Set only by fake(), together with the fake field; the meeting tests leave both null.
     */
    private KurentoForegroundService fakeService;

    @After
    public void leave() {
        others.forEach(Meeting.Participant::leave);
        if (meeting != null) {
            meeting.close();
        }
        if (fakeService != null) {
            fakeService.endCall(false, SocketClosedMessage.YOU_LEFT.getErrorMessage());
            // The fake server is stopped only after the app's socket on it has closed, or was
            // never opened.
            await(() -> fake.app == null || fake.app.isClosed());
        }
        if (fake != null) {
            try {
                fake.stop(1000);
            } catch (InterruptedException e) {
                // An interrupted stop fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        await(LocalServer::roomsEnded); // the next test finds the stand-in with no room open
    }

    @Test
    public void participantsListShowsEveryoneAndTheHostLetsAWaiterInAndKeepsTheOthersOut() throws Exception {
        // The host locks the room, and Bob's lockRoom notice shows the lock has reached the server
        // before Carol asks to join.
        Meeting.Participant bob = hostWithBob();
        lockRoom();
        bob.next("lockRoom");
        Meeting.Participant carol = waiter("Carol");
        // the host is told someone waits, and goes to the list from there
        DialogFragment told = shown(meeting.activity(), ParticipantsWaitingDialogFragment.TAG);
        click(told.requireView(), R.id.btn_view_participants);
        ParticipantFragment list = shown(meeting.activity(), ParticipantFragment.TAG);
        row(list, "Ada User");
        row(list, "Bob");
        click(row(list, "Carol"), R.id.btn_allow);
        // Allowing Carol sends her a waiting id, which she must then use in her own
        // joinMeetingRoom request.
        String carolId = carol.next("joinMeetingAllow").get("waitingUserId").getAsString();
        carol.send(join("Carol", "ANDROID", carolId));
        // Carol's meeting id is the one the server gives in exisUsr, not her waiting id.
        carol.id = carol.next("exisUsr").get("userId").getAsString();
        await(() -> candidate(carol.id) != null);
        row(list, "Carol");

        Meeting.Participant dave = waiter("Dave");
        Meeting.Participant erin = waiter("Erin");
        // Waiting for Erin's row, the later of the two, ensures both waiters are listed before
        // deny-all is pressed.
        row(list, "Erin");
        // The deny-all control lives in a row of its own, which is found by the view it contains
        // rather than by a name.
        click(row(list, v -> v.findViewById(R.id.txt_deny_all) != null), R.id.txt_deny_all);
        dave.next("joinMeetingDeny");
        erin.next("joinMeetingDeny");
        // Denying everyone leaves the app's waiting list empty.
        await(() -> RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList().isEmpty());
    }

    @Test
    public void hostRaisesAndLowersHerHandThenLowersAllHands() throws Exception {
        Meeting.Participant bob = hostWithBob();
        // Each tap of the raise-hand button flips the host's state and sends the new status. Bob
        // receives true and then false.
        tap(onTop(R.id.fab_raise_hand));
        JsonObject raised = bob.next("raiseHand");
        assertEquals(meeting.self().getmUserId(), raised.get("userId").getAsString());
        assertTrue(raised.get("status").getAsBoolean());
        await(meeting.self()::isHandRaised);
        tap(onTop(R.id.fab_raise_hand));
        assertFalse(bob.next("raiseHand").get("status").getAsBoolean());
        await(() -> !meeting.self().isHandRaised());

        Meeting.Participant cy = participant();
        cy.join("Cy", false, false);
        for (Meeting.Participant p : List.of(bob, cy)) {
            p.send("{\"req\":\"raiseHand\",\"roomName\":\"" + p.meeting.getMeetingId() + "\",\"userId\":\"" + p.id + "\",\"status\":true}");
            // Each client raises its hand by sending a raiseHand request itself, and the app must
            // mark that candidate as raised before the next client does the same.
            await(() -> candidate(p.id) != null && candidate(p.id).isHandRaised());
        }
        click(participants().requireView(), R.id.view_lower_all_hands);
        JsonArray lowered = bob.next("lowerAll").getAsJsonArray("userId");
        // The order of the lowered ids is not fixed, so they are compared as sets: {bob, cy} must
        // equal the two ids in the array.
        assertEquals(Set.of(bob.id, cy.id), Set.of(lowered.get(0).getAsString(), lowered.get(1).getAsString()));
        await(() -> !candidate(bob.id).isHandRaised() && !candidate(cy.id).isHandRaised());
    }

    @Test
    public void hostPinsAndUnpinsAParticipant() throws Exception {
        Meeting.Participant bob = hostWithBob();
        click(menu(participants(), "Bob").requireView(), R.id.bottom_sheet_pin_participant);
        assertEquals(bob.id, bob.next("pin").get("pinParticipantUserId").getAsString());
        // The pinned candidate has to be the very same object the singleton holds for Bob.
        await(() -> RemoteCandidatesInfo.getInstance().getPinnedCandidate() == candidate(bob.id));
        // The screen must stay open after a USER_PIN event is passed to the meeting.
        meeting.event(CallbackConstants.USER_PIN);
        assertFalse(meeting.activity().isFinishing());

        // The same menu item pins and unpins; a second press sends unPin.
        click(menu(participants(), "Bob").requireView(), R.id.bottom_sheet_pin_participant);
        assertEquals(bob.id, bob.next("unPin").get("unPinParticipantUserId").getAsString());
        await(() -> RemoteCandidatesInfo.getInstance().getPinnedCandidate() == null);
    }

    @Test
    public void hostMakesAndRemovesACoHostLocksTheRoomAnswersARecordingRequestAndRemovesAParticipant() throws Exception {
        Meeting.Participant bob = hostWithBob();
        // Carol's join request is built with DESKTOP as the user type and no waiting id.
        Meeting.Participant carol = participant(); // on a desktop, which records locally
        carol.connect(join("Carol", "DESKTOP", null));
        carol.id = carol.next("exisUsr").get("userId").getAsString();
        await(() -> candidate(carol.id) != null);
        ParticipantFragment list = participants();
        // Each coHost call opens Bob's menu, chooses co-host and confirms. The first call grants
        // the right (state 1) and the second takes it away (state 0).
        coHost(list, "Bob");
        assertEquals(1, bob.next("coHostNotification").get("state").getAsInt());
        await(() -> candidate(bob.id).isCoHost());
        coHost(list, "Bob");
        assertEquals(0, bob.next("coHostNotification").get("state").getAsInt());
        await(() -> !candidate(bob.id).isCoHost());

        lockRoom();
        assertTrue(bob.next("lockRoom").get("status").getAsBoolean());
        // The app records the lock in the static mIsRoomLocked flag, which is waited for here.
        await(() -> KurentoConnectionManager.mIsRoomLocked);

        carol.send("{\"req\":\"localRecordingRequest\",\"userId\":\"" + carol.id + "\"}");
        // The allow item appears in Carol's menu only after her request to record has reached the
        // host.
        click(menu(list, "Carol").requireView(), R.id.bottom_sheet_allowRecord);
        assertEquals(carol.id, carol.next("localRecordingAllowed").get("userId").getAsString());
        await(() -> candidate(carol.id).isLocalRecordingAllowed());

        click(menu(list, "Bob").requireView(), R.id.bottom_sheetDisconnect);
        // Removing someone first asks for confirmation in a dialog, whose button sends
        // forced_disconnect.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.basic_dialog_button);
        assertEquals(bob.id, bob.next("forced_disconnect").get("userId").getAsString());
        bob.leave(); // as his app does when the host removes him
        await(() -> candidate(bob.id) == null);
    }

    @Test
    public void hostLeavesThenEndsTheMeetingForAll() throws Exception {
        Meeting.Participant bob = hostWithBob();
        String host = meeting.self().getmUserId();
        tap(onTop(R.id.btn_cut_call));
        // Bob is told first that the host left as a user (usrleft with her id), then that the host
        // left the meeting.
        assertEquals(host, bob.next("usrleft").get("userId").getAsString());
        bob.next("hostLeft");
        await(meeting.activity()::isFinishing);
        backOnTheJoinScreen();

        closeForTheNext();
        bob = hostWithBob(); // the next meeting, with the same room client and service singletons
        // The disconnect item in the host's own menu opens the end-meeting dialog instead of
        // removing anyone.
        click(menu(participants(), "Ada User").requireView(), R.id.bottom_sheetDisconnect);
        DialogFragment end = shown(meeting.activity(), EndMeetingDialogFragment.TAG);
        click(end.requireView(), R.id.btn_end_meeting);
        bob.next("end_meeting");
        await(meeting.activity()::isFinishing);
        backOnTheJoinScreen();
    }

    @Test
    public void aGuestWhoseMeetingTheHostEndsIsToldWhyAndTheScreenClosesOnceRead() throws Exception {
        Meeting.Participant host = new Meeting.Participant(Meeting.HOST);
        // Added to others so that teardown makes this host leave too.
        others.add(host);
        host.join("Ada", true, true);
        meeting = Meeting.join(Meeting.GUEST, true);
        await(() -> candidate(host.id) != null);
        host.send("{\"req\":\"endMeeting\"}");
        DialogFragment why = shown(meeting.activity(), MessageDialogFragment.Companion.getTAG());
        assertEquals(SocketClosedMessage.MEETING_ENDED_BY_OWNER.getErrorMessage(),
                ((TextView) why.requireView().findViewById(R.id.tv_message)).getText().toString());
        // The screen stays open while the reason is still on screen, and finishes only after Done
        // is pressed.
        assertFalse(meeting.activity().isFinishing());
        click(why.requireView(), R.id.btnDone);
        await(meeting.activity()::isFinishing);
        // Code 6 is the result this screen hands back when the meeting was ended by its owner.
        assertEquals(6, shadowOf(meeting.activity()).getResultIntent().getIntExtra("intent_error_code", 0));
    }

    @Test
    public void theMeetingSheetOpensTheParticipantsListInEitherView() throws Exception {
        // The gallery view is used first, then the speaker view. Each opens the list from the same
        // sheet but shows it under a different tag.
        meeting = Meeting.join(Meeting.HOST, false);
        tap(onTop(R.id.imgShowMore));
        DialogFragment sheet = shown(meeting.activity(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
        click(sheet.requireView(), R.id.bottom_sheetlayoutViewParticipants);
        row(shown(meeting.activity(), "dialog"), "Ada User"); // the gallery's own tag for it
        closeForTheNext();
        meeting = Meeting.join(Meeting.HOST, true);
        tap(onTop(R.id.imgShowMore));
        sheet = shown(meeting.activity(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
        click(sheet.requireView(), R.id.bottom_sheetlayoutViewParticipants);
        row(shown(meeting.activity(), ParticipantFragment.TAG), "Ada User");
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void aWaiterInALockedMeetingAsksFirstIsDeniedThenJoinsUnderTheWaitingIdTheHostLetIn() throws Exception {
        // The service joins as a guest (owner 0) of a locked room, so its first request is
        // reqJoinMeeting, carrying the user name from the response.
        FakeSignalling server = fake(0, true);
        assertTrue(server.nextRequest("reqJoinMeeting").contains("\"userName\":\"Ann\""));
        server.app.send("{\"rsp\":\"joinMeetingDeny\",\"msg\":\"No\",\"waitingUserId\":\"w1\"}");
        assertEquals("No", event(CallbackConstants.DENIED_USER_BY_HOST));
        // The deny stores its waiting id. On the later allow, the id sent with joinMeetingRoom is
        // the allow's own, w2.
        assertEquals("w1", Provider.getStorage().getUserIdOfWaitingParticipant());
        server.app.send("{\"rsp\":\"joinMeetingAllow\",\"msg\":\"In\",\"waitingUserId\":\"w2\"}");
        assertTrue(server.nextRequest("joinMeetingRoom").contains("\"waitingUserId\":\"w2\""));
        assertEquals("In", event(CallbackConstants.ALLOWED_USER_BY_HOST));
    }

    @Test
    public void theHostsWaitingListCoHostsAndPinFollowTheServer() throws Exception {
        // As owner of an unlocked room, the service sends joinMeetingRoom straight away.
        FakeSignalling server = fake(1, false);
        server.nextRequest("joinMeetingRoom");
        server.app.send("{\"rsp\":\"exisUsr\",\"userId\":\"ann\",\"user\":\"Ann\",\"totalParticipants\":2,\"data\":["
                + "{\"userId\":\"ann\",\"name\":\"Ann\",\"is_owner\":1,\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\"},"
                + "{\"userId\":\"bob\",\"name\":\"Bob\",\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\"}]}");
        await(() -> candidate("bob") != null);
        RemoteCandidatesInfo info = RemoteCandidatesInfo.getInstance();

        // waiting room: asked, then one taken off by the server
        server.app.send("{\"rsp\":\"reqJoinMeeting\",\"users\":[{\"userId\":\"w1\",\"userName\":\"Cy\"},{\"userId\":\"w2\",\"userName\":\"Di\"}]}");
        event(CallbackConstants.NOTIFY_POPUP_FOR_JOIN_REQUEST);
        // Both waiters from the one notice are in the list; after the server removes w1, only w2
        // is left.
        assertEquals(2, info.getWaitingParticipantInfo().getWaitingParticipantList().size());
        server.app.send("{\"rsp\":\"removeUserFromWaitingList\",\"userIds\":[\"w1\"]}");
        event(CallbackConstants.REMOVE_USER_FROM_WAITING_LIST);
        assertEquals("w2", info.getWaitingParticipantInfo().getWaitingParticipantList().get(0).getUserId());
        assertEquals(1, info.getWaitingParticipantInfo().getWaitingParticipantList().size());

        // co-host: a refused change leaves him as he was; granted, then revoked by notification
        server.app.send("{\"rsp\":\"changeCoHostRight\",\"statusCode\":403,\"coHostId\":\"bob\",\"state\":1}");
        server.app.send("{\"rsp\":\"coHostNotification\",\"state\":1,\"coHosts\":[{\"coHostId\":\"ann\"}]}");
        assertEquals(true, event(CallbackConstants.NOTIFY_CO_HOST_EVENT));
        assertFalse(candidate("bob").isCoHost());
        // A 200 answer on its own grants the right.
        server.app.send("{\"rsp\":\"changeCoHostRight\",\"statusCode\":200,\"coHostId\":\"bob\",\"state\":1}");
        await(() -> candidate("bob").isCoHost());
        server.app.send("{\"rsp\":\"coHostNotification\",\"state\":0,\"coHosts\":[{\"coHostId\":\"bob\"}]}");
        // A notice with state 0 naming Bob carries false and takes his right away.
        assertEquals(false, event(CallbackConstants.NOTIFY_CO_HOST_EVENT));
        assertFalse(candidate("bob").isCoHost());

        // pin: an unknown id pins no one; unpinning another than the pinned one keeps the pin
        server.app.send("{\"rsp\":\"pin\",\"pinParticipantUserId\":\"zed\"}");
        // The pin event for an unknown id carries null data, and nothing gets pinned.
        assertNull(event(CallbackConstants.USER_PIN));
        assertNull(info.getPinnedCandidate());
        server.app.send("{\"rsp\":\"pin\",\"pinParticipantUserId\":\"bob\"}");
        assertSame(candidate("bob"), event(CallbackConstants.USER_PIN));
        // Unpinning Ann while Bob is pinned keeps Bob pinned. Only unpinning Bob clears the pin.
        server.app.send("{\"rsp\":\"unPin\",\"unPinParticipantUserId\":\"ann\"}");
        event(CallbackConstants.USER_UNPIN);
        assertSame(candidate("bob"), info.getPinnedCandidate());
        server.app.send("{\"rsp\":\"unPin\",\"unPinParticipantUserId\":\"bob\"}");
        event(CallbackConstants.USER_UNPIN);
        assertNull(info.getPinnedCandidate());
    }

    /** The app's service joins a meeting whose signalling replies the test sends itself. */
    private FakeSignalling fake(int owner, boolean locked) throws Exception {
        // The candidate singleton outlives each test, so it is cleared and its count reset to zero
        // before the service joins.
        LocalServer.start();
        RemoteCandidatesInfo.getInstance().clear();
        RemoteCandidatesInfo.getInstance().setParticipantCount(0);
        fake = FakeSignalling.begin();
        // Every event the app publishes from here on is kept for event() to find.
        App.getInstance().bus().toObservable().subscribe(e -> events.add((BaseData<?>) e));
        // The response points the service at the fake server's port, with the owner flag and the
        // lock flag given by the caller.
        ValidateMeetingResponse response = new Gson().fromJson("{\"url\":\"ws://127.0.0.1:" + fake.getPort()
                + "/groupcall\",\"meetingId\":\"m1\",\"userName\":\"Ann\",\"is_owner\":" + owner + ",\"lockMeeting\":" + locked
                + ",\"clientId\":\"c1\",\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\",\"default_audio\":1,\"default_video\":1}",
                ValidateMeetingResponse.class);
        Intent join = new Intent(ApplicationProvider.getApplicationContext(), KurentoForegroundService.class)
                .setAction(KurentoForegroundService.ACTION_JOIN_MEETING).putExtra("ValidateMeetingResponse", response);
        // The service is created and sent its start command, which makes it begin joining with
        // that response.
        fakeService = Robolectric.buildService(KurentoForegroundService.class, join).create().startCommand(0, 1).get();
        return fake;
    }

    /** The data of the next event of that type published (waited for). */
    private Object event(CallbackConstants type) {
        // A one-element array carries the match out of the lambda, which can only use effectively
        // final locals.
        Object[] found = new Object[1];
        await(() -> {
            for (BaseData<?> e : events) {
                if (e.getDataType() == type) {
                    // The matching event is removed, so the next call for the same type finds a
                    // later event. Scanning in arrival order returns the oldest one first.
                    events.remove(e);
                    found[0] = e.getData();
                    return true;
                }
            }
            return false;
        });
        // The data can be null, as it is for a pin of an unknown id.
        return found[0];
    }

    // ---- how the user reaches things ----

    /** The conference screen's result reaches the join screen that started it, which stays. */
    private void backOnTheJoinScreen() {
        ShadowActivity screen = shadowOf(meeting.activity());
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        // The result is handed to the drawer by hand, and the drawer must then still show the join
        // screen.
        shadowOf(meeting.drawer).receiveResult(meeting.activity().getIntent(), screen.getResultCode(), screen.getResultIntent());
        shown(meeting.drawer, JoinMeetingFragment.TAG);
    }

    /** Closes this meeting's screen; what it and its service started is done with. */
    private void closeForTheNext() {
        meeting.close();
        meeting = null;
    }

    /** The host's app in her meeting (speaker view) with Bob joined. */
    private Meeting.Participant hostWithBob() throws Exception {
        // This is the speaker view; participants() reaches the list through its control.
        meeting = Meeting.join(Meeting.HOST, true);
        Meeting.Participant bob = participant();
        bob.join("Bob", true, true);
        await(() -> candidate(bob.id) != null);
        return bob;
    }

    private Meeting.Participant participant() throws Exception {
        Meeting.Participant p = new Meeting.Participant(Meeting.GUEST);
        others.add(p);
        return p;
    }

    /** One who asks to join the locked meeting and waits, as a joiner's app does. */
    private Meeting.Participant waiter(String name) throws Exception {
        Meeting.Participant p = participant();
        // The waiter connects with a request to join and does not send joinMeetingRoom.
        p.connect("{\"req\":\"reqJoinMeeting\",\"meetingId\":\"" + p.meeting.getMeetingId() + "\",\"userName\":\"" + name + "\"}");
        // Waiting for the waiter's own echo makes sure the server holds the request before the
        // test goes on.
        p.next("reqJoinMeeting");
        return p;
    }

    private String join(String name, String type, String waitingUserId) {
        // The waitingUserId field is added only when an id is given. A waiter who has been let in
        // must send it; a direct joiner sends none.
        return "{\"req\":\"joinMeetingRoom\",\"roomID\":\"" + meeting.room.getPrivateRoomMeetingId() + "\",\"user\":\"" + name
                + "\",\"user_type\":\"" + type + "\",\"connection_mode\":\"VP8\",\"share_aud\":true,\"share_vid\":true"
                + (waitingUserId == null ? "" : ",\"waitingUserId\":\"" + waitingUserId + "\"") + "}";
    }

    private static Candidate candidate(String id) {
        return RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);
    }

    /** The view a tap reaches: the screen's own header and footer lie over its pager. */
    private View onTop(int id) {
        ViewGroup top = meeting.activity().findViewById(R.id.rl_top);
        // The children of rl_top are searched from last to first, because the last child is drawn
        // on top, and the first match is the one a tap reaches.
        for (int i = top.getChildCount() - 1; i >= 0; i--) {
            View found = top.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id);
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The participants list, opened from the speaker view. */
    private ParticipantFragment participants() {
        // The view_participants control is looked up anywhere in the screen's window.
        click(meeting.activity().getWindow().getDecorView(), R.id.view_participants);
        return shown(meeting.activity(), ParticipantFragment.TAG);
    }

    private void lockRoom() {
        tap(onTop(R.id.imgShowMore));
        DialogFragment sheet = shown(meeting.activity(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
        click(sheet.requireView(), R.id.imgLockMeetingRoom);
    }

    /** The list's row that names the participant (waited for). */
    private static View row(ParticipantFragment list, String name) {
        return row(list, v -> texts(v).contains(name));
    }

    private static View row(ParticipantFragment list, Predicate<View> which) {
        RecyclerView rows = list.requireView().findViewById(R.id.participantList);
        View[] found = new View[1];
        // Only rows already laid out are children. When none matches, the list is measured at
        // exactly 1080 wide and at most 1920 high, then laid out, so that new rows get bound
        // before the next poll.
        await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (which.test(rows.getChildAt(i))) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return false;
        });
        return found[0];
    }

    /** The participant's own menu, opened from his row. */
    private SingleParticipantMenuBottomSheetDialogFragment menu(ParticipantFragment list, String name) {
        // The menu is opened from the row's more-options button and is found under the sheet's own
        // tag.
        click(row(list, name), R.id.participant_more_option);
        return shown(meeting.activity(), SingleParticipantMenuBottomSheetDialogFragment.Companion.getTAG());
    }

    private void coHost(ParticipantFragment list, String name) {
        click(menu(list, name).requireView(), R.id.bottom_sheet_make_co_host);
        // The confirmation dialog is held by the list's child fragment manager, not by the
        // activity's.
        DialogFragment confirm = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(CoHostConfirmationDialogFragment.TAG);
        click(confirm.requireView(), R.id.btn_yes);
    }
}
