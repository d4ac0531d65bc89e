package com.elnelio.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.R;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.fragment.AdditionalViewPagerFragment;
import com.elnelio.android.ui.fragment.ViewpagerFragment;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.FakeSignalling;
import stubs.server.LocalServer;

/**
 * The conference screen started as the join screen starts it: it starts the conference service
 * with the meeting, binds it, shows the pager of its layout type, and ends with the service's
 * error code. The meeting's signalling server is a WebSocket server on the loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private FakeSignalling server;
    private KurentoForegroundService service;
    private ActivityController<ConferenceActivity> screen;

    @Before
    public void startServerAndService() throws Exception {
        // before NetworkConstants is first read: a resumed screen starts the app's log sync
        LocalServer.start();
        // as in a new process: no participant or count left over from another test's meeting
        RemoteCandidatesInfo.getInstance().clear();
        RemoteCandidatesInfo.getInstance().setParticipantCount(0);
        server = FakeSignalling.begin();
        // The service the screen binds to.
        service = Robolectric.buildService(KurentoForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, KurentoForegroundService.class), service.onBind(null));
    }

    /** The screen goes as a finished one does: its pager's fragments are free for the next. */
    @After
    public void closeScreenAndStopServer() throws InterruptedException {
        screen.pause().stop().destroy();
        server.stop(1000);
    }

    @Test
    public void speakerMeetingJoinsThroughTheBoundServiceAndEndsWithItsCode() throws Exception {
        screen = Robolectric.buildActivity(ConferenceActivity.class, join(1)).setup();
        ConferenceActivity activity = screen.get();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KurentoForegroundService.ACTION_JOIN_MEETING, started.getAction());
        assertEquals("m1", ((ValidateMeetingResponse) started.getParcelableExtra("ValidateMeetingResponse")).getMeetingId());
        assertEquals(1, started.getIntExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", 0));
        assertTrue(container(activity) instanceof ViewpagerFragment);

        // The service joins with what the screen gave it, and the screen reaches it bound.
        service.onStartCommand(started, 0, 1);
        assertTrue(server.nextRequest("joinMeetingRoom").contains("\"roomID\":\"m1\""));
        await(activity::isConnected);

        // Alone in the meeting, the user leaves it as its last user.
        activity.leaveMeeting();
        server.nextRequest("lastUsr");
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("intent_error_code", 0));
    }

    @Test
    public void galleryMeetingShowsTheGalleryPager() {
        screen = Robolectric.buildActivity(ConferenceActivity.class, join(2)).setup();
        ConferenceActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, shadowOf(app).getNextStartedService().getIntExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", 0));
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertTrue(container(activity) instanceof AdditionalViewPagerFragment);
    }

    /** The intent JoinMeetingFragment starts the screen with, the meeting as the server sends it. */
    private Intent join(int layoutType) {
        ValidateMeetingResponse meeting = new Gson().fromJson("{\"url\":\"ws://127.0.0.1:" + server.getPort()
                + "/groupcall\",\"meetingId\":\"m1\",\"userName\":\"Ann\",\"is_owner\":1,\"user_type\":\"ANDROID\","
                + "\"connection_mode\":\"VP8\",\"default_audio\":1,\"default_video\":1}", ValidateMeetingResponse.class);
        return new Intent(app, ConferenceActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("ValidateMeetingResponse", meeting).putExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", layoutType);
    }

    private static Fragment container(ConferenceActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
