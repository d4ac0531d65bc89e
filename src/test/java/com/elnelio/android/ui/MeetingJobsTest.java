package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.fragment.MeetingsDataFragment;
import com.elnelio.android.ui.fragment.ScheduleMeetingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubs.server.LocalServer;

/** The meeting jobs from the dashboard, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest {
    private DrawerActivity drawer;

    @Before
    public void startServer() throws Exception {
        LocalServer.start();
    }

    /** Picks the day, days from today, in the app's date picker the field opens. */
    private void pick(View form, int field, int days) {
        click(form, field);
        await(() -> drawer.getSupportFragmentManager().findFragmentByTag("Date Picker") != null);
        DialogFragment f = (DialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("Date Picker");
        DatePickerDialog picker = (DatePickerDialog) f.requireDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !f.isAdded());
    }

    /** Opens the schedule screen as the dashboard does once the licence check passes. */
    private View scheduleForm() {
        drawer = logIn("user@example.com", "Meet@2024");
        drawer.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
        return shown(drawer, ScheduleMeetingFragment.TAG).requireView();
    }

    /** Adds participants through the participant dialog. */
    private void addParticipants(View form, String... emails) {
        form.findViewById(R.id.lblViewparticipants).setVisibility(View.VISIBLE);
        click(form, R.id.lblViewparticipants);
        DialogFragment dialog = shown(drawer, "dialog");
        View d = dialog.requireView();
        for (String e : emails) {
            type(d, R.id.txtAddMoreParticipant, e);
            click(d, R.id.tv_add_participant);
        }
        click(d, R.id.btnDone);
    }

    private View popup() {
        DialogFragment popup = shown(drawer, "dialog");
        return popup.requireDialog().getWindow().getDecorView();
    }

    @Test
    public void aOneOffMeetingWithPinAndAutoLockIsScheduled() {
        View form = scheduleForm();
        type(form, R.id.txtmeeting_title, "Weekly sync");
        pick(form, R.id.txtStartdate, 1);
        addParticipants(form, "ada@example.com", "bob@example.com");
        assertEquals("View Participants(2)", ((TextView) form.findViewById(R.id.lblViewparticipants)).getText().toString());
        click(form, R.id.layout_use_pin);
        click(form, R.id.img_auto_lock_CheckBox);
        type(form, R.id.et_auto_lock_time, "5");
        click(form, R.id.f_schedule_meeting_btn_schedule);
        View p = popup();
        String url = ((TextView) p.findViewById(R.id.edt_meeting_url)).getText().toString();
        assertTrue(url, url.matches(".*/join-meeting/\\d{9,10}"));
        assertTrue(texts(p).toString(), texts(p).stream().anyMatch(t -> t.matches("PIN: \\d{8,10}")));
        click(p, R.id.btncopy_url);
        click(p, R.id.btnDone);
        View list = shown(drawer, MeetingsDataFragment.TAG).requireView();
        await(() -> texts(list).contains("Weekly sync"));
        System.out.println("LIST " + texts(list));
    }
}
