/*
 * Drives the meeting screen under Robolectric as a user would: each test joins through
 * Meeting.join, mostly adds a second participant whose room client talks to LocalServer, then
 * clicks footer, header and sheet views. Checks read both the app's own candidate state in
 * RemoteCandidatesInfo and the messages Bob's client receives, found with told(). The fields
 * meeting, other and more are shared by the helpers, filled by each test and torn down by leave()
 * after it: extra guests first, then Bob, then the app, then a wait until LocalServer has no room
 * open. Waiting is by polling with await, by named events taken with meeting.event, and by
 * quiet(), which lets the app's published events settle.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.ui.fragment.ActiveUserFragment;
import com.elnelio.android.ui.fragment.AdditionalViewPagerFragment;
import com.elnelio.android.ui.fragment.BaseViewPagerFragment;
import com.elnelio.android.ui.fragment.ConferenceScreenTeamMeetingBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.ParticipantFragment;
import com.elnelio.android.ui.fragment.SpeakerBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.StatsDailogFragment;
import com.elnelio.android.ui.fragment.ViewpagerFragment;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.widget.SpeakerActionButton.SpeakerEnum;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import stubs.server.LocalServer;

/**
 * The in-meeting media jobs as a user runs them: the app joins from the join screen against the
 * stand-in servers, and a second participant's room client is in the same meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingMediaJobsTest {
    /**
     * The app's own joined meeting; tests that close it themselves set it back to null so leave()
     * skips it.
     */
    private Meeting meeting;
    /**
     * Bob's room client, the second participant; tests that make him leave set it to null so
     * leave() does not make him leave again.
     */
    private Meeting.Participant other;
    /**
     * Further guests joined for the paging tests; they leave before Bob in leave().
     */
    private final List<Meeting.Participant> more = new ArrayList<>();

    @After
    public void leave() {
        // Each step is skipped where its field is empty or null, so a test that failed halfway
        // still tears down what it started.
        more.forEach(Meeting.Participant::leave);
        if (other != null) {
            other.leave();
        }
        if (meeting != null) {
            meeting.close();
        }
        await(LocalServer::roomsEnded); // the next test finds the stand-in with no room open
    }

    /** Joins as the host, in speaker or gallery view, with Bob (audio and video on) joined after. */
    private JsonObject joinWithBob(boolean speakerView) throws Exception {
        meeting = Meeting.join(Meeting.HOST, speakerView);
        other = new Meeting.Participant(Meeting.GUEST);
        // The reply Bob's client gets on joining is returned to the caller.
        JsonObject existing = other.join("Bob", true, true);
        // Takes the app's REMOTE_NEW_CANDIDATE_ADDED event, so the app has taken Bob in before the
        // test goes on.
        meeting.event(CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED);
        return existing;
    }

    private Candidate bob() {
        // Looks Bob up by his user id in the app's candidate registry; null before the app adds
        // him and again after he leaves, as the newcomer test relies on.
        return RemoteCandidatesInfo.getInstance().getCandidateForUserId(other.id);
    }

    /** Bob's next message of that name for which the check holds. */
    private JsonObject told(String rsp, Predicate<JsonObject> check) {
        // Messages that fail the check are dropped, so a matching one can be found after unrelated
        // replies of the same name; the loop has no exit of its own besides a match.
        for (JsonObject m; ; ) {
            if (check.test(m = other.next(rsp))) {
                return m;
            }
        }
    }

    /** Waits until the app's service has published nothing for 400 ms. */
    private void quiet() {
        // seen[0] is the last event count observed (-1 so the first poll always records it) and
        // seen[1] the time it last changed; arrays let the lambda update them. E.g. five events at
        // t=1000 ms and still five at t=1401 ms ends the wait.
        long[] seen = {-1, 0};
        await(() -> {
            if (meeting.events.size() != seen[0]) {
                seen[0] = meeting.events.size();
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] > 400;
        });
    }

    private static boolean lists(JsonObject m, String key, String id) {
        // The id is matched as a quoted JSON string within the array's text, so id "7" is not
        // found inside "17"; the key must be present in the message.
        return m.getAsJsonArray(key).toString().contains("\"" + id + "\"");
    }

    private View screen() {
        return meeting.activity().getWindow().getDecorView();
    }

    private BaseViewPagerFragment pager(String tag) {
        // Gives null when no fragment has that tag; the cast assumes the tagged fragment is a
        // BaseViewPagerFragment.
        return (BaseViewPagerFragment) meeting.activity().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The screen's header, over the pager's own. */
    private View header() {
        ViewGroup top = meeting.activity().findViewById(R.id.rl_top);
        // The loop has no end condition, so rl_top must hold the header as a direct child; a child
        // is taken only when its own id matches.
        for (int i = 0; ; i++) {
            if (top.getChildAt(i).getId() == R.id.conference_screen_header_view) {
                return top.getChildAt(i);
            }
        }
    }

    /** The header's more button opens the meeting sheet. */
    private View meetingSheet() {
        click(header(), R.id.imgShowMore);
        // The sheet is found by its tag after the click, and its root view is returned for further
        // clicks.
        return ((DialogFragment) shown(meeting.activity(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG())).requireView();
    }

    @Test
    public void theOthersTileComesOnPageOneAndGoesWhenHeLeaves() throws Exception {
        // Speaker view, with the app alone in the room.
        meeting = Meeting.join(Meeting.HOST, true);
        ViewPager pages = pager(ViewpagerFragment.TAG).requireView().findViewById(R.id.viewpager);
        // Moves to page 1, whose fragment is read from the pager's adapter; with the app alone its
        // no-participant text must show.
        pages.setCurrentItem(1);
        Fragment page = pager(ViewpagerFragment.TAG).getPagerAdapter().getItem(1);
        TextView none = page.requireView().findViewById(R.id.txt_no_participant);
        await(() -> none.getVisibility() == View.VISIBLE);

        other = new Meeting.Participant(Meeting.GUEST);
        JsonObject existing = other.join("Bob", true, true);
        // Bob's join reply lists the app's user by name under data, so the app was in the room
        // before him.
        assertTrue(existing.getAsJsonArray("data").toString().contains("\"" + meeting.self().getmName() + "\""));
        // page 1 lists own tile first, then Bob's (the portrait speaker page puts a spacer between)
        RecyclerView tiles = page.requireView().findViewById(R.id.recyclerView);
        await(() -> none.getVisibility() == View.GONE && tiles.getAdapter().getItemCount() == 3);
        assertTrue(texts(tiles).contains(meeting.self().getmName()));

        quiet(); // the app asks for a page at most once in 300 ms: his leaving is not to fall in one
        other.leave();
        // After Bob leaves, the app's REMOTE_CANDIDATE_LEFT event is taken before the page is
        // checked to be empty again.
        meeting.event(CallbackConstants.REMOTE_CANDIDATE_LEFT);
        await(() -> none.getVisibility() == View.VISIBLE && tiles.getAdapter().getItemCount() < 3);
        // Cleared so leave() does not make Bob leave a second time.
        other = null;
    }

    @Test
    public void theFooterMutesAndUnmutesOwnAudioAndVideoAndBobIsTold() throws Exception {
        joinWithBob(true);
        String me = meeting.self().getmUserId();
        // Each row is a button id and a kind (0 audio, 1 video); each button appears twice, so its
        // state is flipped and flipped back whatever it started as.
        for (int[] button : new int[][]{{R.id.fab_mute_audio, 0}, {R.id.fab_mute_audio, 0}, {R.id.fab_mute_video, 1}, {R.id.fab_mute_video, 1}}) {
            boolean audio = button[1] == 0;
            boolean wasOff = audio ? meeting.self().isAudioMute() : meeting.self().isVideoMute();
            click(screen(), button[0]);
            await(() -> (audio ? meeting.self().isAudioMute() : meeting.self().isVideoMute()) != wasOff);
            await(() -> screen().findViewById(button[0]).isSelected() == !wasOff); // the button shows it
            // The key Bob's activeUsr message lists the app's id under: e.g. audio that was on
            // (wasOff false) gives mute_audio_users, and video that was off gives
            // start_video_users.
            String key = audio ? (wasOff ? "unmute_audio_users" : "mute_audio_users") : (wasOff ? "start_video_users" : "stop_video_users");
            told("activeUsr", m -> lists(m, key, me));
        }
    }

    @Test
    public void theHostMutesAndStopsTheVideoOfBobAndOfAll() throws Exception {
        joinWithBob(true);
        // From the meeting sheet the participant list opens as its own dialog.
        click(meetingSheet(), R.id.bottom_sheetlayoutViewParticipants);
        View list = ((DialogFragment) shown(meeting.activity(), ParticipantFragment.TAG)).requireView();
        RecyclerView rows = list.findViewById(R.id.participantList);
        View row = null;
        // Scans the laid-out rows for the one whose texts include Bob; row stays null if no row on
        // screen shows him.
        for (int i = 0; row == null && i < rows.getChildCount(); i++) {
            row = texts(rows.getChildAt(i)).contains("Bob") ? rows.getChildAt(i) : null;
        }
        click(row, R.id.imgmute);
        // A per-user mute reaches Bob's client as status_aud_share with share_aud false, after
        // which the app marks Bob muted.
        assertFalse(told("status_aud_share", m -> true).get("share_aud").getAsBoolean());
        await(() -> bob().isAudioMute());
        click(row, R.id.imgVideo);
        assertFalse(told("status_vid_share", m -> true).get("share_vid").getAsBoolean());
        await(() -> bob().isVideoMute());

        // Mute-all sends mute_audio_all with share_aud false; the app's MUTE_UNMUTE_ALL event is
        // taken before its own all-muted flag is read.
        click(list, R.id.view_mute_unmute); // all muted
        assertFalse(told("mute_audio_all", m -> true).get("share_aud").getAsBoolean());
        meeting.event(CallbackConstants.MUTE_UNMUTE_ALL);
        assertTrue(meeting.self().ismIsAllAudioMute());
        click(list, R.id.view_mute_unmute); // all unmuted
        assertTrue(told("mute_audio_all", m -> true).get("share_aud").getAsBoolean());
        await(() -> !bob().isAudioMute());
        // Unmute-all restores audio only, so Bob turns his video back on himself; otherwise the
        // later video-off-all check would already hold from the earlier per-user stop.
        other.send("{\"req\":\"muteVideoUser\",\"userId\":\"" + other.id + "\",\"share_vid\":true}"); // Bob starts his again
        await(() -> !bob().isVideoMute());
        click(list, R.id.view_video_on_off); // all videos off
        assertFalse(told("mute_video_all", m -> true).get("share_vid").getAsBoolean());
        meeting.event(CallbackConstants.PAUSE_UNPAUSE_ALL);
        assertTrue(meeting.self().ismIsAllVideoOff() && bob().isVideoMute());
        await(() -> texts(list).contains("Allow everyone's video")); // the button now offers them back
    }

    @Test
    public void theMeetingSheetSwitchesTheCamera() throws Exception {
        // Both facings are registered before the join so the app has a camera to switch to from
        // either one.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_BACK}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera); // a device with a front and a back camera
        }
        joinWithBob(true);
        // Video is turned on first if the join left it muted, so the switch is tried with the
        // camera running.
        if (meeting.self().isVideoMute()) {
            click(screen(), R.id.fab_mute_video);
            await(() -> !meeting.self().isVideoMute());
        }
        boolean front = RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam();
        click(meetingSheet(), R.id.bottom_sheetlayoutSwitchCamera);
        // The CAMERA_SWITCHED event carries the new front-camera flag, the opposite of the one
        // read before, and the registry must hold the same.
        assertEquals(!front, meeting.event(CallbackConstants.CAMERA_SWITCHED).getData());
        assertEquals(!front, RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam());
    }

    @Test
    public void statisticsShowTheBitratesAndTheSpeakerSheetRoutesTheAudio() throws Exception {
        // Gallery view here; the statistics and speaker sheets are reached from the same meeting
        // sheet and header.
        joinWithBob(false);
        click(meetingSheet(), R.id.bottom_sheetStatistics);
        View stats = ((DialogFragment) shown(meeting.activity(), StatsDailogFragment.TAG)).requireView();
        // the first figures come one round of report ids (10 s) after the connection
        TextView sent = stats.findViewById(R.id.send_bitrate_title);
        try {
            // Awaited twice: the first figures may come only after a full round of report ids,
            // longer than one await may span.
            await(() -> sent.getText().toString().endsWith(" kbps"));
        } catch (AssertionError notYet) {
            await(() -> sent.getText().toString().endsWith(" kbps"));
        }
        // Takes the app's STATS_UPDATE event that comes with the figures.
        meeting.event(CallbackConstants.STATS_UPDATE);

        AudioManager audio = (AudioManager) meeting.activity().getSystemService(Context.AUDIO_SERVICE);
        // at join the meeting's speaker setting (on) is both shown and where the audio goes
        assertEquals(SpeakerEnum.SPEAKER_ON, ((com.elnelio.android.ui.widget.SpeakerActionButton) header().findViewById(R.id.fab_on_speaker_phone)).getState());
        assertTrue(audio.isSpeakerphoneOn());
        // Each row is the sheet's entry and whether the speaker is then on (1) or off (0); off
        // comes first because the join leaves it on, so each pick changes the state.
        for (int[] row : new int[][]{{R.id.bottom_sheetlayout_speaker_off, 0}, {R.id.bottom_sheetlayout_speaker_on, 1}}) {
            click(header(), R.id.fab_on_speaker_phone);
            click(((DialogFragment) shown(meeting.activity(), SpeakerBottomSheetDialogFragment.Companion.getTAG())).requireView(), row[0]);
            assertEquals(row[1] == 1 ? SpeakerEnum.SPEAKER_ON : SpeakerEnum.SPEAKER_OFF,
                    ((com.elnelio.android.ui.widget.SpeakerActionButton) header().findViewById(R.id.fab_on_speaker_phone)).getState());
            // The button's state is checked at once, while the audio routing is awaited as it may
            // follow later.
            await(() -> audio.isSpeakerphoneOn() == (row[1] == 1));
        }
    }

    @Test
    public void theGalleryGetsASecondPageWhenTheTilesExceedOne() throws Exception {
        joinWithBob(false);
        BaseViewPagerFragment gallery = pager(AdditionalViewPagerFragment.TAG);
        // With the app and Bob only, the gallery has one page.
        assertEquals(1, gallery.getExistingPageSize());
        for (String name : List.of("Cy", "Di", "Ed")) { // five in all, three tiles a page
            Meeting.Participant p = new Meeting.Participant(Meeting.GUEST);
            more.add(p);
            // Each joins with audio on and video off; five tiles at three a page make two pages,
            // and the second holds only the fifth, Ed.
            p.join(name, true, false);
        }
        await(() -> gallery.getExistingPageSize() == 2);
        gallery.setPage(1);
        Fragment second = gallery.getPagerAdapter().getItem(1);
        TextView none = second.requireView().findViewById(R.id.txt_no_participant);
        RecyclerView tiles = second.requireView().findViewById(R.id.recyclerView);
        await(() -> none.getVisibility() == View.GONE && tiles.getAdapter().getItemCount() == 1);
        assertTrue(texts(tiles).contains("Ed"));
    }

    @Test
    public void pagesGoAsTheParticipantsOnThemLeaveInEitherView() throws Exception {
        // Gallery then speaker view in one test, so each round closes the meeting and waits for
        // LocalServer to end its rooms before the next join.
        for (boolean speakerView : new boolean[]{false, true}) {
            joinWithBob(speakerView);
            BaseViewPagerFragment pager = pager(speakerView ? ViewpagerFragment.TAG : AdditionalViewPagerFragment.TAG);
            for (String name : List.of("Cy", "Di", "Ed")) { // five in all: three tiles a gallery page, four a speaker page
                Meeting.Participant p = new Meeting.Participant(Meeting.GUEST);
                more.add(p);
                p.join(name, true, false);
            }
            await(() -> pager.getExistingPageSize() == 2);
            // Moves to the last page, index 1 in gallery and 2 in speaker view, so its
            // participants leave while it is shown.
            pager.setPage(speakerView ? 2 : 1);
            // The guests leave and the list is cleared so leave() does not repeat them; the pager
            // must drop back to one page.
            more.forEach(Meeting.Participant::leave);
            more.clear();
            await(() -> pager.getExistingPageSize() == 1);
            other.leave();
            meeting.close();
            await(LocalServer::roomsEnded);
        }
        // Both were closed inside the loop, so nulling them keeps leave() from acting on them
        // again.
        other = null;
        meeting = null;
    }

    @Test
    public void leavingTheAppDuringTheCallFloatsTheSpeakerUntilTheUserComesBack() throws Exception {
        joinWithBob(true);
        ActiveUserFragment speaker = pager(ViewpagerFragment.TAG).getActiveUserFragment();
        meeting.screen.userLeaving().pause().stop(); // home pressed
        // While the activity is stopped the speaker fragment has a floating layout; after restart
        // and resume it has none.
        assertNotNull(speaker.getLayout());
        meeting.screen.restart().start().resume();
        assertNull(speaker.getLayout());
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void aNewcomersAudioAndVideoComeWithHimHisOwnMuteThroughTheActiveUsersAndHeGoesWhenHeLeaves() throws Exception {
        meeting = Meeting.join(Meeting.HOST, true);
        other = new Meeting.Participant(Meeting.GUEST);
        // Bob joins with audio off and video on, and the app's candidate for him must show the
        // same.
        other.join("Bob", false, true);
        await(() -> bob() != null);
        assertTrue(bob().isAudioMute());
        assertFalse(bob().isVideoMute());
        // The count includes the app's own user: two with Bob, one after he leaves.
        assertEquals(2, RemoteCandidatesInfo.getInstance().getParticipantCount());

        // Bob's own requests naming his own id change his candidate's flags in the app.
        other.send("{\"req\":\"muteAudioUser\",\"userId\":\"" + other.id + "\",\"share_aud\":true}");
        await(() -> !bob().isAudioMute());
        other.send("{\"req\":\"muteVideoUser\",\"userId\":\"" + other.id + "\",\"share_vid\":false}");
        await(() -> bob().isVideoMute());

        // Kept because other is nulled once he has left.
        String id = other.id;
        other.leave();
        other = null;
        await(() -> RemoteCandidatesInfo.getInstance().getCandidateForUserId(id) == null);
        assertEquals(1, RemoteCandidatesInfo.getInstance().getParticipantCount());
    }

    @Test
    public void bobTakingThePresentersBallChangesThePresenterForTheTiles() throws Exception {
        joinWithBob(true);
        // Bob's reqPresBall makes the app publish PRESNTER_CHANGED carrying Bob's candidate.
        other.send("{\"req\":\"reqPresBall\",\"userId\":\"" + other.id + "\"}");
        assertEquals(bob(), meeting.event(CallbackConstants.PRESNTER_CHANGED).getData());
    }

    @Test
    public void theHostsRequestsMuteAndStopTheAppsOwnAudioAndVideoButNotHis() throws Exception {
        // Roles are swapped: the app joins as guest and the other client as host, and bob() looks
        // up that host.
        meeting = Meeting.join(Meeting.GUEST, true);
        other = new Meeting.Participant(Meeting.HOST);
        other.join("Host", true, true);
        String me = meeting.self().getmUserId();
        await(() -> bob() != null);
        // Events from joining are dropped so the VIDEO_STATE_CHANGED taken below comes from the
        // host's request.
        meeting.events.clear();

        // A per-user request naming the app's id stops the app's own video.
        other.send("{\"req\":\"muteVideoUser\",\"userId\":\"" + me + "\",\"share_vid\":false}");
        assertEquals(meeting.self(), meeting.event(CallbackConstants.VIDEO_STATE_CHANGED).getData());
        assertTrue(meeting.self().isVideoMute());

        // muteAudioAll mutes the app's audio but leaves the sending host's own audio on.
        other.send("{\"req\":\"muteAudioAll\",\"share_aud\":false}");
        meeting.event(CallbackConstants.MUTE_UNMUTE_ALL);
        assertTrue(meeting.self().isAudioMute());
        assertFalse(bob().isAudioMute());
        other.send("{\"req\":\"muteAudioAll\",\"share_aud\":true}");
        await(() -> !meeting.self().isAudioMute());
    }
}
