/*
 * Runs a meeting's sharing and recording jobs end to end on the conference screen, with the
 * screen's user as host and a second participant connected to the same local server. Each test
 * builds the meeting with meetingWithGuest, drives the screen through the share sheet, the more
 * sheet or direct activity calls, and then reads what the other participant receives with
 * guest.next. It also checks the app-wide state kept in RemoteCandidatesInfo and the screen's
 * views. The helpers awaitLater, stroke and fragment supply a moving clock, touch input and nested
 * fragment lookup. After each test, close leaves and closes the meeting.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Binder;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.ui.fragment.ActiveUserFragment;
import com.elnelio.android.ui.fragment.AddRoomSystemFragment;
import com.elnelio.android.ui.fragment.ConferenceScreenTeamMeetingBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.RecordingDialogFragment;
import com.elnelio.android.ui.fragment.ShareBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.VirtualBackgroundPreviewFragment;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

/**
 * The sharing jobs of a meeting as its host runs them from the conference screen, with a second
 * participant in the meeting who sees what she shares.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {
    /**
     * Set by each test as it joins; close() reads it, so it stays null when a test fails before
     * joining.
     */
    private Meeting meeting;
    /**
     * The other participant, whose received messages the assertions read; in the last test it is
     * the host instead.
     */
    private Meeting.Participant guest;

    /**
     * The guest leaves before the meeting closes, and the rooms are awaited last, so teardown ends
     * only once the server has wound every room down.
     */
    @After
    public void close() {
        // Null checks let teardown run after a test that threw before either side joined.
        if (guest != null) {
            guest.leave();
        }
        if (meeting != null) {
            meeting.close();
        }
        await(LocalServer::roomsEnded); // the next test finds the stand-in with no room open
    }

    /** The host's meeting with Grace in it; what Grace was told of the host's joining is read. */
    private ConferenceActivity meetingWithGuest() throws Exception {
        // The host joins first and the guest second, so the guest's queue starts with what it is
        // told after its own join.
        meeting = Meeting.join(Meeting.HOST, true);
        guest = new Meeting.Participant(Meeting.GUEST);
        guest.join("Grace", true, true);
        // Tests read meeting.self().getmUserId() right away, so the host's own participant entry
        // must exist before this returns.
        await(() -> meeting.self() != null);
        return meeting.activity();
    }

    /** Taps the share button and a row of the share sheet it opens. */
    private void share(ConferenceActivity screen, int row) {
        // Clicking from the decor view finds the button anywhere in the window; shown then waits
        // for the sheet by its tag before a row is tapped.
        click(screen.getWindow().getDecorView(), R.id.fab_share);
        ShareBottomSheetDialogFragment sheet = shown(screen, ShareBottomSheetDialogFragment.TAG);
        click(sheet.requireView(), row);
    }

    /** Waits while the app's clock goes on. */
    private static void awaitLater(java.util.function.BooleanSupplier condition) {
        // Each poll moves the paused main looper's clock 100 ms ahead, so postDelayed work comes
        // due; a 1.5 s delay is passed after about 15 polls.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }


    @Test
    public void aScreenSharedFromTheShareSheetStartsAndStopsForTheOther() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        share(screen, R.id.bottom_sheetlayout_shareScreen);
        // The share row starts the capture consent for a result, and that pending intent is what
        // the test answers.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The system's capture consent answers with the projection's binder.
        Bundle projection = new Bundle();
        // The string key is the extra under which the consent result carries the projection's
        // binder.
        projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        // Delivering RESULT_OK with that extra stands in for the user accepting the capture
        // dialog.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(projection));
        // The screen leg joins once the server's stop_sharing came back and 1.5 s went by.
        awaitLater(meeting.self()::isShareScreen);
        // The screen leg shows up as a user of its own, typed SCREEN_SHARE, whose initiator is the
        // host.
        JsonObject shared = guest.next("usrArr");
        assertEquals("SCREEN_SHARE", shared.get("user_type").getAsString());
        assertEquals(meeting.self().getmUserId(), shared.get("screen_share_initiator_id").getAsString());
        assertTrue(guest.next("status_scr_share").get("share_scr").getAsBoolean());

        // Tapping the same row while sharing stops it; the guest sees the screen user leave,
        // matched by the userId it had in usrArr.
        share(screen, R.id.bottom_sheetlayout_shareScreen);
        assertEquals(shared.get("userId"), guest.next("usrleft").get("userId"));
        assertFalse(meeting.self().isShareScreen());
    }

    @Test
    public void aWhiteboardSharedFromTheShareSheetReachesTheOtherWithItsDataAndStops() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        share(screen, R.id.bottom_sheetlayout_whiteboard);
        awaitLater(meeting.self()::isShareWhiteBoard);
        JsonObject shared = guest.next("shareWhiteBoard");
        assertTrue(shared.get("share_wboard").getAsBoolean());
        assertEquals(meeting.self().getmUserId(), shared.get("userId").getAsString());
        // The board URL the guest gets contains the room's private meeting id, which ties the
        // board to this meeting.
        assertTrue(shared.getAsJsonObject("white_board_data").get("url").getAsString().contains(meeting.room.getPrivateRoomMeetingId()));
        // the sharer sees her own board
        View board = fragment(screen.getSupportFragmentManager(), ActiveUserFragment.class).requireView().findViewById(R.id.wv_conference_whiteboard);
        awaitLater(() -> board.getVisibility() == View.VISIBLE);

        // The whiteboard row toggles, so a second tap sends share_wboard false and hides the
        // host's board.
        share(screen, R.id.bottom_sheetlayout_whiteboard);
        assertFalse(guest.next("shareWhiteBoard").get("share_wboard").getAsBoolean());
        awaitLater(() -> board.getVisibility() == View.GONE);
    }

    /** The fragment of that class the screen shows, wherever it is nested. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched inside, since getChildFragmentManager throws on a
            // fragment not attached to a host.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A finger stroke across the view. */
    private static void stroke(View view, float... xy) {
        // Coordinates come in x,y pairs; each event's time is t plus its index, so the events run
        // in order.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP, and those between are MOVE; for six values,
            // (10,10) is DOWN, (40,30) is MOVE and (80,60) is UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        // Idling runs whatever the touch handlers posted, such as sending the stroke.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG screenshot as a data URL. */
    private static String screenshot(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    @Test
    public void annotationOnAnotherScreenShareIsDrawnAndItsToolbarsEventsReachTheSharer() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        String host = meeting.self().getmUserId();
        // Grace shares her screen from the web and lets participants annotate it.
        guest.send("{\"req\":\"annotate\",\"userId\":\"" + guest.id + "\",\"event\":\"participant_annotation_option\",\"enable\":true}");
        // The declared 320 by 200 shared size matches the screenshot sent next.
        guest.send("{\"req\":\"annotate\",\"userId\":\"" + guest.id + "\",\"event\":\"annotate_start\",\"shared_screen_width\":320,\"shared_screen_height\":200}");
        // The background goes to the host as a single chunk, so it is whole at once.
        guest.send("{\"req\":\"annotationBackground\",\"remoteUserId\":\"" + host + "\",\"dataURL\":\"" + screenshot(320, 200)
                + "\",\"totalChunks\":1,\"chunkNum\":1}");
        ActiveUserFragment speaker = fragment(screen.getSupportFragmentManager(), ActiveUserFragment.class);
        View start = speaker.requireView().findViewById(R.id.draw_start_stop_ib);
        // The draw button appears only once the enable, the start and the background have been
        // handled.
        await(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        View drawView = speaker.requireView().findViewById(R.id.draw_view);
        // Three points give DOWN, MOVE and UP, which the host sends as one annotate_draw with at
        // least two path points.
        stroke(drawView, 10, 10, 40, 30, 80, 60);
        JsonObject drawn = guest.next("annotate");
        assertEquals("annotate_draw", drawn.get("event").getAsString());
        assertEquals(host, drawn.get("userId").getAsString());
        assertTrue(drawn.getAsJsonArray("path").size() >= 2);

        // Calls the toolbar's handler directly, as picking the option does.
        speaker.onDrawOptionClick("Spotlight", true);
        stroke(drawView, 20, 20, 60, 50);
        // A spotlight stroke sends its spot event followed by a canvas clear.
        assertEquals("annotate_spot", guest.next("annotate").get("event").getAsString());
        assertEquals("annotate_spot_canvas_clr", guest.next("annotate").get("event").getAsString());
        speaker.onDrawOptionClick("Undo", true);
        assertEquals("annotate_undo", guest.next("annotate").get("event").getAsString());
        // The draw map holds the host's one kept stroke and not the spotlight, so Undo leaves 0
        // entries and Redo brings back 1.
        assertTrue(RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().get(host).isEmpty());
        speaker.onDrawOptionClick("Redo", true);
        assertEquals("annotate_redo", guest.next("annotate").get("event").getAsString());
        assertEquals(1, RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().get(host).size());
        speaker.onDrawOptionClick("Clear", true);
        assertEquals("annotate_clr", guest.next("annotate").get("event").getAsString());
        // Clear removes every user's entry, not just the host's strokes.
        assertTrue(RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().isEmpty());
    }

    @Test
    public void aPresentationPickedIsUploadedPresentedPagedLockedAndStopped() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        File deck = new File(screen.getCacheDir(), "deck.pptx");
        // The known content lets the test read the upload back and compare bytes.
        Files.write(deck.toPath(), "slides".getBytes());
        share(screen, R.id.bottom_sheetlayout_ppt_live);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering the picker with the file's URI starts the upload.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(deck)));
        // The file goes to the upload URL the server gave, then is presented to everyone.
        JsonObject started = guest.next("startPresenation");
        assertEquals(meeting.self().getmUserId(), started.get("presenterId").getAsString());
        // Fetching presenterPageUrl and getting the same bytes shows the file reached the server.
        assertEquals("slides", new String(new java.net.URL(started.get("presenterPageUrl").getAsString()).openStream().readAllBytes()));
        // The presenter's screen is told a second later, and asks for the slides.
        awaitLater(() -> screen.isPPTSharingStarted && meeting.self().getIsPresenter());
        // Page 1's buffer appears once the screen has asked for the slides.
        awaitLater(() -> RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().containsKey(1));

        // The slide the presenter's page shows becomes the presentation's stream.
        screen.sharePPTBitmapAndCreateConnection(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888));
        assertEquals("PPT", guest.next("usrArr").get("user_type").getAsString());
        screen.requestUpdatePresenterPage(1);
        assertEquals(1, guest.next("updatePresenterPage").get("page").getAsInt());
        // The disable row toggles the scroll lock: the first tap locks and the second unlocks.
        share(screen, R.id.bottom_sheetlayout_ppt_disable);
        assertTrue(guest.next("lockPresenterScroll").get("lock").getAsBoolean());
        await(() -> RemoteCandidatesInfo.getInstance().getPPTShareInfo().isScrollingLocked());
        share(screen, R.id.bottom_sheetlayout_ppt_disable); // the sheet now offers to unlock
        assertFalse(guest.next("lockPresenterScroll").get("lock").getAsBoolean());
        // The live row again stops the presentation, which clears the screen's flag and the share
        // info.
        share(screen, R.id.bottom_sheetlayout_ppt_live);
        guest.next("stopPresenation");
        await(() -> !screen.isPPTSharingStarted && RemoteCandidatesInfo.getInstance().getPPTShareInfo() == null);
    }

    /** Opens the meeting's more sheet from the header and taps a row of it. */
    private static void more(ConferenceActivity screen, int row) {
        // the screen's own header, drawn over the pager's
        android.view.ViewGroup top = screen.findViewById(R.id.rl_top);
        // Only rl_top's direct children are checked, so a view with the same id deeper in the
        // pager is not clicked.
        for (int i = 0; i < top.getChildCount(); i++) {
            if (top.getChildAt(i).getId() == R.id.conference_screen_header_view) {
                click(top.getChildAt(i), R.id.imgShowMore);
            }
        }
        // The sheet is a Kotlin class, so its tag comes through the companion's getter.
        Fragment sheet = shown(screen, ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
        click(sheet.requireView(), row);
    }

    @Test
    public void theHostRecordsTheCloudPausesResumesAndStopsAndConsentsToALocalRecording() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        // Each step pairs a row id, kept as a string, with the state the guest should be told; the
        // order matters because each step acts on the recording the previous one left.
        String[][] steps = {{"" + R.id.ll_recording, "STARTED"}, {"" + R.id.bottom_sheetlayout_pause_recording, "PAUSED"},
                {"" + R.id.bottom_sheetlayout_resume_recording, "RESUMED"}, {"" + R.id.bottom_sheetlayout_stop_recording, "STOPPED"}};
        for (String[] step : steps) {
            more(screen, Integer.parseInt(step[0]));
            JsonObject told = guest.next("recordingNotification");
            assertEquals(step[1], told.get("state").getAsString());
            assertEquals(meeting.self().getmUserId(), told.get("userId").getAsString());
            // After STOPPED the app drops its recording; for any other step, the recording must
            // exist and carry that state.
            await(() -> step[1].equals("STOPPED") ? RemoteCandidatesInfo.getInstance().getRecording() == null
                    : RemoteCandidatesInfo.getInstance().getRecording() != null && step[1].equals(RemoteCandidatesInfo.getInstance().getRecording().getState()));
            // the host's recording bar shows while it records or pauses
            assertEquals(step[1].equals("STOPPED") ? View.GONE : View.VISIBLE, screen.findViewById(R.id.conference_screen_recording_view).getVisibility());
            // The host's part of the bar stays visible in all four steps, including after the
            // stop.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_host_recording).getVisibility());
        }

        // The guest asks first; meeting.event then waits for the app's matching callback, so the
        // consent has a request to answer.
        guest.send("{\"req\":\"localRecordingRequest\"}");
        meeting.event(CallbackConstants.LOCAL_RECORDING_REQUEST);
        // The host's consent, as the participant list gives it.
        screen.allowLocalRecording(true, "Grace", guest.id);
        // Consent is sent to the guest under its own user id.
        assertEquals(guest.id, guest.next("localRecordingAllowed").get("userId").getAsString());
        await(() -> RemoteCandidatesInfo.getInstance().getCandidateForUserId(guest.id).isLocalRecordingAllowed());
    }

    /** Opens the background preview from the more sheet, picks the entry at the position and applies it. */
    private static void background(ConferenceActivity screen, int position) throws Exception {
        // The background entry lives in the more sheet, which opens the preview fragment.
        more(screen, R.id.bottom_sheetlayoutVirtualBackground);
        View preview = shown(screen, VirtualBackgroundPreviewFragment.TAG).requireView();
        RecyclerView list = preview.findViewById(R.id.recycler_view);
        // The RecyclerView binds its rows later, so the test waits for the holder at that
        // position.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        if (position > 1) { // the user sees the picture on the preview before applying it
            // The picked image loads into a private field, read by reflection to wait for it.
            java.lang.reflect.Field picture = VirtualBackgroundPreviewFragment.class.getDeclaredField("selectedImageBitmap");
            picture.setAccessible(true);
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(VirtualBackgroundPreviewFragment.TAG);
            await(() -> {
                try {
                    return picture.get(fragment) != null;
                } catch (IllegalAccessException e) {
                    // The lambda cannot throw checked exceptions, so a reflection failure becomes
                    // an AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            });
        }
        // Applying closes the preview, which the next line waits for.
        click(preview, R.id.btn_apply);
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(VirtualBackgroundPreviewFragment.TAG) == null);
    }

    @Test
    public void aBackgroundIsChosenInTheMeetingAndTakenOff() throws Exception {
        // The preview's camera (CameraX) has no device here: it stays blank, as on one without a camera.
        try {
            // configureInstance throws IllegalStateException when CameraX is already configured in
            // this JVM, as after an earlier test; the catch keeps that configuration.
            androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(new androidx.camera.core.CameraXConfig.Builder().build());
        } catch (IllegalStateException configuredBefore) {
            // kept as it is
        }
        ConferenceActivity screen = meetingWithGuest();
        // Positions 0 and 1 are None and Blur, so 2 is the first image entry.
        background(screen, 2); // after None and Blur: the stand-in's shared image
        assertEquals(PreviewId.PREVIEW_IMAGE, RemoteCandidatesInfo.getInstance().getVbPreviewId());
        background(screen, 0);
        assertEquals(PreviewId.PREVIEW_NONE, RemoteCandidatesInfo.getInstance().getVbPreviewId());
        // Taking the background off leaves the meeting's footer showing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.conference_screen_footer_view).getVisibility());
    }

    @Test
    public void aRoomSystemDialledDuringTheCallShowsWhatBecameOfIt() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        // Null arguments open the dialog with no prefilled target.
        screen.showAddRoomSystemDialog(null, null); // as the participant list's dial button does
        View add = ((androidx.fragment.app.DialogFragment) shown(screen, AddRoomSystemFragment.Companion.getTAG())).requireView();
        type(add, R.id.etIpAddress, "10.0.0.7");
        click(add, R.id.btnDone);
        // String.valueOf turns a missing toast text into "null", so the wait keeps polling instead
        // of throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("No room system answered at 127.0.0.1"));
    }

    // ---- the rules the jobs rest on ----

    /** Grace's annotate message with the event and fields. */
    private void annotate(String event, String fields) {
        // fields must be empty or start with a comma, since they follow the event's closing quote;
        // annotate("annotate_wave", "") yields only userId and event.
        guest.send("{\"req\":\"annotate\",\"userId\":\"" + guest.id + "\",\"event\":\"" + event + "\"" + fields + "}");
    }

    private void chunk(String data, int number, int total) {
        // Unlike the screenshot sent in the toolbar test, these chunks name no remoteUserId.
        guest.send("{\"req\":\"annotationBackground\",\"dataURL\":\"" + data + "\",\"chunkNum\":" + number + ",\"totalChunks\":" + total + "}");
    }

    /**
     * Counts the app callbacks of that type recorded so far in the meeting's event list.
     */
    private long count(CallbackConstants type) {
        return meeting.events.stream().filter(e -> e.getDataType() == type).count();
    }

    @Test
    public void annotationScreenshotsGoInChunksAndAnnotateEventsActByTheirKind() throws Exception {
        meetingWithGuest();
        // The sharer's screenshot follows its start in chunks of 5000 characters, numbered from 1;
        // one of exactly 10000 makes two.
        int[][] chunkings = {{12001, 5000, 5000, 2001}, {10000, 5000, 5000}};
        for (int[] chunking : chunkings) {
            meeting.service.sendStartStopAnnotationReq(AnnotateEvents.ANNOTATE_START, "A".repeat(chunking[0]));
            // Chunks must arrive numbered in order, each with the same total.
            for (int i = 1; i < chunking.length; i++) {
                JsonObject part = guest.next("annotationBackground");
                assertEquals(i, part.get("chunkNum").getAsInt());
                assertEquals(chunking.length - 1, part.get("totalChunks").getAsInt());
                assertEquals(chunking[i], part.get("dataURL").getAsString().length());
            }
        }
        // A viewer's background is whole only once all its chunks came, joined in order.
        annotate("annotate_start", ",\"shared_screen_width\":320,\"shared_screen_height\":200");
        // Only the first of two chunks is sent before another event, to show a partial background
        // raises nothing.
        chunk("QUJD", 1, 2);
        annotate("annotate_myclr", ""); // clears the sender's own strokes only
        // meeting.event waits for the next callback of that type and returns it; annotate_myclr
        // gives a clear that is not all-clear.
        AnnotateClearResponseModel mine = (AnnotateClearResponseModel) meeting.event(CallbackConstants.ANNOTATION_CLEAR).getData();
        assertFalse(mine.getAllClear());
        // No background callback yet, since one chunk of two is still missing.
        assertEquals(0, count(CallbackConstants.ANNOTATION_BACKGROUND));
        chunk("REVG", 2, 2);
        meeting.event(CallbackConstants.ANNOTATION_BACKGROUND);
        // The two chunks join in chunk order into the stored image.
        assertEquals("QUJDREVG", RemoteCandidatesInfo.getInstance().getBase64Image());
        // Remote strokes are kept for newcomers, spotlights not; an unknown event is dropped.
        annotate("annotate_draw", ",\"path\":[{\"x\":1,\"y\":2},{\"x\":3,\"y\":4}],\"color\":\"#FF0000\",\"annotationid\":\"g1\"");
        annotate("annotate_wave", "");
        annotate("annotate_spot", ",\"path\":[{\"x\":5,\"y\":6}]");
        annotate("annotate_clr", ""); // clears everyone's
        // Two clears in all: the sender's own earlier and this one for everyone.
        await(() -> count(CallbackConstants.ANNOTATION_CLEAR) == 2);
        // The stroke and the spotlight give the two draw callbacks; the unknown wave event adds
        // none.
        assertEquals(2, count(CallbackConstants.ANNOTATION_DRAW));
        // The last clear recorded is the all-clear one.
        assertTrue(((AnnotateClearResponseModel) meeting.events.stream().filter(e -> e.getDataType() == CallbackConstants.ANNOTATION_CLEAR)
                .reduce((a, b) -> b).get().getData()).getAllClear());
        // After the all-clear, no stroke is kept for anyone.
        assertTrue(RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().isEmpty());
    }

    @Test
    public void aPausedRecordingOffersResumeAndALocalRecordingMayBeRefused() throws Exception {
        ConferenceActivity screen = meetingWithGuest();
        more(screen, R.id.ll_recording);
        // Starting must take effect before pause is offered.
        await(() -> RemoteCandidatesInfo.getInstance().getRecording() != null);
        more(screen, R.id.bottom_sheetlayout_pause_recording);
        await(() -> RemoteCandidatesInfo.getInstance().getRecording() != null
                && "PAUSED".equals(RemoteCandidatesInfo.getInstance().getRecording().getState()));
        // The recording sheet offers what the state allows: Resume while paused, not Pause.
        RecordingDialogFragment sheet = RecordingDialogFragment.getInstance();
        sheet.setRecordingDialogListener(screen);
        sheet.show(screen.getSupportFragmentManager(), RecordingDialogFragment.TAG);
        View options = ((Fragment) shown(screen, RecordingDialogFragment.TAG)).requireView();
        // While paused, the Pause row is hidden.
        assertEquals(View.GONE, options.findViewById(R.id.bottom_sheetlayout_pause_recording).getVisibility());
        click(options, R.id.bottom_sheetlayout_resume_recording);
        // The guest's queue still holds the STARTED and PAUSED notices, so two reads skip them and
        // the third is RESUMED.
        guest.next("recordingNotification");
        guest.next("recordingNotification");
        assertEquals("RESUMED", guest.next("recordingNotification").get("state").getAsString());

        guest.send("{\"req\":\"localRecordingRequest\"}");
        meeting.event(CallbackConstants.LOCAL_RECORDING_REQUEST);
        // A refusal sends localRecordingDenied to the requester.
        screen.allowLocalRecording(false, "Grace", guest.id);
        assertEquals(guest.id, guest.next("localRecordingDenied").get("userId").getAsString());
        // Waits for the access callback before checking that the guest's candidate stays without
        // permission.
        meeting.event(CallbackConstants.LOCAL_RECORDING_ACCESS);
        assertFalse(RemoteCandidatesInfo.getInstance().getCandidateForUserId(guest.id).isLocalRecordingAllowed());
    }

    @Test
    public void aParticipantSeesTheRecordingBarWithItsConsentWhileTheHostRecords() throws Exception {
        LocalServer.start(); // before NetworkConstants is first read
        // Roles are swapped: the guest field holds the host so close() still makes it leave, and
        // it joins before the screen's user.
        guest = new Meeting.Participant(Meeting.HOST); // here the other is the host, on her room client
        guest.join("Ada", true, true);
        // The screen's user joins as guest, so it sees the other side's recording.
        meeting = Meeting.join(Meeting.GUEST, true);
        ConferenceActivity screen = meeting.activity();
        View bar = screen.findViewById(R.id.conference_screen_recording_view), consent = screen.findViewById(R.id.cl_recording_consent);
        // The host's start shows the bar in its participant form: other-recording visible and
        // host-recording gone.
        guest.send("{\"req\":\"setRecordingState\",\"state\":\"start\"}");
        await(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_other_recording).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_host_recording).getVisibility());
        // A participant is shown the consent text with the bar.
        assertTrue(texts(consent).contains(screen.getString(R.string.conf_recording_consent)));
        // Closing the consent hides it, and it stays hidden through the pause while the bar
        // remains.
        click(consent, R.id.iv_close_consent);
        assertEquals(View.GONE, consent.getVisibility());
        guest.send("{\"req\":\"setRecordingState\",\"state\":\"pause\"}");
        await(() -> meeting.events.stream().anyMatch(e -> e.getData() instanceof RecordingNotifyResponseModel
                && "PAUSED".equals(((RecordingNotifyResponseModel) e.getData()).getState())));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, consent.getVisibility());
        guest.send("{\"req\":\"setRecordingState\",\"state\":\"stop\"}");
        // Stopping hides the bar again.
        await(() -> bar.getVisibility() == View.GONE);
    }
}
