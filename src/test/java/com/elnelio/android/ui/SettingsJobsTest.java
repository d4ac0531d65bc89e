/*
 * Runs the settings tab's jobs through the UI against a LocalServer started before each test:
 * viewing and editing the profile, uploading and removing a picture, changing the password,
 * deleting the account, opening help, saving the chat font size, and logging out. settings() logs
 * in, selects the settings tab and waits for the account's e-mail. loaded() waits for a screen to
 * show a given text, and pictureSheet() opens the picture chooser from the update form. Tests that
 * change or delete the account create a fresh one with newAccount. The drawer field is reassigned
 * after the activity is recreated.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.logInRefused;
import static com.elnelio.android.Screens.newAccount;
import static com.elnelio.android.Screens.next;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.startNext;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.fragment.ChangePasswordFragment;
import com.elnelio.android.ui.fragment.FontSettingDialogFragment;
import com.elnelio.android.ui.fragment.FragmentUpdatePasswordPopup;
import com.elnelio.android.ui.fragment.FragmentViewuserProfile;
import com.elnelio.android.ui.fragment.HelpAndSupportFragment;
import com.elnelio.android.ui.fragment.ProfilePicChooserBottomSheetFragment;
import com.elnelio.android.ui.fragment.SettingsScreenFragment;
import com.elnelio.android.ui.fragment.UpdateProfileFragment;
import com.elnelio.android.ui.preferences.Provider;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.LocalServer;

/**
 * The jobs of the drawer's settings as a user runs them after logging in, against the stand-in
 * server: profile and picture, change password, delete account, log out, help, and the chat's
 * font setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Used only for its cache directory, where the test picture is written.
     */
    private final App app = ApplicationProvider.getApplicationContext();
    /**
     * Set by settings(), and replaced after drawer.recreate() with the newly resumed activity.
     */
    private DrawerActivity drawer;

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    /** Logs in and opens the settings tab. */
    private View settings(String email, String password) {
        drawer = logIn(email, password);
        ((TabLayout) drawer.findViewById(R.id.tabs)).getTabAt(2).select();
        View settings = shown(drawer, SettingsScreenFragment.Companion.getTAG()).requireView();
        // The settings screen fills in asynchronously; the e-mail appearing shows the profile has
        // loaded.
        await(() -> texts(settings).contains(email));
        return settings;
    }

    private View loaded(String tag, String text) {
        View screen = shown(drawer, tag).requireView();
        await(() -> texts(screen).contains(text));
        return screen;
    }

    private View pictureSheet() {
        // The picture sheet is found by type rather than tag; isAdded skips instances that were
        // already dismissed, and the AssertionError reports when none opened.
        click(drawer.getSupportFragmentManager().findFragmentByTag(UpdateProfileFragment.TAG).requireView(), R.id.img_avtar);
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfilePicChooserBottomSheetFragment && f.isAdded()) {
                return f.requireView();
            }
        }
        throw new AssertionError("no picture sheet");
    }

    @Test
    public void theProfileIsShownUpdatedAndItsPictureUploadedAndRemoved() throws Exception {
        // A fresh account keeps the profile and picture changes away from the account the other
        // tests share.
        String email = newAccount("Pass@2024");
        click(settings(email, "Pass@2024"), R.id.txt_my_profile);
        // The stored phone number is shown with a +44- prefix.
        assertTrue(texts(loaded(FragmentViewuserProfile.TAG, email)).contains("+44-5550100999"));
        click(drawer.getSupportFragmentManager().findFragmentByTag(FragmentViewuserProfile.TAG).requireView(), R.id.btn_edit_profile);
        View form = loaded(UpdateProfileFragment.TAG, email);
        type(form, R.id.edt_username, "Grace Hopper");
        type(form, R.id.edt_phone_number, "5550100777");
        click(form, R.id.btn_edit_profile);
        // The confirmation's buttons live in the dialog window's decor view.
        View popup = ((DialogFragment) shown(drawer, "dialog")).requireDialog().getWindow().getDecorView();
        click(popup, R.id.txt_done);
        assertTrue(texts(loaded(FragmentViewuserProfile.TAG, "Grace Hopper")).contains("+44-5550100777"));

        // a picture from the gallery; the default one can't be removed
        click(drawer.getSupportFragmentManager().findFragmentByTag(FragmentViewuserProfile.TAG).requireView(), R.id.btn_edit_profile);
        loaded(UpdateProfileFragment.TAG, email);
        View sheet = pictureSheet();
        // The default picture offers no "Remove photo" entry.
        assertFalse(texts(sheet).contains("Remove photo"));
        click(sheet, R.id.tv_gallery);
        Intent pick = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app.getCacheDir(), "me.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(drawer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is taken as finished once the stored image path ends in "/blob".
        await(() -> Provider.getStorage().getProfileImage().endsWith("/blob"));

        // Going back and reopening the form makes the sheet reflect the uploaded picture, which
        // now offers removal.
        drawer.onBackPressed();
        loaded(FragmentViewuserProfile.TAG, "Grace Hopper");
        click(drawer.getSupportFragmentManager().findFragmentByTag(FragmentViewuserProfile.TAG).requireView(), R.id.btn_edit_profile);
        loaded(UpdateProfileFragment.TAG, email);
        click(pictureSheet(), R.id.tv_remove);
        // Removal ends with a "success" toast; the reopened sheet no longer offers removal.
        await(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        drawer.onBackPressed();
        loaded(FragmentViewuserProfile.TAG, "Grace Hopper");
        click(drawer.getSupportFragmentManager().findFragmentByTag(FragmentViewuserProfile.TAG).requireView(), R.id.btn_edit_profile);
        loaded(UpdateProfileFragment.TAG, email);
        assertFalse(texts(pictureSheet()).contains("Remove photo"));
        // turned with the sheet open: the system makes it anew, still without removing
        drawer.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the old activity, so the resumed DrawerActivity is taken from the
        // lifecycle monitor.
        drawer = (DrawerActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(DrawerActivity.class::isInstance).findFirst().get();
        // The restored sheet sits beside the update form in its parent fragment manager and still
        // lacks the remove entry.
        Fragment turned = shown(drawer, UpdateProfileFragment.TAG).getParentFragmentManager().getFragments().stream()
                .filter(ProfilePicChooserBottomSheetFragment.class::isInstance).findFirst().get();
        assertFalse(texts(turned.requireView()).contains("Remove photo"));
    }

    @Test
    public void aChangedPasswordLogsInAndTheDeletedAccountIsGone() throws Exception {
        String email = newAccount("Pass@2024");
        click(settings(email, "Pass@2024"), R.id.txt_change_password);
        View form = shown(drawer, ChangePasswordFragment.TAG).requireView();
        type(form, R.id.edt_old_password, "Pass@2024");
        type(form, R.id.edt_new_password, "Pass@2025x");
        type(form, R.id.edt_confirm_password, "Pass@2025x");
        click(form, R.id.btn_save);
        click(((DialogFragment) shown(drawer, FragmentUpdatePasswordPopup.TAG)).requireDialog().getWindow().getDecorView(),
                R.id.txt_done);
        // Confirming the new password moves the app to the login screen, and logging in with the
        // new password proves the change.
        startNext(LoginActivity.class);

        click(settings(email, "Pass@2025x"), R.id.txt_delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Delete account"));
        click(confirm.getWindow().getDecorView(), R.id.btn_yes_delete);
        startNext(LoginActivity.class);
        // Deleting the account clears the stored token, which the storage then reports as "Bearer
        // null".
        assertEquals("Bearer null", Provider.getStorage().getValidToken());
        // The deleted account can no longer log in.
        assertEquals("Invalid email or password", logInRefused(email, "Pass@2025x"));
    }

    @Test
    public void logOutHelpAndTheChatFontSetting() {
        View settings = settings("user@example.com", "Meet@2024");
        click(settings, R.id.txt_help_and_support);
        // Help loads its page in a WebView; only the start of the last loaded URL is checked.
        WebView help = shown(drawer, HelpAndSupportFragment.TAG).requireView().findViewById(R.id.web_view_help_and_support);
        assertTrue(shadowOf(help).getLastLoadedUrl().startsWith("https://drive.google.com/"));
        drawer.onBackPressed();

        // as the chat opens it on its screen
        FontSettingDialogFragment font = new FontSettingDialogFragment();
        font.show(drawer.getSupportFragmentManager(), FontSettingDialogFragment.Companion.getTAG());
        View fonts = shown(drawer, FontSettingDialogFragment.Companion.getTAG()).requireView();
        Spinner size = fonts.findViewById(R.id.spinner_font_size);
        // The spinner must have a selected view before a new selection is made.
        await(() -> size.getSelectedView() != null);
        size.setSelection(4, false); // (the one-argument form fires a null view under Robolectric)
        // Saving waits until the dialog has recorded both a size and a family.
        await(() -> font.getMSelectedFontSize() != null && font.getMSelectedFontFamily() != null);
        click(fonts, R.id.save);
        // Spinner position 4 saves a chat text size of 18, and saving closes the dialog.
        assertEquals(18, Provider.getStorage().getChatTextSize());
        assertFalse(font.isAdded());

        click(shown(drawer, SettingsScreenFragment.Companion.getTAG()).requireView(), R.id.txt_logout);
        // Logging out starts the login screen, clears the token and finishes the drawer.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Bearer null", Provider.getStorage().getValidToken());
        assertTrue(drawer.isFinishing());
    }
}
