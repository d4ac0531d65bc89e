/*
 * Runs the dashboard's meeting features under Robolectric after logging in through the UI against
 * LocalServer: the licence gate, joining by id, name and pin with a rejoin after a lost
 * connection, editing and entering the private room, picking a virtual background before joining,
 * and listing and dialling room systems. logInAsUser starts the server and grants camera and audio
 * permissions before each test. privateRoom reads the room straight from the server API with the
 * stored token, so screens can be checked against the server's own values. The join helper walks
 * the join form and the settings dialog and returns the intent that would start the conference
 * screen.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.next;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.PrivateRoomDetailResp;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.services.PrivateRoomService;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.fragment.AddRoomSystemFragment;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.MeetingSettingDialogFragment;
import com.elnelio.android.ui.fragment.PrivateRoomFragment;
import com.elnelio.android.ui.fragment.ScheduleMeetingFragment;
import com.elnelio.android.ui.fragment.ViewRoomSystemFragment;
import com.elnelio.android.ui.fragment.VirtualBackgroundPreviewFragment;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.preferences.Provider;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

/**
 * The meeting jobs of the dashboard as a user runs them after logging in, against the stand-in
 * server (which refuses every licence): the licence gate, joining, the private room.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest {
    /**
     * The Robolectric application as the app's own class, used for its permission shadow and its
     * event bus.
     */
    private final App app = ApplicationProvider.getApplicationContext();
    private DrawerActivity drawer;

    @Before
    public void logInAsUser() throws Exception {
        LocalServer.start();
        // Granted up front so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        // Logs in through the screens and keeps the drawer activity that holds the dashboard.
        drawer = logIn("user@example.com", "Meet@2024");
    }

    private View dashboard() {
        return shown(drawer, DashboardFragment.TAG).requireView();
    }

    private PrivateRoomDetailResp privateRoom() {
        // Asks the server directly, outside the app's screens, with the token the login stored;
        // blockingGet waits on the Rx single so the result is ready on return.
        return new RetrofitHelper<PrivateRoomService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(PrivateRoomService.class)
                .getPrivateRoom(Provider.getStorage().getValidToken()).blockingGet().getResult();
    }

    /** Fills the join form and joins; the settings dialog's continue starts the conference, whose intent is returned. */
    private Intent join(View form, String meetingId, String pin) {
        type(form, R.id.txt_meeting_id, meetingId);
        type(form, R.id.edt_pin_name, pin);
        click(form, R.id.btn_join_meeting);
        DialogFragment settings = shown(drawer, MeetingSettingDialogFragment.TAG);
        click(settings.requireView(), R.id.tv_continue);
        // The next started activity must be the conference screen, carrying the validated meeting
        // with the id typed.
        Intent conference = next();
        assertEquals(ConferenceActivity.class.getName(), conference.getComponent().getClassName());
        assertEquals(meetingId, ((ValidateMeetingResponse) conference.getParcelableExtra("ValidateMeetingResponse")).getMeetingId());
        return conference;
    }

    @Test
    public void theRefusedLicenceKeepsSchedulingAndThePrivateRoomOff() {
        View dashboard = dashboard();
        assertFalse(Provider.getStorage().isValidLicence());
        // The refused licence hides the private room button, and the schedule button opens no
        // scheduling fragment.
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_private_room).getVisibility());
        click(dashboard, R.id.btn_schedule_meeting);
        assertNull(drawer.getSupportFragmentManager().findFragmentByTag(ScheduleMeetingFragment.TAG));
    }

    @Test
    public void aMeetingIsJoinedByIdNameAndPinAndTheConferencesCodeIsActedOn() {
        click(dashboard(), R.id.btn_join_meeting);
        View form = shown(drawer, JoinMeetingFragment.TAG).requireView();
        // The display name comes filled in from the logged-in account; clearing it makes the join
        // show the name error instead of checking the id.
        assertEquals("Ada User", ((TextView) form.findViewById(R.id.txt_display_name)).getText().toString());
        type(form, R.id.txt_display_name, "");
        type(form, R.id.txt_meeting_id, "123456789");
        click(form, R.id.btn_join_meeting);
        assertEquals(app.getString(R.string.join_meeting_name_enter), texts(form.findViewById(R.id.txt_display_name_error)).get(0));
        type(form, R.id.txt_display_name, "Ada");
        click(form, R.id.btn_join_meeting);
        // With a name set, an id the server does not know gives an invalid-id toast, awaited
        // rather than asserted at once.
        await(() -> "Invalid meeting ID".equals(ShadowToast.getTextOfLatestToast()));

        PrivateRoomDetailResp room = privateRoom();
        // A real room's id and pin from the server pass validation.
        Intent conference = join(form, room.getPrivateRoomMeetingId(), room.getPin());
        // The conference ends on a lost connection (code 2) as the screen returns to the drawer:
        // 15 s later the meeting is checked again and rejoined.
        Fragment join = drawer.getSupportFragmentManager().findFragmentByTag(JoinMeetingFragment.TAG);
        // The result is delivered while the join fragment is capped at STARTED and only then
        // resumed, in the order of a return from the conference screen.
        drawer.getSupportFragmentManager().beginTransaction().setMaxLifecycle(join, Lifecycle.State.STARTED).commitNow();
        shadowOf(drawer).receiveResult(conference, Activity.RESULT_OK, new Intent().putExtra("intent_error_code", 2));
        drawer.getSupportFragmentManager().beginTransaction().setMaxLifecycle(join, Lifecycle.State.RESUMED).commitNow();
        // Advancing the main looper 15 s runs the delayed recheck, which starts a second
        // conference for the same meeting id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent rejoin = next();
        assertEquals(ConferenceActivity.class.getName(), rejoin.getComponent().getClassName());
        assertEquals(room.getPrivateRoomMeetingId(), ((ValidateMeetingResponse) rejoin.getParcelableExtra("ValidateMeetingResponse")).getMeetingId());
    }

    @Test
    public void thePrivateRoomIsShownUpdatedGivenANewPinAndEntered() {
        // Opened as the dashboard opens it once the licence check passes.
        drawer.replaceFragmentWithBackStackEntry(R.id.container, PrivateRoomFragment.Companion.newInstance(), PrivateRoomFragment.TAG, null);
        View screen = shown(drawer, PrivateRoomFragment.TAG).requireView();
        PrivateRoomDetailResp before = privateRoom();
        TextView pin = screen.findViewById(R.id.f_private_room_tv_pin);
        // The shown pin is awaited until it equals the server's.
        await(() -> before.getPin().equals(pin.getText().toString()));
        assertEquals(before.getPrivateRoomMeetingId(), texts(screen.findViewById(R.id.f_private_room_tv_meeting_id)).get(0));

        // Default audio is toggled and saved with the toolbar button; the toast marks the save's
        // reply, after which the server's value differs from before.
        click(screen, R.id.f_private_room_iv_audio_on_off);
        click(screen, R.id.toolbar_tv_button);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotEquals(before.getDefaultAudio(), privateRoom().getDefaultAudio());

        // A new pin is awaited on screen and must match what the server now holds.
        click(screen, R.id.f_private_room_btn_regenerate_pin);
        await(() -> !before.getPin().equals(pin.getText().toString()));
        assertEquals(privateRoom().getPin(), pin.getText().toString());

        // Entering the room opens the join form with the current pin filled in, and joining with
        // it must reach the conference screen.
        click(screen, R.id.f_private_room_btn_enter_room);
        View form = shown(drawer, JoinMeetingFragment.TAG).requireView();
        assertEquals(pin.getText().toString(), texts(form.findViewById(R.id.edt_pin_name)).get(0));
        join(form, before.getPrivateRoomMeetingId(), pin.getText().toString());
    }

    /** Joins the private room with video on, picks the preview list's entry at position and continues. */
    private void pickBackgroundBeforeJoining(int position) {
        // This host has no camera: CameraX gets no camera factory, so the preview's camera start
        // fails as on a device without one (the app catches that) and the frame stays blank.
        try {
            // An earlier pick in the same run may already have configured CameraX, in which case
            // this call throws IllegalStateException and the existing setting is kept.
            androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(new androidx.camera.core.CameraXConfig.Builder().build());
        } catch (IllegalStateException configuredByAnEarlierPick) {
            // kept as it is
        }
        click(dashboard(), R.id.btn_join_meeting);
        View form = shown(drawer, JoinMeetingFragment.TAG).requireView();
        PrivateRoomDetailResp room = privateRoom();
        type(form, R.id.txt_meeting_id, room.getPrivateRoomMeetingId());
        type(form, R.id.edt_pin_name, room.getPin());
        click(form, R.id.btn_join_meeting);
        View settings = ((DialogFragment) shown(drawer, MeetingSettingDialogFragment.TAG)).requireView();
        ((android.widget.CompoundButton) settings.findViewById(R.id.switch_video)).setChecked(true);
        click(settings, R.id.vb_container);
        View preview = shown(drawer, VirtualBackgroundPreviewFragment.TAG).requireView();
        RecyclerView list = preview.findViewById(R.id.recycler_view);
        // Waits until the list has an adapter and the row at position is bound, as
        // findViewHolderForAdapterPosition gives null for rows not yet laid out.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Applying the preview continues straight to the conference, so next() is that intent.
        click(preview, R.id.btn_apply);
        Intent conference = next();
        assertEquals(ConferenceActivity.class.getName(), conference.getComponent().getClassName());
        assertEquals(room.getPrivateRoomMeetingId(), ((ValidateMeetingResponse) conference.getParcelableExtra("ValidateMeetingResponse")).getMeetingId());
    }

    @Test
    public void aDefaultBackgroundIsPickedBeforeJoining() {
        // Position 1 is the Blur entry, after None at 0.
        pickBackgroundBeforeJoining(1);
        assertEquals(PreviewId.PREVIEW_BLUR, RemoteCandidatesInfo.getInstance().getVbPreviewId());
    }

    @Test
    public void theServersSharedBackgroundIsPickedBeforeJoining() throws Exception {
        pickBackgroundBeforeJoining(2); // after None and Blur: the stand-in's one shared image
        assertEquals(PreviewId.PREVIEW_IMAGE, RemoteCandidatesInfo.getInstance().getVbPreviewId());
        String url = RemoteCandidatesInfo.getInstance().getVbBackgroundImage();
        // start() gives the server's base address, and the image URL must lie under its
        // files/common/ path.
        assertTrue(url, url.startsWith(LocalServer.start() + "files/common/"));
        // the URL serves the placeholder picture kept in stubs/server
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The fetched bytes must equal those of the picture file.
            assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/background-teal.png")), in.readAllBytes());
        }
    }

    @Test
    public void roomSystemsAreViewedInSchedulingAndDialledFromTheMeeting() throws Exception {
        // Scheduling opened as the dashboard opens it once the licence check passes; an address
        // is added with the field's action icon, then viewed.
        drawer.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
        View form = shown(drawer, ScheduleMeetingFragment.TAG).requireView();
        TextView ip = form.findViewById(R.id.etAddIpAddress);
        ip.setText("10.0.0.5");
        // An ACTION_UP at x = getRight() lands on the field's trailing icon, which adds the typed
        // address.
        ip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, ip.getRight(), 1, 0));
        click(form, R.id.lblViewIpAddress);
        View list = ((DialogFragment) shown(drawer, ViewRoomSystemFragment.Companion.getTAG())).requireView();
        await(() -> texts(list).toString().contains("10.0.0.5"));
        click(list, R.id.btnDone);

        // In a meeting the host adds a room system: the gateway enables the dial-out, the
        // signalling server dials it and tells the app none answered.
        drawer.getSupportFragmentManager().popBackStackImmediate();
        click(dashboard(), R.id.btn_join_meeting);
        PrivateRoomDetailResp room = privateRoom();
        Intent join = join(shown(drawer, JoinMeetingFragment.TAG).requireView(), room.getPrivateRoomMeetingId(), room.getPin());
        // The service is built by hand and bound through the shadow, so the conference screen's
        // bindService gets this instance; onStartCommand then receives the start intent the screen
        // sent.
        KurentoForegroundService service = Robolectric.buildService(KurentoForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KurentoForegroundService.class), service.onBind(null));
        ActivityController<ConferenceActivity> screen = Robolectric.buildActivity(ConferenceActivity.class, join).setup();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // Dial-out is tried only once the conference screen reports it is connected.
        await(screen.get()::isConnected);
        List<String> dialled = new CopyOnWriteArrayList<>();
        // Each bus event is read as a BaseData; DIAL_ROOM messages go into a copy-on-write list so
        // adds from the bus and reads in await do not clash.
        app.bus().toObservable().subscribe(event -> {
            if (((BaseData<?>) event).getDataType() == CallbackConstants.DIAL_ROOM) {
                dialled.add(((DialRoomSocketResponse) ((BaseData<?>) event).getData()).getMessage());
            }
        });
        screen.get().showAddRoomSystemDialog(null, null); // as the participant list's dial button does
        View add = ((DialogFragment) shown(screen.get(), AddRoomSystemFragment.Companion.getTAG())).requireView();
        type(add, R.id.etIpAddress, "10.0.0.6");
        click(add, R.id.btnDone);
        // Done on the add dialog leads to a DIAL_ROOM reply whose message starts with the
        // no-answer text.
        await(() -> dialled.stream().anyMatch(m -> m.startsWith("No room system answered")));
        screen.get().leaveMeeting();
        await(screen.get()::isFinishing);
        // Leaving finishes the screen; the controller then runs pause, stop and destroy to end its
        // lifecycle.
        screen.pause().stop().destroy();
    }
}
