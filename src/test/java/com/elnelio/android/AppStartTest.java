/*
 * Launches the app under Robolectric from the manifest's launcher intent or from a VIEW deep link
 * aimed at SplashActivity, then follows each activity it starts next, printing that screen's
 * visible texts. Whatever the app stored before launch, or the package version it reports, decides
 * where it routes. Some tests check only the next intent, without starting its screen. The local
 * server is started before each test, because the app calls it during start-up.
 */
package com.elnelio.android;

import static com.elnelio.android.Screens.next;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.start;
import static com.elnelio.android.Screens.startNext;
import static com.elnelio.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.GuideActivity;
import com.elnelio.android.ui.activities.SetPasswordActivity;
import com.elnelio.android.ui.activities.SplashActivity;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.preferences.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.LocalServer;

/**
 * The start: the launcher activity of the manifest (or a deep link to it), against the stand-in
 * server, followed as the app routes on; each screen's visible texts are printed. README's start
 * command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final App app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    private Activity launch(String deepLink) {
        // Screens.start reads the intent's component class name, so the deep-link intent is pinned
        // to SplashActivity by class name rather than resolved through intent filters.
        Intent intent = deepLink == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setClassName(app, SplashActivity.class.getName());
        return print(start(intent));
    }

    /**
     * Returns the screen itself so calls can chain. texts lists only visible, non-empty TextViews,
     * walking the view tree depth first.
     */
    private static <T extends Activity> T print(T screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen));
        return screen;
    }

    @Test
    public void launcherRoutesAFirstStartToTheGuide() {
        launch(null);
        print(startNext(GuideActivity.class));
    }

    @Test
    public void aStoredTokenOpensTheDashboard() {
        // A stored valid token and user name, set before launch, route the start to the drawer
        // instead of the guide.
        Provider.getStorage().setValidToken("a-token");
        Provider.getStorage().setUserName("user@example.com");
        launch(null);
        // shown waits until the dashboard fragment exists and has a view, and fails after 30 s.
        shown(print(startNext(DrawerActivity.class)), DashboardFragment.TAG);
    }

    @Test
    public void deepLinksOpenTheJoinScreenWithTheIdAndTheSetPasswordScreen() {
        launch("elnelio://join-meeting/0123456789");
        DrawerActivity drawer = print(startNext(DrawerActivity.class));
        assertTrue(texts(shown(drawer, JoinMeetingFragment.TAG).requireView()).contains("0123456789"));

        launch("elnelio://set-password/0123/4567~");
        // Only the started intent is checked here; SetPasswordActivity itself is never created.
        Intent setPassword = next();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        // The token joins the link's two path segments with the tilde kept: "0123" + "4567~" gives
        // "01234567~".
        assertEquals("01234567~", setPassword.getStringExtra("email_token"));

        // a link that holds the token in one segment takes none: the app starts as from the launcher
        launch("elnelio://set-password/01234567~");
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anOlderVersionShowsTheUpdateDialog() {
        // the server's app-version: latest 6.0.0, forced below 5.0.0
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.2.0";
        // 4.2.0 is below the forced limit, so the dialog has no negative button, and no next
        // activity has been started.
        AlertDialog forced = updateDialog();
        assertEquals("This is old version and does not operate any more. Please update application.", shadowOf(forced).getMessage());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        // 5.5.0 is between 5.0.0 and 6.0.0, so the update is optional. Dismissing it lets the
        // start go on to the guide, since no token is stored.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.5.0";
        AlertDialog optional = updateDialog();
        assertEquals("You are running an old version. Please update for better experience.", shadowOf(optional).getMessage());
        optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        startNext(GuideActivity.class);
    }

    private AlertDialog updateDialog() {
        // The latest dialog is recorded before launch, so the wait ends on a new dialog and not on
        // the one an earlier launch in the same test showed.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        launch(null);
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
