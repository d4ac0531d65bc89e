package com.elnelio.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.SetPasswordRequest;
import com.elnelio.android.network.models.request.TrialuserRequest;
import com.elnelio.android.network.models.services.SetPasswordService;
import com.elnelio.android.network.models.services.TrialuserService;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.utils.RSAEncrption;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens under Robolectric as a user would: starts the screen an intent names,
 * waits on the main looper for the stand-in server's answers, and reads what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (at most 30 s: the machine may be busy). */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The next screen the app starts (waited for). */
    public static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the next screen the app starts, checking its class. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = next();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(intent);
    }

    /** The fragment (or dialog) shown under the tag, waited for. */
    public static <T extends Fragment> T shown(FragmentActivity screen, String tag) {
        Object[] found = new Object[1];
        await(() -> (found[0] = screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && ((Fragment) found[0]).getView() != null);
        @SuppressWarnings("unchecked") T fragment = (T) found[0];
        return fragment;
    }

    /** The stand-in server's mails (its log), from the start of the JVM's first call. */
    public static final List<String> MAILS = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        java.util.logging.Logger.getLogger("stand-in server").addHandler(new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord record) {
                if (record.getMessage().startsWith("mail to ")) {
                    MAILS.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** The set-password link last mailed to the address (waited for). */
    public static String mailedLink(String email) {
        String[] link = new String[1];
        await(() -> MAILS.stream().filter(m -> m.startsWith("mail to " + email + ":")).reduce((a, b) -> b)
                .map(m -> link[0] = m.replaceAll(".*(elnelio://\\S+).*", "$1")).isPresent());
        return link[0];
    }

    /** A new account of the stand-in server, signed up as a trial user with its password set from the mailed link. */
    public static String newAccount(String password) throws Exception {
        String email = "u" + System.nanoTime() + "@example.com";
        new RetrofitHelper<TrialuserService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(TrialuserService.class)
                .registerTrialuser(TrialuserRequest.TrialuserRequestBuilder.aTrialuserRequestModel().withemail(email)
                        .withcountryCode("+44").withmobile("5550100999").build()).blockingGet();
        List<String> token = Uri.parse(mailedLink(email)).getPathSegments();
        new RetrofitHelper<SetPasswordService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(SetPasswordService.class)
                .setPassword(SetPasswordRequest.SetPasswordRequestBuilder.aSetPasswordRequestModel()
                        .withPassword(RSAEncrption.encrypt(password))
                        .withEmailToken(token.get(0) + token.get(1).replace("~", "")).build(), null).blockingGet();
        return email;
    }

    /** Logs in on a new log-in screen; the drawer the app opens is returned. */
    public static DrawerActivity logIn(String email, String password) {
        return logIn(start(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)), email, password);
    }

    /** Logs in on the log-in screen; the drawer the app opens is returned. */
    public static DrawerActivity logIn(LoginActivity login, String email, String password) {
        View form = login.getWindow().getDecorView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, password);
        click(form, R.id.btn_sign_in);
        return startNext(DrawerActivity.class);
    }

    /** Logs in on a new log-in screen that refuses it; the message it shows is returned. */
    public static String logInRefused(String email, String password) {
        LoginActivity login = start(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        View form = login.getWindow().getDecorView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, password);
        click(form, R.id.btn_sign_in);
        DialogFragment message = shown(login, MessageDialogFragment.Companion.getTAG());
        return ((TextView) message.requireView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Types into a text field. */
    public static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a screen, as the user reads them. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(DialogFragment dialog) {
        return texts(dialog.requireDialog().getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
