/*
 * Joins a meeting through KurentoForegroundService against a FakeSignalling server on the
 * loopback, then pushes server replies and checks RemoteCandidatesInfo and the app bus after each.
 * Every bus event is collected in events; awaitEvent runs the Robolectric main looper until an
 * event of the wanted type appears and removes it, so a later wait for the same type needs a new
 * event. The server starts before each test and stops after the teardown has left the meeting. The
 * order of replies in the test matters: the existing-users reply sets up the local and remote
 * candidates that the arrival, departure and audio replies then change.
 */
package com.elnelio.android.kurento.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.App;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.FakeSignalling;

/**
 * A meeting joined through the service against a signalling server on the loopback: the server's
 * replies reach KurentoConnectionManager.onResponse as the socket hands them in, and each one
 * leaves the participants right and publishes its event on the app bus.
 */
@RunWith(RobolectricTestRunner.class)
public class KurentoConnectionManagerTest {
    /**
     * Added to by the bus subscription and drained by awaitEvent while iterating; a copy-on-write
     * list iterates over a snapshot, so removing during the loop does not throw.
     */
    private final List<BaseData<?>> events = new CopyOnWriteArrayList<>();
    private FakeSignalling server;
    /**
     * Stays null when the test fails before the service is built, and the teardown then skips
     * leaving.
     */
    private KurentoForegroundService service;

    @Before
    public void startServer() throws InterruptedException {
        server = FakeSignalling.begin();
    }

    /**
     * Leaves as the user does, so the socket is closed by the app: a close by the server would
     * count as unexpected and send the logs off to the meeting server.
     */
    @After
    public void leaveAndStopServer() throws InterruptedException {
        if (service != null) {
            service.endCall(false, SocketClosedMessage.YOU_LEFT.getErrorMessage());
            // Waits until the server has received the leave request before waiting for the socket
            // to close.
            server.nextRequest("leaveMeetingRoom");
            long deadline = System.currentTimeMillis() + 5000;
            // Up to five seconds; the main looper is idled each round so the app's queued work,
            // including the close, can run.
            while (!server.app.isClosed() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
        server.stop(1000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void participantsFollowTheServerAndEachChangeIsPublished() throws Exception {
        // Subscribed before the join so that no event caused by the join is missed.
        App.getInstance().bus().toObservable().subscribe(event -> events.add((BaseData<?>) event));
        // The url carries the fake server's port, so the service's socket connects to the loopback
        // server; is_owner 1 is what the owner check on the local candidate below expects.
        ValidateMeetingResponse meeting = new Gson().fromJson("{\"url\":\"ws://127.0.0.1:" + server.getPort()
                + "/groupcall\",\"meetingId\":\"m1\",\"userName\":\"Ann\",\"is_owner\":1,\"user_type\":\"ANDROID\","
                + "\"connection_mode\":\"VP8\",\"default_audio\":1,\"default_video\":1}", ValidateMeetingResponse.class);
        Intent join = new Intent(ApplicationProvider.getApplicationContext(), KurentoForegroundService.class)
                .setAction(KurentoForegroundService.ACTION_JOIN_MEETING).putExtra("ValidateMeetingResponse", meeting);
        // create and startCommand run onCreate and onStartCommand with the join intent, which
        // leads to the joinMeetingRoom request read next.
        service = Robolectric.buildService(KurentoForegroundService.class, join).create().startCommand(0, 1).get();
        assertTrue(server.nextRequest("joinMeetingRoom").contains("\"roomID\":\"m1\""));

        // The reply lists the local user and one other; the asserts below expect the entry
        // matching the reply's own userId to become the local candidate, and share_vid false to
        // become video mute.
        server.app.send("{\"rsp\":\"exisUsr\",\"userId\":\"ann\",\"user\":\"Ann\",\"totalParticipants\":2,\"data\":["
                + "{\"userId\":\"ann\",\"name\":\"Ann\",\"is_owner\":1,\"share_aud\":true,\"share_vid\":true,"
                + "\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\"},"
                + "{\"userId\":\"bob\",\"name\":\"Bob\",\"share_aud\":true,\"share_vid\":false,"
                + "\"user_type\":\"ANDROID\",\"connection_mode\":\"VP8\"}]}");
        // The app publishes its own stream first: an offer for its own id.
        assertTrue(server.nextRequest("offer").contains("\"userId\":\"ann\""));
        // A singleton, so what it holds here is what the connection manager stored from the reply.
        RemoteCandidatesInfo participants = RemoteCandidatesInfo.getInstance();
        Candidate ann = participants.getLocalCandidate();
        assertEquals("ann", ann.getmUserId());
        assertTrue(ann.isOwner());
        Candidate bob = participants.getCandidateForUserId("bob");
        assertEquals("Bob", bob.getmName());
        assertFalse(bob.isAudioMute());
        assertTrue(bob.isVideoMute());
        // Two entries and totalParticipants 2 agree, giving a count of 2.
        assertEquals(2, participants.getParticipantCount());

        // An arrival with share_aud false and share_vid true; the published candidate must be the
        // very instance stored, with audio muted and video on.
        server.app.send("{\"rsp\":\"usrArr\",\"userId\":\"cat\",\"user\":\"Cat\",\"notification\":true,\"totalParticipants\":3,"
                + "\"share_aud\":false,\"share_vid\":true,\"user_type\":\"WEB\",\"connection_mode\":\"VP8\"}");
        Candidate cat = (Candidate) awaitEvent(CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED).getData();
        assertSame(cat, participants.getCandidateForUserId("cat"));
        assertTrue(cat.isAudioMute());
        assertFalse(cat.isVideoMute());
        assertEquals(3, participants.getParticipantCount());

        // A departure publishes the removed instance and leaves the other remote participant in
        // place.
        server.app.send("{\"rsp\":\"usrleft\",\"userId\":\"bob\",\"notification\":true,\"totalParticipants\":2}");
        assertSame(bob, awaitEvent(CallbackConstants.REMOTE_CANDIDATE_LEFT).getData());
        assertNull(participants.getCandidateForUserId("bob"));
        assertNotNull(participants.getCandidateForUserId("cat"));
        assertEquals(2, participants.getParticipantCount());

        // Only the local user's own audio status is taken from status_aud_share.
        server.app.send("{\"rsp\":\"status_aud_share\",\"userId\":\"ann\",\"share_aud\":false}");
        assertSame(ann, awaitEvent(CallbackConstants.AUDIO_STATE_CHANGED).getData());
        assertTrue(ann.isAudioMute());
    }

    /** The first event of that type on the bus, running the main looper until it comes. */
    private BaseData<?> awaitEvent(CallbackConstants type) throws InterruptedException {
        // A one-element array lets the lambda hand the matching event back out.
        BaseData<?>[] found = new BaseData<?>[1];
        BooleanSupplier arrived = () -> {
            for (BaseData<?> event : events) {
                if (event.getDataType() == type) {
                    found[0] = event;
                    // Removing the consumed event keeps it from satisfying a later wait for the
                    // same type.
                    events.remove(event);
                    return true;
                }
            }
            return false;
        };
        // Five-second limit; each round idles the main looper so posted handlers run, then sleeps
        // 10 ms so the socket thread can deliver more.
        long deadline = System.currentTimeMillis() + 5000;
        while (!arrived.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + type + " event");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return found[0];
    }
}
