/*
 * Drives the account screens with Robolectric against LocalServer, using the Screens helpers to
 * start activities, follow the next started activity, type, click and read texts. guide starts the
 * app from its launch intent and follows it to GuideActivity, from which the tests reach log-in,
 * the guest join help page and the trial sign-up. setPasswordFrom opens a mailed link through
 * SplashActivity as a VIEW intent, sets a password and returns the LoginActivity it leads to, so
 * the forgot-password and trial tests each end by logging in with the new password.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.mailedLink;
import static com.elnelio.android.Screens.newAccount;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.start;
import static com.elnelio.android.Screens.startNext;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.ForgotPasswordActivity;
import com.elnelio.android.ui.activities.GuideActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.activities.SetPasswordActivity;
import com.elnelio.android.ui.activities.SplashActivity;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.FragmentCountryCodeSelection;
import com.elnelio.android.ui.fragment.FragmentSetPasswordPopup;
import com.elnelio.android.ui.fragment.HelpAndSupportFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.SettingsScreenFragment;
import com.elnelio.android.ui.trial_user.APIResponsePopUpFragment;
import com.elnelio.android.ui.trial_user.TrialUserFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LocalServer;

/**
 * The start and account jobs as a user runs them, from the launcher or the screen the app opens
 * them from, against the stand-in server: the guide, log-in, forgotten and set passwords, and the
 * trial sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The Robolectric application, typed as the app's own App class.
     */
    private final App app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        // Each test gets the server running before any screen starts.
        LocalServer.start();
    }

    private GuideActivity guide() {
        // Starts from the launcher intent; the next started activity must be the guide.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return startNext(GuideActivity.class);
    }

    private static View guidePage(GuideActivity guide) {
        // The guide's buttons live in the fragment shown under this tag.
        return shown(guide, "GuideScreenFragment").requireView();
    }

    private static View dialog(FragmentActivity screen, String tag) {
        // The dialog's decor view, so its buttons and texts can be found by id.
        return ((DialogFragment) shown(screen, tag)).requireDialog().getWindow().getDecorView();
    }

    /** Opens the mailed link as the system would, sets the password on the screen it opens and returns to log-in. */
    private LoginActivity setPasswordFrom(String link, String password) {
        // setClassName sends the link straight to SplashActivity, which must then start
        // SetPasswordActivity.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, SplashActivity.class.getName()));
        SetPasswordActivity screen = startNext(SetPasswordActivity.class);
        View form = screen.getWindow().getDecorView();
        type(form, R.id.txt_newpassword, password);
        // The progress bar must reach 100 for the chosen password, checked before the confirmation
        // is typed.
        assertEquals(100, ((ProgressBar) form.findViewById(R.id.progressBar)).getProgress());
        type(form, R.id.txt_confpassword, password);
        click(form, R.id.btn_save_password);
        View popup = dialog(screen, FragmentSetPasswordPopup.TAG);
        assertEquals("Password set", texts(popup).get(0));
        click(popup, R.id.txt_done);
        return startNext(LoginActivity.class);
    }

    @Test
    public void theGuidePagesLeadToLogInGuestJoinHelpAndSignUp() {
        GuideActivity guide = guide();
        assertEquals(3, ((ViewPager) guidePage(guide).findViewById(R.id.vp_guide)).getAdapter().getCount());
        click(guidePage(guide), R.id.btn_signin);
        // startNext checks log-in opened; the guide stays, so its pages are clicked again below.
        startNext(LoginActivity.class);

        click(guidePage(guide), R.id.btnjoinMeeting);
        click(shown(guide, JoinMeetingFragment.TAG).requireView(), R.id.txt_trouble_joining);
        WebView help = shown(guide, HelpAndSupportFragment.TAG).requireView().findViewById(R.id.web_view_help_and_support);
        // The help page loaded an https address.
        assertTrue(shadowOf(help).getLastLoadedUrl().startsWith("https://"));
        // Two back presses leave the help page and then the join form, back to the guide page.
        guide.onBackPressed();
        guide.onBackPressed();

        click(guidePage(guide), R.id.tv_sign_up_free);
        assertTrue(shown(guide, TrialUserFragment.TAG) instanceof TrialUserFragment);
    }

    @Test
    public void logInOpensTheDashboardAndTheSettingsShowTheUsersName() {
        click(guidePage(guide()), R.id.btn_signin);
        DrawerActivity drawer = logIn(startNext(LoginActivity.class), "user@example.com", "Meet@2024");
        shown(drawer, DashboardFragment.TAG);
        ((TabLayout) drawer.findViewById(R.id.tabs)).getTabAt(2).select();
        View settings = shown(drawer, SettingsScreenFragment.Companion.getTAG()).requireView();
        // The name appears once the profile reply arrives, so the test waits for it.
        await(() -> texts(settings).contains("Ada User"));
    }

    @Test
    public void aForgottenPasswordIsSetFromTheMailedLink() throws Exception {
        // A new account with a known old password, whose email is returned.
        String email = newAccount("Old@2024x");
        View login = start(new Intent(app, LoginActivity.class)).getWindow().getDecorView();
        click(login, R.id.txt_forgot_password);
        ForgotPasswordActivity forgot = startNext(ForgotPasswordActivity.class);
        type(forgot.getWindow().getDecorView(), R.id.edt_email, email);
        click(forgot.getWindow().getDecorView(), R.id.btn_reset_link);
        // The reset link sent to that address, used later to set the new password.
        String link = mailedLink(email);
        View popup = dialog(forgot, "dialog");
        // Exactly one dialog with this tag, so a repeated send would fail here.
        assertEquals(1, forgot.getSupportFragmentManager().getFragments().stream().filter(f -> "dialog".equals(f.getTag())).count());
        click(popup, R.id.btnOk);
        startNext(LoginActivity.class);

        logIn(setPasswordFrom(link, "New@2024x"), email, "New@2024x");
    }

    @Test
    public void aTrialSignUpPicksItsCountryCodeAndSetsItsPasswordFromTheMail() {
        GuideActivity guide = guide();
        click(guidePage(guide), R.id.tv_sign_up_free);
        View form = shown(guide, TrialUserFragment.TAG).requireView();
        // nanoTime makes the address new on each run, so registration does not meet an existing
        // account.
        String email = "trial" + System.nanoTime() + "@example.com";
        type(form, R.id.txtUserEmailid, email);
        type(form, R.id.txtUserPhone, "5550100999");
        click(form, R.id.txt_country_code);
        View countries = shown(guide, FragmentCountryCodeSelection.TAG).requireView();
        RecyclerView list = countries.findViewById(R.id.rv_country_list);
        // The country list fills asynchronously; more than 40 items shows it loaded before
        // searching.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 40);
        type(countries, R.id.et_search, "United K");
        // The search must narrow the list to a single row before it is clicked.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The picked country's code replaces the text of the country code field.
        assertEquals("+44", texts(form.findViewById(R.id.txt_country_code)).get(0));
        ((CheckBox) form.findViewById(R.id.chk_box_term_condition)).setChecked(true);
        click(form, R.id.btnSave);

        // The sign-up result is shown in a popup on the guide, whose first text names the address
        // the link went to.
        View popup = dialog(guide, APIResponsePopUpFragment.TAG);
        assertEquals("Registered: a link to set the password was sent to " + email, texts(popup).get(0));
        click(popup, R.id.txt_action);
        startNext(LoginActivity.class);
        // The mailed link sets the trial password, which must then log in.
        logIn(setPasswordFrom(mailedLink(email), "Trial@2024x"), email, "Trial@2024x");
    }
}
