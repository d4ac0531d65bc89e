/*
 * Tests the account screens against the local server, which is started before each test. The tests
 * drive the log-in, forgot-password, set-password and change-password screens through the Screens
 * helpers. They read back the error views, the latest toast and the token in the Provider storage,
 * checking both the forms' own rules and the server's refusals as the screens show them. The last
 * test puts a token in storage and then lets the profile screen find it refused.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.logInRefused;
import static com.elnelio.android.Screens.mailedLink;
import static com.elnelio.android.Screens.newAccount;
import static com.elnelio.android.Screens.next;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.start;
import static com.elnelio.android.Screens.startNext;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.ForgotPasswordActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.activities.SetPasswordActivity;
import com.elnelio.android.ui.activities.SplashActivity;
import com.elnelio.android.ui.fragment.ChangePasswordFragment;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.FragmentViewuserProfile;
import com.elnelio.android.ui.preferences.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocalServer;

/**
 * The rules and error paths the account jobs rest on: the forms' own checks, the server's
 * refusals as the screens show them, and an expired token.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * The application context: it builds each intent and resolves each expected string.
     */
    private final App app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        // Each screen under test calls the local server, so the server has to be up before the
        // test starts its first activity.
        LocalServer.start();
    }

    /** The error a log-in form shows for the input; the form sends nothing. */
    private String logInError(String email, String password) {
        // Each call starts a fresh log-in screen, so errors from an earlier call never carry over.
        View form = start(new Intent(app, LoginActivity.class)).getWindow().getDecorView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, password);
        click(form, R.id.btn_sign_in);
        // No activity has been started, which shows the form stopped at its own check instead of
        // moving on.
        assertNull(shadowOf(app).getNextStartedActivity());
        View email1 = form.findViewById(R.id.txt_display_user_email_error);
        // The email error is read when it is visible; otherwise the password error view is taken.
        // Only one of the two is expected to show at a time.
        View shown = email1.getVisibility() == View.VISIBLE ? email1 : form.findViewById(R.id.txt_display_user_password_error);
        return texts(shown).get(0);
    }

    @Test
    public void logInChecksTheFormAndShowsTheServersRefusal() {
        // Two spaces count as an empty address, not an invalid one.
        assertEquals(app.getString(R.string.email_empty_msg), logInError("  ", "Meet@2024"));
        assertEquals(app.getString(R.string.invalid_email), logInError("user.example.com", "Meet@2024"));
        assertEquals(app.getString(R.string.password_empty_msg), logInError("user@example.com", ""));
        // Only a well-formed pair gets past the form, so this refusal text comes back from the
        // server and not from the form.
        assertEquals("Invalid email or password", logInRefused("user@example.com", "Meet@2025"));
        // A refused log-in leaves the stored token as the empty string.
        assertEquals("", Provider.getStorage().getValidToken());
    }

    @Test
    public void aStoredTokenOnTheLogInScreenOpensTheDashboard() {
        // With a token and a user name already stored, the log-in screen moves on to the drawer
        // without showing its form, and the drawer opens on the dashboard.
        Provider.getStorage().setValidToken("a-token");
        Provider.getStorage().setUserName("user@example.com");
        start(new Intent(app, LoginActivity.class));
        shown(startNext(DrawerActivity.class), DashboardFragment.TAG);
    }

    @Test
    public void forgotPasswordChecksTheAddressAndShowsTheServersRefusal() {
        ForgotPasswordActivity forgot = start(new Intent(app, ForgotPasswordActivity.class));
        View form = forgot.getWindow().getDecorView();
        // The form is sent empty first, then without an @, then with a well-formed address that
        // has no account. Each attempt replaces the error text of the one before.
        click(form, R.id.btn_reset_link);
        assertEquals("Please enter email id", texts(form.findViewById(R.id.txt_display_email_error)).get(0));
        type(form, R.id.edt_email, "nobody.example.com");
        click(form, R.id.btn_reset_link);
        assertEquals("Email id is not valid", texts(form.findViewById(R.id.txt_display_email_error)).get(0));
        type(form, R.id.edt_email, "nobody@example.com");
        click(form, R.id.btn_reset_link);
        // The well-formed address gets past the form's checks, so the toast carries the server's
        // refusal.
        await(() -> "No account for this e-mail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setPasswordRulesTheStrengthBarAndAUsedLink() throws Exception {
        String email = newAccount("Old@2024x");
        String link = mailedLink(email);  // already used by newAccount
        // The link is opened as an ACTION_VIEW intent aimed at the splash screen, which passes it
        // on to the set-password screen.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, SplashActivity.class.getName()));
        SetPasswordActivity screen = startNext(SetPasswordActivity.class);
        View form = screen.getWindow().getDecorView();
        ProgressBar strength = form.findViewById(R.id.progressBar);
        type(form, R.id.txt_newpassword, "abc");
        // The strength bar steps in thirds: "abc" gives 33, and nine characters including a digit
        // give 66.
        assertEquals(33, strength.getProgress());
        type(form, R.id.txt_newpassword, "abcdefgh1");
        assertEquals(66, strength.getProgress());
        click(form, R.id.btn_save_password);
        // With the confirm field empty, the form stops at this toast before any other check.
        assertEquals("Please enter verify password", ShadowToast.getTextOfLatestToast());
        type(form, R.id.txt_confpassword, "abcdefgh1");
        click(form, R.id.btn_save_password);
        // The two fields match, but "abcdefgh1" still fails the form's password rule, so the
        // validation text is shown.
        assertEquals(app.getString(R.string.password_validation_text), ShadowToast.getTextOfLatestToast());
        type(form, R.id.txt_newpassword, "New@2024x");
        click(form, R.id.btn_save_password);
        // The confirm field still holds "abcdefgh1" while the new field now holds "New@2024x", so
        // the mismatch check fires.
        assertEquals("New password and confirm password must be same.", ShadowToast.getTextOfLatestToast());

        // The count is taken before the valid send. The single extra toast afterwards shows that
        // the server's refusal of the used link is the only message.
        int toasts = ShadowToast.shownToastCount();
        type(form, R.id.txt_confpassword, "New@2024x");
        click(form, R.id.btn_save_password);
        await(() -> "The link is not valid or was used".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void changePasswordShowsTheServersRefusalOfTheCurrentPassword() throws Exception {
        String email = newAccount("Pass@2024");
        DrawerActivity drawer = logIn(email, "Pass@2024");
        // The change-password fragment is put straight into the drawer's container instead of
        // being reached through the menu.
        drawer.replaceFragmentWithBackStackEntry(R.id.container, new ChangePasswordFragment(), ChangePasswordFragment.TAG, null);
        View form = shown(drawer, ChangePasswordFragment.TAG).requireView();
        type(form, R.id.edt_old_password, "Wrong@2024");
        type(form, R.id.edt_new_password, "Pass@2025x");
        type(form, R.id.edt_confirm_password, "Pass@2025y");
        click(form, R.id.btn_save);
        // The mismatch is caught by the form, so the wrong current password never reaches the
        // server on this first send.
        assertEquals("New password and confirm password must be same.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_confirm_password, "Pass@2025x");
        click(form, R.id.btn_save);
        await(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in again with the old password proves that the refused change left the account
        // as it was.
        logIn(email, "Pass@2024");
    }

    @Test
    public void anExpiredTokenOnTheProfileLogsTheUserOut() {
        Provider.getStorage().setValidToken("expired");
        Provider.getStorage().setUserName("user@example.com");
        // The drawer is started directly with the dashboard extra, and the stored token is
        // "expired".
        DrawerActivity drawer = start(new Intent(app, DrawerActivity.class).putExtra("fragment_name", DashboardFragment.TAG));
        drawer.replaceFragmentWithBackStackEntry(R.id.container, new FragmentViewuserProfile(), FragmentViewuserProfile.TAG, null);
        // Opening the profile with that token starts the log-in screen, changes the stored token
        // to "Bearer null" and finishes the drawer.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Bearer null", Provider.getStorage().getValidToken());
        assertTrue(drawer.isFinishing());
    }
}
