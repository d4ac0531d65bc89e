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

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.ui.dialogs.CoHostConfirmationDialogFragment;
import com.elnelio.android.ui.fragment.ConferenceScreenTeamMeetingBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.EndMeetingDialogFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.ParticipantFragment;
import com.elnelio.android.ui.fragment.SingleParticipantMenuBottomSheetDialogFragment;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's in-meeting jobs, run as a user would: the app joins its meeting from the join screen
 * (Meeting), others are there through their own room clients, and what the app's screens send
 * comes back to both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingHostJobsTest {
    private final List<Meeting.Participant> others = new ArrayList<>();
    private Meeting meeting;

    @After
    public void leave() {
        others.forEach(Meeting.Participant::leave);
        if (meeting != null) {
            meeting.close();
        }
    }

    @Test
    public void participantsListShowsEveryoneAndTheHostLetsAWaiterInAndKeepsTheOthersOut() throws Exception {
        Meeting.Participant bob = hostWithBob();
        ParticipantFragment list = participants();
        row(list, "Ada User");
        row(list, "Bob");
        lockRoom();
        bob.next("lockRoom");

        Meeting.Participant carol = waiter("Carol");
        click(row(list, "Carol"), R.id.btn_allow);
        String carolId = carol.next("joinMeetingAllow").get("waitingUserId").getAsString();
        carol.send(join("Carol", "ANDROID", carolId));
        carol.id = carol.next("exisUsr").get("userId").getAsString();
        await(() -> candidate(carol.id) != null);
        row(list, "Carol");

        Meeting.Participant dave = waiter("Dave");
        Meeting.Participant erin = waiter("Erin");
        row(list, "Erin");
        click(row(list, v -> v.findViewById(R.id.txt_deny_all) != null), R.id.txt_deny_all);
        dave.next("joinMeetingDeny");
        erin.next("joinMeetingDeny");
        await(() -> RemoteCandidatesInfo.getInstance().getWaitingParticipantInfo().getWaitingParticipantList().isEmpty());
    }

    @Test
    public void hostRaisesAndLowersHerHandThenLowersAllHands() throws Exception {
        Meeting.Participant bob = hostWithBob();
        tap(onTop(R.id.fab_raise_hand));
        JsonObject raised = bob.next("raiseHand");
        assertEquals(meeting.self().getmUserId(), raised.get("userId").getAsString());
        assertTrue(raised.get("status").getAsBoolean());
        await(meeting.self()::isHandRaised);
        tap(onTop(R.id.fab_raise_hand));
        assertFalse(bob.next("raiseHand").get("status").getAsBoolean());
        await(() -> !meeting.self().isHandRaised());

        bob.send("{\"req\":\"raiseHand\",\"roomName\":\"" + bob.meeting.getMeetingId() + "\",\"userId\":\"" + bob.id + "\",\"status\":true}");
        await(() -> candidate(bob.id).isHandRaised());
        click(participants().requireView(), R.id.view_lower_all_hands);
        assertEquals("[\"" + bob.id + "\"]", bob.next("lowerAll").get("userId").toString());
        await(() -> !candidate(bob.id).isHandRaised());
    }

    @Test
    public void hostPinsAndUnpinsAParticipant() throws Exception {
        Meeting.Participant bob = hostWithBob();
        click(menu(participants(), "Bob").requireView(), R.id.bottom_sheet_pin_participant);
        assertEquals(bob.id, bob.next("pin").get("pinParticipantUserId").getAsString());
        await(() -> RemoteCandidatesInfo.getInstance().getPinnedCandidate() == candidate(bob.id));
        meeting.event(com.elnelio.android.kurento.util.CallbackConstants.USER_PIN);
        assertFalse(meeting.activity().isFinishing());

        click(menu(participants(), "Bob").requireView(), R.id.bottom_sheet_pin_participant);
        assertEquals(bob.id, bob.next("unPin").get("unPinParticipantUserId").getAsString());
        await(() -> RemoteCandidatesInfo.getInstance().getPinnedCandidate() == null);
    }

    @Test
    public void hostMakesAndRemovesACoHostLocksTheRoomAnswersARecordingRequestAndRemovesAParticipant() throws Exception {
        Meeting.Participant bob = hostWithBob();
        Meeting.Participant carol = participant(); // on a desktop, which records locally
        carol.connect(join("Carol", "DESKTOP", null));
        carol.id = carol.next("exisUsr").get("userId").getAsString();
        await(() -> candidate(carol.id) != null);
        ParticipantFragment list = participants();
        coHost(list, "Bob");
        assertEquals(1, bob.next("coHostNotification").get("state").getAsInt());
        await(() -> candidate(bob.id).isCoHost());
        coHost(list, "Bob");
        assertEquals(0, bob.next("coHostNotification").get("state").getAsInt());
        await(() -> !candidate(bob.id).isCoHost());

        lockRoom();
        assertTrue(bob.next("lockRoom").get("status").getAsBoolean());
        await(() -> KurentoConnectionManager.mIsRoomLocked);

        carol.send("{\"req\":\"localRecordingRequest\",\"userId\":\"" + carol.id + "\"}");
        click(menu(list, "Carol").requireView(), R.id.bottom_sheet_allowRecord);
        assertEquals(carol.id, carol.next("localRecordingAllowed").get("userId").getAsString());
        await(() -> candidate(carol.id).isLocalRecordingAllowed());

        click(menu(list, "Bob").requireView(), R.id.bottom_sheetDisconnect);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.basic_dialog_button);
        assertEquals(bob.id, bob.next("forced_disconnect").get("userId").getAsString());
        bob.leave(); // as his app does when the host removes him
        await(() -> candidate(bob.id) == null);
    }

    @Test
    public void hostLeavesThenEndsTheMeetingForAll() throws Exception {
        Meeting.Participant bob = hostWithBob();
        String host = meeting.self().getmUserId();
        tap(onTop(R.id.btn_cut_call));
        assertEquals(host, bob.next("usrleft").get("userId").getAsString());
        bob.next("hostLeft");
        await(meeting.activity()::isFinishing);
        backOnTheJoinScreen();

        meeting.close();
        meeting = null;
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedService() != null) {
            // what the first meeting's screen and service started is done with
        }
        bob = hostWithBob(); // the next meeting, with the same room client and service singletons
        click(menu(participants(), "Ada User").requireView(), R.id.bottom_sheetDisconnect);
        DialogFragment end = shown(meeting.activity(), EndMeetingDialogFragment.TAG);
        click(end.requireView(), R.id.btn_end_meeting);
        bob.next("end_meeting");
        await(meeting.activity()::isFinishing);
        backOnTheJoinScreen();
    }

    // ---- how the user reaches things ----

    /** The conference screen's result reaches the join screen that started it, which stays. */
    private void backOnTheJoinScreen() {
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(meeting.activity());
        assertEquals(android.app.Activity.RESULT_OK, screen.getResultCode());
        org.robolectric.Shadows.shadowOf(meeting.drawer).receiveResult(meeting.activity().getIntent(), screen.getResultCode(), screen.getResultIntent());
        shown(meeting.drawer, JoinMeetingFragment.TAG);
    }

    /** The host's app in her meeting (speaker view) with Bob joined. */
    private Meeting.Participant hostWithBob() throws Exception {
        meeting = Meeting.join(Meeting.HOST, true);
        Meeting.Participant bob = participant();
        bob.join("Bob", true, true);
        await(() -> candidate(bob.id) != null && h264LegJoined());
        return bob;
    }

    /** The app's second (H.264) leg is in the meeting, so a leave now takes it out too. */
    private boolean h264LegJoined() {
        try {
            java.lang.reflect.Field leg = meeting.service.getClass().getDeclaredField("mConnectionH264");
            leg.setAccessible(true);
            Object h264 = leg.get(meeting.service);
            return h264 != null && ((com.elnelio.android.kurento.connection.KurentoH264ConnectionManager) h264).isWebSocketConnected();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Meeting.Participant participant() throws Exception {
        Meeting.Participant p = new Meeting.Participant(Meeting.GUEST);
        others.add(p);
        return p;
    }

    /** One who asks to join the locked meeting and waits, as a joiner's app does. */
    private Meeting.Participant waiter(String name) throws Exception {
        Meeting.Participant p = participant();
        p.connect("{\"req\":\"reqJoinMeeting\",\"meetingId\":\"" + p.meeting.getMeetingId() + "\",\"userName\":\"" + name + "\"}");
        p.next("reqJoinMeeting");
        return p;
    }

    private String join(String name, String type, String waitingUserId) {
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
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The participants list, opened from the speaker view. */
    private ParticipantFragment participants() {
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

    private static View row(ParticipantFragment list, java.util.function.Predicate<View> which) {
        RecyclerView rows = list.requireView().findViewById(R.id.participantList);
        View[] found = new View[1];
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
        click(row(list, name), R.id.participant_more_option);
        return shown(meeting.activity(), SingleParticipantMenuBottomSheetDialogFragment.Companion.getTAG());
    }

    private void coHost(ParticipantFragment list, String name) {
        click(menu(list, name).requireView(), R.id.bottom_sheet_make_co_host);
        DialogFragment confirm = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(CoHostConfirmationDialogFragment.TAG);
        click(confirm.requireView(), R.id.btn_yes);
    }
}
