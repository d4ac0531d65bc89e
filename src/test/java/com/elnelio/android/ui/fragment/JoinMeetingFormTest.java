package com.elnelio.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.R;
import com.elnelio.android.ui.activities.DrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LocalServer;

/**
 * The join form's rule as the screen runs it: a meeting ID of 9 or 10 characters, and a PIN of 8
 * to 10 that an ID starting with "0" needs. A form that breaks it shows its error and gives the
 * join button back, sending nothing; one that keeps it sends the check and keeps the button
 * disabled until the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingFormTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private View form;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        Intent intent = new Intent(context, DrawerActivity.class).putExtra("fragment_name", JoinMeetingFragment.TAG);
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form = activity.getSupportFragmentManager().findFragmentByTag(JoinMeetingFragment.TAG).requireView();
    }

    /** Fills the form and presses join; true if the request went out. */
    private boolean join(String meetingId, String pin) {
        ((TextView) form.findViewById(R.id.txt_meeting_id)).setText(meetingId);
        ((TextView) form.findViewById(R.id.edt_pin_name)).setText(pin);
        ((TextView) form.findViewById(R.id.txt_display_name)).setText("Ada");
        View button = form.findViewById(R.id.btn_join_meeting);
        button.performClick();
        return !button.isEnabled();
    }

    private String errorShown(int id) {
        TextView error = form.findViewById(id);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void anIdOf9To10CharactersAndAPinOf8To10ForAnIdStartingWith0() {
        assertFalse(join("12345678", ""));
        assertEquals(context.getString(R.string.join_meeting_with_valid_meeting_id), errorShown(R.id.txt_meetingID_error));
        assertFalse(join("012345678", ""));
        assertEquals(context.getString(R.string.join_meeting_pin_enter), errorShown(R.id.txt_pin_error));
        assertFalse(join("0123456789", "1234567"));
        assertEquals(context.getString(R.string.join_meeting_pin_validation_8_10_digits), errorShown(R.id.txt_pin_error));

        assertTrue(join("0123456789", "12345678"));
        assertNull(errorShown(R.id.txt_meetingID_error));
        assertNull(errorShown(R.id.txt_pin_error));
    }
}
