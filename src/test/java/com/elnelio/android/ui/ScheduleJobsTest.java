/*
 * Runs the dashboard's meeting jobs under Robolectric against a LocalServer started before each
 * test: scheduling from the form, finding a meeting in the list and opening its detail, editing
 * and deleting occurrences, form checks, join timing, a time zone case, and list paging. The
 * helpers build on one another. scheduleForm logs in and shows an empty form, pick and
 * addParticipants fill it, and schedule or popup finish it. detail and listed search the list,
 * while edit and delete act on an open detail. Every helper reads the drawer field, so each test
 * must log in through scheduleForm or logIn before calling any of them.
 */
package com.elnelio.android.ui;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.logIn;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.elnelio.android.R;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.presenters.MyMeetingActivityPresenter;
import com.elnelio.android.ui.views.IMyMeetingFragmentView;
import com.elnelio.android.ui.fragment.EditMeetingDialogFragment;
import com.elnelio.android.ui.fragment.Fragment_ViewMeetingParticipantList;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.MeetingsDataFragment;
import com.elnelio.android.ui.fragment.MyMeetingDetailFragment;
import com.elnelio.android.ui.fragment.ScheduleMeetingFragment;
import com.elnelio.android.ui.fragment.ShareMeetingInviteBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import basic.framework.ui.ProgressDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Calendar;

import stubs.server.LocalServer;

/** The meeting jobs from the dashboard, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real typefaces: the legacy shadow gives a font's weight (700) as its style
public class ScheduleJobsTest {
    /**
     * Set by scheduleForm or by a test's own logIn; every helper looks fragments up through this
     * activity's fragment manager, so helpers fail until it is assigned.
     */
    private DrawerActivity drawer;

    @Before
    public void startServer() throws Exception {
        // Each test depends on the accounts and stored meetings this server holds.
        LocalServer.start();
    }

    /** Picks the day, days from today, in the app's date picker the field opens. */
    private void pick(View form, int field, int days) {
        click(form, field);
        // The picker fragment appears asynchronously under the tag "Date Picker"; looking it up
        // before this wait could return null.
        await(() -> drawer.getSupportFragmentManager().findFragmentByTag("Date Picker") != null);
        DialogFragment f = (DialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("Date Picker");
        DatePickerDialog picker = (DatePickerDialog) f.requireDialog();
        // Calendar.add normalises across month and year ends, so days=1 on the 31st of a month
        // yields the 1st of the next month before the picker is updated.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting until the picker fragment is removed ensures the form's date field has taken the
        // chosen date before the caller goes on.
        await(() -> !f.isAdded());
    }

    /** Opens the schedule screen as the dashboard does once the licence check passes. */
    private View scheduleForm() {
        drawer = logIn("user@example.com", "Meet@2024");
        // A new fragment replaces the container on every call, so each call starts from an empty
        // form even within one test.
        drawer.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
        return shown(drawer, ScheduleMeetingFragment.TAG).requireView();
    }

    /** Adds participants through the participant dialog. */
    private void addParticipants(View form, String... emails) {
        // The label is forced visible before the click, so the dialog opens whatever the form's
        // current state is.
        form.findViewById(R.id.lblViewparticipants).setVisibility(View.VISIBLE);
        click(form, R.id.lblViewparticipants);
        DialogFragment dialog = shown(drawer, "dialog");
        View d = dialog.requireView();
        // Each address is typed and added in turn; Done closes the dialog and the form's label
        // then counts the added ones, e.g. two addresses give "View Participants(2)".
        for (String e : emails) {
            type(d, R.id.txtAddMoreParticipant, e);
            click(d, R.id.tv_add_participant);
        }
        click(d, R.id.btnDone);
    }

    private View popup() {
        // The tag "dialog" is shared by the participant, success and delete dialogs, so this reads
        // whichever one is showing; buttons are looked up in the dialog window's decor view.
        DialogFragment popup = shown(drawer, "dialog");
        return popup.requireDialog().getWindow().getDecorView();
    }

    /** A view under root showing the text. */
    private static View find(View root, String text) {
        // Depth-first, children in index order; only a shown TextView whose whole text equals the
        // target matches, and null means no match anywhere under root.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Searches the list for the title and opens the meeting's detail. */
    private View detail(String title) {
        View list = shown(drawer, MeetingsDataFragment.TAG).requireView();
        type(list, R.id.et_search, title);
        // The search runs on the Enter key, so typing alone would leave the list unfiltered.
        list.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View pager = list.findViewById(R.id.pager);
        await(() -> find(pager, title) != null);
        View v = find(pager, title);
        // Walks up from the matching title text to the row container whose click opens the detail.
        while (v.getId() != R.id.layoutCollapse) {
            v = (View) v.getParent();
        }
        v.performClick();
        View d = shown(drawer, MyMeetingDetailFragment.TAG).requireView();
        // The detail fragment can be shown before its data loads; waiting for the title keeps
        // callers from reading empty texts.
        await(() -> texts(d).contains(title));
        return d;
    }

    private String clip() {
        // Reads the first item of the primary clip, which the copy actions fill.
        return ((ClipboardManager) drawer.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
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
        // Auto-lock is switched on and set to 5 before the room-system addresses are added.
        type(form, R.id.et_auto_lock_time, "5");
        // room systems: an address is added by a tap on the field's end
        click(form, R.id.rb_sip);
        // The first address is incomplete; the count label reading 1 after both taps shows only
        // the full address was kept.
        for (String ip : new String[]{"10.0.0", "10.0.0.7"}) {
            type(form, R.id.etAddIpAddress, ip);
            // An ACTION_UP at x=10000 lands beyond the field's right edge, where the add control
            // sits.
            form.findViewById(R.id.etAddIpAddress).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000, 1, 0));
        }
        assertEquals("View IP Address (1) ", ((TextView) form.findViewById(R.id.lblViewIpAddress)).getText().toString());
        click(form, R.id.f_schedule_meeting_btn_schedule);
        View p = popup();
        String url = ((TextView) p.findViewById(R.id.edt_meeting_url)).getText().toString();
        assertTrue(url, url.matches(".*/join-meeting/\\d{9,10}"));
        assertTrue(texts(p).toString(), texts(p).stream().anyMatch(t -> t.matches("PIN: \\d{8,10}")));
        click(p, R.id.btncopy_url);
        click(p, R.id.btnDone);
        View list = shown(drawer, MeetingsDataFragment.TAG).requireView();
        await(() -> texts(list).contains("Weekly sync"));
        // The id after the last slash is used as the search term, e.g.
        // ".../join-meeting/123456789" gives "123456789"; the meeting the server stored must carry
        // the one accepted address.
        MyMeetingData sent = meetings(1, 500, url.substring(url.lastIndexOf('/') + 1)).get(0);
        assertEquals("10.0.0.7", sent.getDialout_details().get(0).getDeviceIp());
    }

    @Test
    public void aMeetingIsFoundShownWithItsParticipantsAndItsInviteShared() {
        View form = scheduleForm();
        type(form, R.id.txtmeeting_title, "Design review");
        pick(form, R.id.txtStartdate, 2);
        addParticipants(form, "ada@example.com");
        click(form, R.id.f_schedule_meeting_btn_schedule);
        click(popup(), R.id.btnDone);
        View d = detail("Design review");
        assertTrue(texts(d).contains("Yet To Start"));
        // A meeting two days ahead shows "Yet To Start" with its join button disabled.
        assertFalse(d.findViewById(R.id.btn_yet_to_start).isEnabled());
        // The meeting id is the text that follows the "Meeting ID" label in the detail's text
        // order.
        String id = texts(d).get(texts(d).indexOf("Meeting ID") + 1);

        // participants
        click(d, R.id.tv_view_participant);
        DialogFragment people = shown(drawer, Fragment_ViewMeetingParticipantList.TAG);
        assertTrue(texts(people.requireView()).contains("ada@example.com"));
        click(people.requireView(), R.id.imgClose);

        // the invite as text, by e-mail and copied
        for (int option : new int[]{R.id.tv_send_msg, R.id.tv_send_email, R.id.tv_copy_to_clipboard}) {
            // The share sheet is opened anew for each of the three options.
            click(d, R.id.txt_share_meeting);
            Fragment detail = drawer.getSupportFragmentManager().findFragmentByTag(MyMeetingDetailFragment.TAG);
            // The sheet lives in the detail fragment's child fragment manager, not the activity's.
            await(() -> detail.getChildFragmentManager().findFragmentByTag(ShareMeetingInviteBottomSheet.Companion.getTAG()) != null);
            DialogFragment sheet = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag(ShareMeetingInviteBottomSheet.Companion.getTAG());
            click(sheet.requireDialog().getWindow().getDecorView(), option);
            // The message and e-mail options start a chooser whose EXTRA_INTENT carries the invite
            // text; the copy option is read from the clipboard instead, so its intent is never
            // dereferenced.
            Intent sent = shadowOf(drawer).getNextStartedActivity();
            Intent inner = sent == null ? null : sent.getParcelableExtra(Intent.EXTRA_INTENT);
            String shared = option == R.id.tv_copy_to_clipboard ? clip()
                    : inner.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.contains("join-meeting/" + id));
        }
    }

    /** Edits the meeting whose detail is open, one occurrence (btnEdit) or the series (btnEditAll), to the title. */
    private void edit(View detail, int which, String title) {
        // The edit dialog's button choice decides whether one occurrence or the whole series
        // changes.
        click(detail, R.id.iv_edit);
        click(shown(drawer, EditMeetingDialogFragment.TAG).requireView(), which);
        View form = shown(drawer, ScheduleMeetingFragment.TAG).requireView();
        // The prefilled participant count is the sign the form has loaded the meeting; typing
        // earlier could be overwritten by the prefill.
        await(() -> form.isShown() && texts(form).contains("View Participants(1)"));
        type(form, R.id.txtmeeting_title, title);
        click(form, R.id.f_schedule_meeting_btn_schedule);
        View p = popup();
        // An update shows "Meeting Updated" rather than the scheduling popup, and the meeting
        // keeps a PIN.
        assertTrue(texts(p).contains("Meeting Updated"));
        assertTrue(texts(p).toString(), texts(p).stream().anyMatch(t -> t.matches("PIN: \\d{8,10}")));
        click(p, R.id.btnDone);
    }

    private void delete(View detail, int which) {
        // The confirm dialog's button picks one occurrence or all; the wait for the list confirms
        // the detail closed.
        click(detail, R.id.iv_delete);
        click(shown(drawer, "dialog").requireView(), which);
        shown(drawer, MeetingsDataFragment.TAG);
    }

    @Test
    public void myMeetingsPastTabListsAMeetingHeldBefore() {
        // The stand-in's stored meetings (stubs/server/meetings.json) hold one of this user's, in March.
        drawer = logIn("user@example.com", "Meet@2024");
        ((TabLayout) drawer.findViewById(R.id.tabs)).getTabAt(1).select();
        View list = shown(drawer, MeetingsDataFragment.TAG).requireView();
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await(() -> find(list.findViewById(R.id.pager), "Quarterly review") != null);
        // Selecting the inner tab leaves the pager on page 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * Returns true whenever the list is not empty after the search; it does not check that the
     * exact title matched, only that something did.
     */
    private boolean listed(String title) {
        View list = shown(drawer, MeetingsDataFragment.TAG).requireView();
        type(list, R.id.et_search, title);
        list.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits for either outcome, the empty message or a row with exactly this title, so neither
        // branch is read before the search finishes.
        await(() -> texts(list).contains("No upcoming meetings.") || find(list.findViewById(R.id.pager), title) != null);
        return !texts(list).contains("No upcoming meetings.");
    }

    @Test
    public void aDailySeriesIsEditedAndDeletedOneOccurrenceAndAll() {
        View form = scheduleForm();
        type(form, R.id.txtmeeting_title, "Standup");
        pick(form, R.id.txtStartdate, 3);
        // A PIN and a recurring schedule with its default recurrence are set before the
        // participant is added.
        click(form, R.id.layout_use_pin);
        click(form, R.id.layoutRecurringCheckbox);
        addParticipants(form, "ada@example.com");
        click(form, R.id.f_schedule_meeting_btn_schedule);
        click(popup(), R.id.btnDone);

        // Renaming one occurrence and deleting it leaves the rest of the series searchable as
        // "Standup"; editing all renames those remaining, and deleting all empties the search.
        edit(detail("Standup"), R.id.btnEdit, "Standup moved");
        delete(detail("Standup moved"), R.id.btnDelete);
        assertFalse(listed("Standup moved"));
        assertTrue(listed("Standup"));
        edit(detail("Standup"), R.id.btnEditAll, "Retro");
        assertFalse(listed("Standup"));
        delete(detail("Retro"), R.id.btnDeleteAll);
        assertFalse(listed("Retro"));
    }

    private static boolean shows(View form, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return form.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Schedules; the toast the form shows, or "" when the success popup opens (once the server has answered). */
    private String schedule(View form) {
        // Clearing earlier toasts keeps a previous message from being taken as this attempt's
        // result.
        ShadowToast.reset();
        click(form, R.id.f_schedule_meeting_btn_schedule);
        // The progress dialog's removal marks the server's answer; checking before it would miss
        // both the toast and the popup.
        await(() -> drawer.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG) == null);
        Fragment f = drawer.getSupportFragmentManager().findFragmentByTag("dialog");
        // An inline field error raises neither a toast nor a popup; String.valueOf then returns
        // the text "null", which the form checks ignore.
        if (ShadowToast.getTextOfLatestToast() != null || f == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        click(popup(), R.id.btnDone);
        return "";
    }

    @Test
    public void theFormChecksAndTheRecurrenceSpansHold() {
        View form = scheduleForm();
        // An empty form first shows the title error.
        schedule(form);
        assertTrue(shows(form, R.id.txt_display_meeting_title_error));
        type(form, R.id.txtmeeting_title, "Planning");
        ((Spinner) form.findViewById(R.id.spnMins)).setSelection(0);
        schedule(form);
        assertTrue(shows(form, R.id.layoutdurationError));
        ((Spinner) form.findViewById(R.id.spnMins)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spnr_start_time)).setSelection(0); // 00:00 today: past
        schedule(form);
        assertTrue(shows(form, R.id.txtStartTimeError));
        // Moving the date to tomorrow clears the past-time error, leaving the missing participant
        // as the next error.
        pick(form, R.id.txtStartdate, 1);
        schedule(form);
        assertTrue(shows(form, R.id.txt_display_invite_participant_error));
        assertEquals("Add at least one participant.", ((TextView) form.findViewById(R.id.txt_display_invite_participant_error)).getText().toString());

        // the participant dialog takes an address once, and only an address
        click(form, R.id.lblViewparticipants);
        View d = ((DialogFragment) shown(drawer, "dialog")).requireView();
        // The first address is added, the second is not an address, and the upper-case copy is
        // refused as a duplicate, so the count stays at 1.
        for (String e : new String[]{"ada@example.com", "ada", "ADA@example.com"}) {
            type(d, R.id.txtAddMoreParticipant, e);
            click(d, R.id.tv_add_participant);
        }
        assertEquals("Participant already added.", ShadowToast.getTextOfLatestToast());
        click(d, R.id.btnDone);
        assertEquals("View Participants(1)", ((TextView) form.findViewById(R.id.lblViewparticipants)).getText().toString());

        // each recurrence needs its span of days: daily 2, weekly 15, monthly 60
        Object[][] spans = {{R.id.rdDaily, 1, R.string.days_validation_daily_meeting_selection},
                {R.id.rdWeekly, 14, R.string.days_validation_weekly_meeting_selection},
                {R.id.rdMonthly, 59, R.string.days_validation_monthly_meeting_selection}};
        for (Object[] span : spans) {
            // A fresh form for each recurrence keeps one case's settings out of the next.
            drawer.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
            View f = shown(drawer, ScheduleMeetingFragment.TAG).requireView();
            type(f, R.id.txtmeeting_title, "Series " + span[1]);
            pick(f, R.id.txtStartdate, 1);
            addParticipants(f, "ada@example.com");
            click(f, R.id.layoutRecurringCheckbox);
            click(f, (int) span[0]);
            pick(f, R.id.txtEndDate, 1 + (int) span[1]);
            // Weekly and monthly series also need a weekday; the first attempt shows that error,
            // then Monday is chosen.
            if ((int) span[0] != R.id.rdDaily) {
                schedule(f);
                assertTrue(shows(f, R.id.txtweekdaySelectionError));
                click(f, (int) span[0] == R.id.rdWeekly ? R.id.relLayoutMonday : R.id.relLayoutMonthlyMonday);
            }
            // The refusal comes as a toast whose text is the recurrence's own string resource.
            assertEquals(drawer.getString((int) span[2]), schedule(f));
            pick(f, R.id.txtEndDate, 2 + (int) span[1]);
            assertEquals("", schedule(f));
        }
    }

    @Test
    public void aMeetingIsJoinedFromItsDetailOnceTheJoinWindowOpens() {
        View form = scheduleForm(); // today, at the first slot ahead (8 to 22 minutes)
        type(form, R.id.txtmeeting_title, "Soon");
        addParticipants(form, "ada@example.com");
        assertEquals("", schedule(form));
        View d = detail("Soon");
        Button join = d.findViewById(R.id.btn_yet_to_start);
        // Before the window opens, the button is enabled exactly when it reads "Join Meeting",
        // whichever state it is in.
        assertEquals(join.isEnabled(), join.getText().toString().equals("Join Meeting"));
        // Idling the main looper 8 minutes runs the detail's delayed updates, which turn the
        // button into an enabled "Join Meeting".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertEquals("Join Meeting", join.getText().toString());
        assertTrue(join.isEnabled());
        String id = texts(d).get(texts(d).indexOf("Meeting ID") + 1);
        // The join screen opens showing the same meeting id.
        join.performClick();
        View j = shown(drawer, JoinMeetingFragment.TAG).requireView();
        assertTrue(texts(j).contains(id));
    }

    @Test
    public void leavingADetailBeforeItsJoinWindowOpensKeepsTheAppRunning() {
        View form = scheduleForm();
        type(form, R.id.txtmeeting_title, "Later");
        Spinner start = form.findViewById(R.id.spnr_start_time);
        start.setSelection(start.getSelectedItemPosition() + 1); // the second slot ahead: 23 to 37 minutes
        addParticipants(form, "ada@example.com");
        assertEquals("", schedule(form));
        detail("Later");
        // Leaving the detail while its delayed update is still pending.
        drawer.onBackPressed();
        // The pending update fires after the detail is gone; the test passes only if the app
        // survives it and the list still shows the meeting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40)); // past the join window's opening
        assertTrue(texts(shown(drawer, MeetingsDataFragment.TAG).requireView()).contains("Later"));
    }

    @Test
    public void aLateEveningMeetingIsScheduledInAZoneBehindUtc() {
        // The default zone is saved and restored in finally so later tests run in the original
        // zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            View form = scheduleForm();
            type(form, R.id.txtmeeting_title, "Evening");
            pick(form, R.id.txtStartdate, 1);
            Spinner start = form.findViewById(R.id.spnr_start_time);
            // The start-time list is searched for the 21:00 slot; the assertion below fails if no
            // such slot exists.
            for (int i = 0; i < start.getCount(); i++) {
                if (start.getItemAtPosition(i).toString().equals("21:00")) {
                    start.setSelection(i); // 02:00 UTC the next day
                }
            }
            assertEquals("21:00", start.getSelectedItem().toString());
            addParticipants(form, "ada@example.com");
            assertEquals("", schedule(form));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** One page of the upcoming meetings, asked through the list's presenter. */
    @SuppressWarnings("unchecked")
    private List<String> page(int index, int size, String search) {
        // Each entry is the title and reference id joined by a space, e.g. "Paging two 123456789",
        // so for two-word titles split(" ")[2] is the id.
        return meetings(index, size, search).stream().map(m -> m.getTitle() + " " + m.getMeeting_refid()).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private List<MyMeetingData> meetings(int index, int size, String search) {
        // A one-element array lets the proxy's lambda hand the list back to this method.
        List<MyMeetingData>[] got = new List[1];
        // The proxy stands in for the fragment view: it records the list passed to meetingsList,
        // answers true to isActivityRunning and the isNetwork checks, gives a new
        // CompositeDisposable, and returns null for anything else.
        IMyMeetingFragmentView view = (IMyMeetingFragmentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMyMeetingFragmentView.class}, (proxy, m, args) -> {
                    if (m.getName().equals("meetingsList")) {
                        got[0] = (List<MyMeetingData>) args[0];
                    }
                    return m.getName().equals("isActivityRunning") || m.getName().startsWith("isNetwork") ? Boolean.TRUE
                            : m.getName().equals("getCompositeDisposable") ? new CompositeDisposable() : null;
                });
        // Asks for meetings from today's date, formatted as yyyy-MM-dd in the default zone, at the
        // given page and size, optionally filtered by search.
        new MyMeetingActivityPresenter(view, drawer).MyMeetings("user@example.com", index, size,
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()), null, 0, search);
        // The presenter answers asynchronously through meetingsList; waiting for it keeps null
        // from being returned.
        await(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void theListIsPagedAndSearched() {
        for (String title : new String[]{"Paging one", "Paging two"}) {
            View form = scheduleForm();
            type(form, R.id.txtmeeting_title, title);
            pick(form, R.id.txtStartdate, 4);
            addParticipants(form, "ada@example.com");
            assertEquals("", schedule(form));
        }
        List<String> all = page(1, 500, null);
        assertTrue(all.size() >= 2);
        // With size 1, page 1 is the full list's first entry and page 2 its second, so the index
        // is a 1-based page number, not an offset.
        assertEquals(all.subList(0, 1), page(1, 1, null));
        assertEquals(all.subList(1, 2), page(2, 1, null));
        // The lower-case query still finds "Paging two", so the search ignores case.
        List<String> found = page(1, 500, "paging two");
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("Paging two"));
        assertEquals(found, page(1, 500, found.get(0).split(" ")[2])); // by meeting id
    }
}
