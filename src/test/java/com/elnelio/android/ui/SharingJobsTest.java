package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Binder;
import android.os.Looper;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.fragment.ShareBottomSheetDialogFragment;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The sharing jobs of a meeting as its host runs them from the conference screen, with a second
 * participant in the meeting who sees what she shares.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {
    private Meeting meeting;
    private Meeting.Participant guest;

    @After
    public void close() {
        if (guest != null) {
            guest.leave();
        }
        if (meeting != null) {
            meeting.close();
        }
    }

    /** The host's meeting with Grace in it; what Grace was told of the host's joining is read. */
    private ConferenceActivity meetingWithGuest() throws Exception {
        meeting = Meeting.join(Meeting.HOST, true);
        guest = new Meeting.Participant(Meeting.GUEST);
        guest.join("Grace", true, true);
        await(() -> meeting.self() != null);
        return meeting.activity();
    }

    /** Taps the share button and a row of the share sheet it opens. */
    private void share(ConferenceActivity screen, int row) {
        click(screen.getWindow().getDecorView(), R.id.fab_share);
        ShareBottomSheetDialogFragment sheet = shown(screen, ShareBottomSheetDialogFragment.TAG);
        click(sheet.requireView(), row);
    }

    /** Lets the app's delayed steps (a share follows the server's stop_sharing by 1.5 s) run. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aScreenSharedFromTheShareSheetStartsAndStopsForTheOther() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        share(screen, R.id.bottom_sheetlayout_shareScreen);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The system's capture consent answers with the projection's binder.
        Bundle projection = new Bundle();
        projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(projection));
        later();
        JsonObject shared = guest.next("usrArr");
        assertEquals("SCREEN_SHARE", shared.get("user_type").getAsString());
        assertEquals(meeting.self().getmUserId(), shared.get("screen_share_initiator_id").getAsString());
        assertTrue(guest.next("status_scr_share").get("share_scr").getAsBoolean());
        await(meeting.self()::isShareScreen);

        share(screen, R.id.bottom_sheetlayout_shareScreen);
        assertEquals(shared.get("userId"), guest.next("usrleft").get("userId"));
        assertFalse(meeting.self().isShareScreen());
    }

    @Test
    public void aWhiteboardSharedFromTheShareSheetReachesTheOtherWithItsDataAndStops() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        share(screen, R.id.bottom_sheetlayout_whiteboard);
        later();
        JsonObject shared = guest.next("shareWhiteBoard");
        assertTrue(shared.get("share_wboard").getAsBoolean());
        assertEquals(meeting.self().getmUserId(), shared.get("userId").getAsString());
        assertTrue(shared.getAsJsonObject("white_board_data").get("url").getAsString().contains(meeting.room.getPrivateRoomMeetingId()));
        await(meeting.self()::isShareWhiteBoard);

        share(screen, R.id.bottom_sheetlayout_whiteboard);
        assertFalse(guest.next("shareWhiteBoard").get("share_wboard").getAsBoolean());
    }
}
