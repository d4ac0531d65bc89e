/*
 * Runs the app's background jobs under Robolectric against the local server and checks what comes
 * of them. Log sync posts to device-logs while an activity is resumed. The uncaught-exception
 * handler logs and syncs a crash, then passes it to the earlier default handler. A connectivity
 * broadcast updates NetworkManager, and the no-network dialog's button publishes an RxBus event.
 * DebugActivity's mail intent carries a gzipped tar archive holding the log file. State shared
 * across tests lives in the static handedOn list, the TimerManager singleton (cleared in setUp)
 * and the server's cumulative device-log list.
 */
package com.elnelio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import basic.framework.busevents.NoNetworkDialogButtonsClickedEvent;
import basic.framework.ui.NoNetworkDialogFragment;

import com.elnelio.android.network.NetworkManager;
import com.elnelio.android.timers.TimerManager;
import com.elnelio.android.ui.activities.DebugActivity;
import com.elnelio.android.ui.activities.GuideActivity;
import com.elnelio.android.ui.activities.SplashActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Logger;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.LocalServer;

/**
 * The app's background jobs as it runs them, against the stand-in server: the log sync of a
 * resumed activity, the crash handler App installs, connectivity changes and the no-network
 * dialog, and the log file the sync and the mailed archive read.
 */
@RunWith(RobolectricTestRunner.class)
public class LogSyncCrashConnectivityTest {
    /**
     * Static because the handler that fills it is installed once per class. Copy-on-write because
     * the crashing thread adds to it while the test thread reads.
     */
    private static final List<Throwable> handedOn = new CopyOnWriteArrayList<>();
    private final App app = ApplicationProvider.getApplicationContext();

    /** The handler a device has before the app starts (a JVM has none). */
    @BeforeClass
    public static void platformHandler() {
        // Installed before any test's application is created, so it is the default the app's crash
        // handler finds and later hands crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // TimerManager outlives an earlier test's App in this JVM; a new process has no timer yet
        TimerManager.getInstance().cancelAllTimers();
    }

    @Test
    public void theLogSyncsWhileAnActivityIsResumed() throws Exception {
        // The server's post list holds earlier tests' posts too, so this test's posts are counted
        // from this index.
        int posts = LocalServer.deviceLogs().size();
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        JsonObject log = post(posts);
        // lookingAt only requires the log text to begin with a date-time stamp.
        assertTrue(Constants.PATTERN_LOG_DATE_TIME.matcher(log.get("data").getAsString()).lookingAt());
        assertEquals(log.get("logFileStartTime") + "-" + log.get("logFileEndTime") + ".log", log.get("logFileName").getAsString());
        // This await polls at most 200 times, 50 ms apart.
        await(() -> app.getLogForSyncStorageDir().list().length == 0); // deleted on the 200

        // Quotes and a backslash must reach the next post verbatim, after the logger's name.
        Logger.getLogger("library").info("a library's \"quoted\" \\ record");
        screen.pause().stop(); // nothing resumed and no meeting service: the timer stops
        screen.restart().resume(); // so the next resume syncs at once
        assertTrue(post(posts + 1).get("data").getAsString().contains("library: a library's \"quoted\" \\ record"));
    }

    @Test
    public void aCrashIsLoggedSyncedAndHandedOn() throws Exception {
        int posts = LocalServer.deviceLogs().size();
        // The exception is thrown on a new thread so it is uncaught and reaches the default
        // handler. join waits until the handler has returned.
        RuntimeException crash = new IllegalStateException("a test crash");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        assertTrue(post(posts).get("data").getAsString().contains("a test crash"));
        assertTrue(handedOn.contains(crash));
    }

    @Test
    public void networkChangesReachNetworkManagerAndTheNoNetworkDialogRetries() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A DISCONNECTED broadcast must leave NetworkManager reporting no network.
        assertFalse(network(NetworkInfo.DetailedState.DISCONNECTED));
        // With no network the call answers false and shows the dialog under id 7. Idling the
        // looper commits the fragment, so the lookup by tag finds it.
        assertFalse(guide.isNetworkAvailableWithDialog(7, null, true));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((NoNetworkDialogFragment) guide.getSupportFragmentManager()
                .findFragmentByTag(NoNetworkDialogFragment.TAG)).getDialog();
        assertTrue(dialog.isShowing());
        List<NoNetworkDialogButtonsClickedEvent> clicks = new CopyOnWriteArrayList<>();
        // Registered only around the click, so no other bus traffic is collected.
        Object listener = new Object() {
            @Subscribe
            public void on(NoNetworkDialogButtonsClickedEvent e) {
                clicks.add(e);
            }
        };
        RxBus.get().register(listener);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.get().unregister(listener);
        assertFalse(dialog.isShowing());
        assertEquals(2, clicks.get(0).buttonType);
        // The event carries the id that was passed when the dialog was shown.
        assertEquals(7, clicks.get(0).dialogId);
        assertTrue(network(NetworkInfo.DetailedState.CONNECTED));
    }

    @Test
    public void theLogFileIsInTheMailedArchive() throws Exception {
        // A fake mail activity with an ACTION_SEND filter for message/rfc822 makes such an intent
        // resolve to an activity.
        ComponentName mailApp = new ComponentName("mail.example", "mail.example.Compose");
        IntentFilter mail = new IntentFilter(Intent.ACTION_SEND);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataType("message/rfc822");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        Robolectric.buildActivity(DebugActivity.class).create().get().sendEmail();
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The started intent wraps the mail intent in EXTRA_INTENT, and the archive's URI is that
        // mail intent's EXTRA_STREAM.
        Uri archive = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // the file the provider's external-path names (a JVM can't close the provider's descriptor)
        try (TarArchiveInputStream tar = new TarArchiveInputStream(new GzipCompressorInputStream(new FileInputStream(
                archive.getPath().replaceFirst("/external", Environment.getExternalStorageDirectory().getPath()))))) {
            // Skips entries until the log file. If the archive runs out first, getNextTarEntry
            // returns null and the test fails with a NullPointerException.
            while (!tar.getNextTarEntry().getName().equals("app.0.0.log")) {
            }
            // The reader reads the current tar entry, the log file, and its first line must start
            // with a date-time stamp.
            assertTrue(Constants.PATTERN_LOG_DATE_TIME.matcher(new BufferedReader(new InputStreamReader(tar)).readLine()).lookingAt());
        }
    }

    /** Sets the active network, broadcasts the change, and answers what NetworkManager then holds. */
    private boolean network(NetworkInfo.DetailedState state) {
        // Detailed state follows the argument, and every state except CONNECTED maps to
        // NetworkInfo.State.DISCONNECTED.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                        state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to receivers on the main looper before NetworkManager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return NetworkManager.getInstance().isNetworkAvailable();
    }

    /** The index-th post to device-logs, once it has come. */
    private static JsonObject post(int index) throws InterruptedException {
        // Waits until the list has more than index entries, so entry index exists.
        await(() -> LocalServer.deviceLogs().size() > index);
        return LocalServer.deviceLogs().get(index);
    }

    /**
     * Checks before each idle and 50 ms sleep. After 200 failed checks, about 10 s, it fails,
     * sooner than Screens.await's 30 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
