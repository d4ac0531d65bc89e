/*
 * Tests what a guest sees in a meeting, with the app joining through the Meeting helper and the
 * host present as a Meeting.Participant room client on the local server. hostJoins must run first
 * in each test, because it starts the server and optionally locks the room before the guest
 * arrives. The tests cover the tiles in both views, the waiting room when the host allows or
 * denies, and the toast when the host leaves. Teardown leaves as the host if she is still set,
 * closes the meeting if one is open, then waits until the server reports that every room has
 * ended.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.ui.fragment.AdditionalViewPagerFragment;
import com.elnelio.android.ui.fragment.BaseViewPagerFragment;
import com.elnelio.android.ui.fragment.ViewpagerFragment;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

/**
 * The in-meeting jobs of a guest: the app joins user@example.com's meeting from the join screen
 * as admin@example.com, with the host on her own room client.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingGuestJobsTest {
    /**
     * Set by each test; a test that has already closed its meeting sets this back to null so
     * teardown does not close it twice.
     */
    private Meeting meeting;
    /**
     * Set to null by a test whose host has already left, so teardown does not send a second leave.
     */
    private Meeting.Participant host;

    @After
    public void leave() {
        if (host != null) {
            host.leave();
        }
        if (meeting != null) {
            meeting.close();
        }
        // Waiting here lets the next test start with no room open on the server.
        await(LocalServer::roomsEnded);
    }

    /** The host in her meeting, on her room client. */
    private void hostJoins(boolean lock) throws Exception {
        LocalServer.start(); // before NetworkConstants is first read
        host = new Meeting.Participant(Meeting.HOST);
        host.join("Ada", true, true);
        // When locking, the host waits for the server's lockRoom reply, so the room is locked
        // before any guest asks to join.
        if (lock) {
            host.send("{\"req\":\"lockRoom\",\"userId\":\"" + host.id + "\",\"status\":true}");
            host.next("lockRoom");
        }
    }

    private String waitingRoomText() {
        return meeting.activity().getString(R.string.conf_waiting_room);
    }

    @Test
    public void theGuestsTilesShowTheHostInGalleryAndSpeakerView() throws Exception {
        hostJoins(false);
        // Runs once in the gallery view and once in the speaker view, each time with a fresh
        // meeting that is closed at the end of the pass.
        for (boolean speakerView : new boolean[]{false, true}) {
            meeting = Meeting.join(Meeting.GUEST, speakerView);
            // The tiles sit in a different pager fragment in each view, found by that view's own
            // tag.
            BaseViewPagerFragment pager = (BaseViewPagerFragment) meeting.activity().getSupportFragmentManager()
                    .findFragmentByTag(speakerView ? ViewpagerFragment.TAG : AdditionalViewPagerFragment.TAG);
            pager.setPage(speakerView ? 1 : 0); // the speaker view's swipe to the tiles
            RecyclerView tiles = pager.getPagerAdapter().getItem(speakerView ? 1 : 0).requireView().findViewById(R.id.recyclerView);
            // own tile first (the portrait speaker page puts a spacer between), the host's last
            int count = speakerView ? 3 : 2;
            // For the speaker view this waits for 3 items (own tile, spacer, host), and for the
            // gallery view for 2. The own name must be among the shown texts before the test goes
            // on.
            await(() -> tiles.getAdapter().getItemCount() == count && texts(tiles).contains(meeting.self().getmName()));
            // The host's tile is the last item, so the list is scrolled to it before her name is
            // looked for.
            tiles.scrollToPosition(count - 1);
            await(() -> texts(tiles).contains("Ada"));
            meeting.close();
        }
        // Each pass has already closed its own meeting.
        meeting = null;
    }

    @Test
    public void aWaiterSeesTheWaitingRoomUntilTheHostLetsHerIn() throws Exception {
        hostJoins(true);
        meeting = Meeting.askToJoin(Meeting.GUEST);
        // The waiter's id is the first user listed in the host's reqJoinMeeting notice; it is the
        // id the host then allows or denies.
        String waiter = host.next("reqJoinMeeting").getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsString();
        await(() -> texts(meeting.activity()).contains(waitingRoomText()));
        host.send("{\"req\":\"joinMeetingAllow\",\"userIds\":[\"" + waiter + "\"]}");
        // The server's usrArr message to the host carries the id the guest joined under. The
        // guest's own candidate must end up with that same id.
        String joined = host.next("usrArr").get("userId").getAsString();
        await(() -> meeting.self() != null && joined.equals(meeting.self().getmUserId()));
        // The guest counts as in the meeting only once the waiting-room text is gone and the H.264
        // leg has joined.
        await(() -> !texts(meeting.activity()).contains(waitingRoomText()) && meeting.h264LegJoined());
    }

    @Test
    public void aWaiterTheHostDeniesIsToldAndTheScreenCloses() throws Exception {
        hostJoins(true);
        meeting = Meeting.askToJoin(Meeting.GUEST);
        String waiter = host.next("reqJoinMeeting").getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsString();
        host.send("{\"req\":\"joinMeetingDeny\",\"userIds\":[\"" + waiter + "\"]}");
        DialogFragment why = shown(meeting.activity(), MessageDialogFragment.Companion.getTAG());
        // The deny reaches the guest as a message dialog, and the screen stays open until it is
        // dismissed.
        assertEquals("The host did not let you in", ((TextView) why.requireView().findViewById(R.id.tv_message)).getText().toString());
        click(why.requireView(), R.id.btnDone);
        await(meeting.activity()::isFinishing);
        // the join screen takes code 8 (left without joining) to the meetings list
        assertEquals(8, shadowOf(meeting.activity()).getResultIntent().getIntExtra("intent_error_code", 0));
    }

    @Test
    public void theGuestIsToldThatTheHostLeft() throws Exception {
        hostJoins(false);
        meeting = Meeting.join(Meeting.GUEST, true);
        String hostId = host.id;
        // The test waits until the guest knows the host as a candidate, so that her leaving is
        // reported by name.
        await(() -> RemoteCandidatesInfo.getInstance().getCandidateForUserId(hostId) != null);
        host.leave();
        // The host has already left, so teardown must not make her leave again.
        host = null;
        await(() -> "Ada (host) left the meeting".equals(ShadowToast.getTextOfLatestToast()));
    }
}
