/*
 * Runs the meeting's poll features end to end against a local server. The app joins through
 * Meeting, a second client joins through Meeting.Participant, and the test taps through the
 * conference screen's More menu, participants panel and poll fragments. It checks what the REST
 * poll endpoints return and what the other client receives. Most tests call asHost, which fills
 * the fields meeting, other, token and email that the REST helpers read. Polls are often created,
 * launched or ended directly through rest so a screen opens in a known state. close deletes
 * leftover polls, leaves, closes the meeting and waits for the server's rooms to end.
 */
package com.elnelio.android.ui.fragment;

import static com.elnelio.android.Screens.await;
import static com.elnelio.android.Screens.click;
import static com.elnelio.android.Screens.shown;
import static com.elnelio.android.Screens.texts;
import static com.elnelio.android.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.Meeting;
import com.elnelio.android.R;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.ui.preferences.Provider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.LocalServer;

/**
 * The poll jobs of a meeting, run as its users would on the stand-in servers: the host (the app)
 * lists, creates, edits, deletes, starts, stops and sums up polls while a second participant's
 * room client is in the meeting; a participant (the app) answers the poll a host's room client
 * starts. Then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PollJobsTest {
    /**
     * The app's own session in the meeting.
     */
    private Meeting meeting;
    /**
     * The second client; its meeting also gives the meeting id for every REST call.
     */
    private Meeting.Participant other;
    /**
     * Authorization header and email_id header that rest sends, both the host's in every test.
     */
    private String token, email;

    /** The app joins as the host, with a participant's room client in the meeting. */
    private void asHost() throws Exception {
        // The app's user joins as Meeting.HOST, then the second client joins as Meeting.GUEST.
        meeting = Meeting.join(Meeting.HOST, false);
        other = new Meeting.Participant(Meeting.GUEST);
        other.join("Guest", false, false);
        // The token is read from the app's storage after joining, so REST calls carry the
        // credentials the app itself uses.
        token = Provider.getStorage().getValidToken();
        email = Meeting.HOST;
    }

    @After
    public void close() throws Exception {
        // Polls are cleaned up only once token is set, and polls() needs other for the meeting id,
        // so a test that failed early skips this step.
        if (other != null && token != null) {
            // Each poll left on the server is deleted as owner, so none outlives the test.
            for (com.google.gson.JsonElement poll : polls()) {
                rest("DELETE", "poll-del?isOwner=1&meetingId=" + meetingId() + "&pollId=" + poll.getAsJsonObject().get("pollId"), null);
            }
        }
        if (other != null) {
            other.leave();
        }
        if (meeting != null) {
            meeting.close();
        }
        await(LocalServer::roomsEnded); // the next test finds the stand-in with no room open
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void listIsBlankThenShowsRowsWithTheButtonsTheirStatusAllows() throws Exception {
        // Starts from a meeting with no polls, so the list first shows its blank layout and hides
        // the recycler.
        asHost();
        View list = openList();
        await(() -> list.findViewById(R.id.ParentlayoutBlankPoll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView_poll_list).getVisibility());

        // Three polls, one per status: "created" stays unlaunched, "published" is launched, and
        // "closed" is launched and then ended.
        int created = create("Lunch"), published = create("Venue"), closed = create("Date");
        launch(published);
        launch(closed);
        rest("PUT", "poll-end", body(closed));
        // Closing the list and opening it again makes it read the three polls just set up over
        // REST.
        meeting.activity().onBackPressed();
        View rows = openList();
        RecyclerView recycler = rows.findViewById(R.id.recyclerView_poll_list);
        await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 3);
        // The regex keeps the first number in the message and rewrites it as "N polls", so only
        // the count is checked, not the wording around it.
        assertEquals("3 polls", text(rows, R.id.txtPollUserMessage).replaceAll("\\D*(\\d+).*", "$1 polls"));
        // launch, edit, delete | relaunch, edit, delete | view result
        assertEquals(List.of("POLL 1", "Lunch", "1 Questions", "Edit", "Launch"), texts(row(recycler, 0)).subList(0, 5));
        // Rows come in creation order. The flags are launch, edit, delete and result: unended
        // polls show the first three, and the closed one shows only View Result.
        assertButtons(row(recycler, 0), true, true, true, false);
        assertButtons(row(recycler, 1), true, true, true, false);
        // A published poll's launch button carries the relaunch text.
        assertEquals(string(R.string.poll_relaunch_text), ((TextView) row(recycler, 1).findViewById(R.id.btnLaunch)).getText().toString());
        assertButtons(row(recycler, 2), false, false, false, true);
    }

    @Test
    public void createPollWithTitleQuestionsAndOptions() throws Exception {
        // Builds a poll through the create form and checks what the server stored.
        asHost();
        View form = openBlankForm();
        RecyclerView options = page(form).findViewById(R.id.recyclerView_create_poll_answer);
        // The form opens with two option rows.
        assertEquals(2, options.getAdapter().getItemCount());
        // Ten presses of Add option from a start of two rows: the list stops at 10 rows and the
        // button is hidden.
        for (int i = 2; i < 12; i++) {
            click(page(form), R.id.layoutAddOption);
        }
        assertEquals(10, options.getAdapter().getItemCount());
        assertEquals(View.GONE, page(form).findViewById(R.id.layoutAddOption).getVisibility());
        // a second question only once the first is filled: title first
        click(form, R.id.btnAddMore);
        // The title is checked before the question, so an empty form first reports the missing
        // title.
        assertEquals(string(R.string.cp_error_poll_title), ShadowToast.getTextOfLatestToast());
        type(form, R.id.txtPollTitle, "Lunch");
        type(page(form), R.id.txtPolldescription, "Where?");
        // Lays out the option list so all ten rows can be found and filled.
        layout(options);
        for (int i = 0; i < 10; i++) {
            ((TextView) options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtPollAnswer)).setText("Place " + i);
        }
        click(form, R.id.btnSave);
        // The form closing after save is the sign that the create call finished.
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(CreatePollFragment.TAG) == null);
        JsonObject poll = onlyPoll();
        assertEquals("Lunch", poll.get("pollTitle").getAsString());
        assertEquals("created", poll.get("status").getAsString());
        // poll-read returns the question with all ten options under pollQuestionInfo.
        JsonObject read = rest("GET", "poll-read?isOwner=1&meetingId=" + meetingId() + "&pollId=" + poll.get("pollId"), null).getAsJsonObject("result");
        JsonObject question = read.getAsJsonArray("pollQuestionInfo").get(0).getAsJsonObject();
        assertEquals("Where?", question.getAsJsonObject("pollQuestion").get("ques").getAsString());
        assertEquals(10, question.getAsJsonArray("pollOptions").size());
        // Saving returns to the poll list, whose adapter is set once its fetch comes back.
        View back = shown(meeting.activity(), FragmentPollList.TAG).requireView();
        await(() -> ((RecyclerView) back.findViewById(R.id.recyclerView_poll_list)).getAdapter() != null);
    }

    @Test
    public void editPublishedPollAndSave() throws Exception {
        // Edits an already launched poll, so editing is not limited to polls still at "created".
        asHost();
        int id = create("Lunch");
        launch(id);
        View list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.btnEdit).performClick();
        View form = shown(meeting.activity(), CreatePollFragment.TAG).requireView();
        // Waits until the question page exists and shows the stored question, so the title is
        // typed only after the form has loaded the poll.
        await(() -> page(form) != null && "Where?".equals(text(page(form), R.id.txtPolldescription)));
        assertEquals("Lunch", text(form, R.id.txtPollTitle));
        type(form, R.id.txtPollTitle, "Supper");
        click(form, R.id.btnSave);
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(CreatePollFragment.TAG) == null);
        // The server now holds the new title on the same single poll.
        assertEquals("Supper", onlyPoll().get("pollTitle").getAsString());
    }

    @Test
    public void deletePoll() throws Exception {
        // Deleting the only poll brings back the blank layout and leaves the server with no polls.
        asHost();
        create("Lunch");
        View list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.imgDelete).performClick();
        await(() -> list.findViewById(R.id.ParentlayoutBlankPoll).getVisibility() == View.VISIBLE);
        assertEquals(0, polls().size());
    }

    @Test
    public void startPollShowsItToTheParticipantAndTheLiveViewToTheHost() throws Exception {
        // Launches from the list and checks the other client, the server and the host's live view.
        asHost();
        int id = create("Lunch");
        View live = launchFromList();
        // The other client gets a sharePollStatus message with status "start" and the launched
        // poll's id.
        JsonObject start = other.next("sharePollStatus");
        assertEquals("start", start.get("pollStatus").getAsString());
        assertEquals(id, start.get("pollId").getAsInt());
        // Launching from the list moves the server's status from "created" to "published".
        assertEquals("published", onlyPoll().get("status").getAsString());
        assertTrue(text(live, R.id.txtPollQuestion).contains("Where?"));
        RecyclerView options = live.findViewById(R.id.recyclerView_livepolls_answer);
        layout(options);
        assertEquals("Pizza", text(options.findViewHolderForAdapterPosition(0).itemView, R.id.txtPollOption));
        // Before any answer, the second option's row shows "0 votes".
        assertEquals("0 votes", text(options.findViewHolderForAdapterPosition(1).itemView, R.id.txtNoOfVotes));
    }

    @Test
    public void participantsAnswerCountsInTheHostsLiveView() throws Exception {
        // Sends an answer from the other client and checks that the host's live view counts it.
        asHost();
        int id = create("Lunch");
        View live = launchFromList();
        // questionId 1 and answerId 2 are taken as the first question and its second option, which
        // the row at position 1 shows.
        other.send("{\"req\":\"sharePollAnswer\",\"meetingId\":\"" + meetingId() + "\",\"pollId\":" + id
                + ",\"userId\":\"" + other.id + "\",\"questionId\":1,\"answerId\":2}");
        RecyclerView answers = live.findViewById(R.id.recyclerView_livepolls_answer);
        // The count arrives later, so each try lays the list out again before reading. One answer
        // of one response gives 1 * 100 / 1 = 100%.
        await(() -> {
            layout(answers);
            return "100%".equals(text(answers.findViewHolderForAdapterPosition(1).itemView, R.id.txtPercentage));
        });
        assertEquals("1 votes", text(answers.findViewHolderForAdapterPosition(1).itemView, R.id.txtNoOfVotes));
        assertEquals("0%", text(answers.findViewHolderForAdapterPosition(0).itemView, R.id.txtPercentage));
    }

    @Test
    public void stopPollClosesItOnBothSidesAndTheHostIsBackOnTheList() throws Exception {
        // Stopping from the live view sends "end" to the other client, closes the live view and
        // returns the host to the list.
        asHost();
        create("Lunch");
        View live = launchFromList();
        other.next("sharePollStatus");
        click(live, R.id.layoutStopPoll);
        assertEquals("end", other.next("sharePollStatus").get("pollStatus").getAsString());
        View list = shown(meeting.activity(), FragmentPollList.TAG).requireView();
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(FragmentLivePoll.TAG) == null);
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        // Once the poll is closed, its row switches to the View Result button.
        await(() -> rows.getAdapter() != null && row(rows, 0) != null && row(rows, 0).findViewById(R.id.btnViewResult).getVisibility() == View.VISIBLE);
        assertEquals("closed", onlyPoll().get("status").getAsString());
    }

    @Test
    public void closedPollsSummaryShowsItsCounts() throws Exception {
        // Records three answers, closes the poll and reads its summary from the list.
        asHost();
        int id = create("Lunch");
        launch(id);
        for (int answer : new int[]{1, 2, 2}) {
            // Each answer gets a fresh userId from System.nanoTime, so the three count as
            // different users. Answers 1, 2, 2 give 1 * 100 / 3 = 33% and 2 * 100 / 3 = 66%.
            rest("PUT", "poll-answer", JsonParser.parseString("{\"pollId\":" + id + ",\"userId\":\"p" + System.nanoTime()
                    + "\",\"pollQuestionInfo\":[{\"pollQuestionId\":1,\"pollAnswerId\":" + answer + "}]}").getAsJsonObject());
        }
        rest("PUT", "poll-end", body(id));
        View list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        await(() -> rows.getAdapter() != null && row(rows, 0) != null);
        row(rows, 0).findViewById(R.id.btnViewResult).performClick();
        View summary = shown(meeting.activity(), FragmentPollSummary.TAG).requireView();
        RecyclerView counted = summary.findViewById(R.id.recyclerView_livepolls_answer);
        // Waits for the title and the answer adapter, so the counts are read only after the
        // summary's data has arrived.
        await(() -> "Lunch".equals(text(summary, R.id.txtPollTitle)) && counted.getAdapter() != null);
        layout(counted);
        assertEquals("1 votes", text(counted.findViewHolderForAdapterPosition(0).itemView, R.id.txtNoOfVotes));
        assertEquals("33%", text(counted.findViewHolderForAdapterPosition(0).itemView, R.id.txtPercentage));
        assertEquals("66%", text(counted.findViewHolderForAdapterPosition(1).itemView, R.id.txtPercentage));
    }

    @Test
    public void participantAnswersThePollTheHostStartsAndClosesItOnStop() throws Exception {
        // Roles are swapped: the app joins as the guest, and the other client is the host, who
        // starts and stops the poll.
        meeting = Meeting.join(Meeting.GUEST, true);
        other = new Meeting.Participant(Meeting.HOST);
        other.join("Host", false, false);
        // The app's stored token belongs to the guest, so the host's token comes from a separate
        // login.
        token = hostToken();
        email = Meeting.HOST;
        // Two questions, each with the options Pizza and Sushi.
        int id = create("Lunch", "Where?", "When?");
        launch(id);
        // The host's client announces the start, which opens the poll screen on the app.
        other.send("{\"req\":\"sharePollStatus\",\"userId\":\"" + other.id + "\",\"pollId\":" + id + ",\"pollStatus\":\"start\"}");
        // the participant's screen shows the poll, question 1 of 2
        View poll = shown(meeting.activity(), FragmentShowPoll.TAG).requireView();
        await(() -> "Lunch".equals(text(poll, R.id.txtPollTitle)));
        assertEquals("Where?", text(poll, R.id.txtPollQuestion));
        assertTrue(text(poll, R.id.txtPollHostName).contains("Host"));
        // The serial shows question 1 out of 2, so both numbers appear in its text.
        assertTrue(text(poll, R.id.txtPollQuestionSerial).contains("1") && text(poll, R.id.txtPollQuestionSerial).contains("2"));
        // picks the second option of question 1; question 2 left without an answer
        layout(poll);
        RecyclerView options = poll.findViewById(R.id.recyclerView_show_polls_answer);
        ((RadioButton) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_rbtn)).setChecked(true);
        // Next sends the first question's answer right away, before the second question shows.
        click(poll, R.id.btnNext);
        JsonObject first = other.next("sharePollAnswer");
        assertEquals(1, first.get("questionId").getAsInt());
        assertEquals(2, first.get("answerId").getAsInt());
        assertEquals("When?", text(poll, R.id.txtPollQuestion));
        // Submitting with no option picked for question 2 sends answerId 0, and the screen then
        // closes.
        click(poll, R.id.btnSubmit);
        JsonObject second = other.next("sharePollAnswer");
        assertEquals(2, second.get("questionId").getAsInt());
        assertEquals(0, second.get("answerId").getAsInt());
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(FragmentShowPoll.TAG) == null);
        // started again, then stopped by the host: the screen closes
        other.send("{\"req\":\"sharePollStatus\",\"userId\":\"" + other.id + "\",\"pollId\":" + id + ",\"pollStatus\":\"start\"}");
        shown(meeting.activity(), FragmentShowPoll.TAG);
        other.send("{\"req\":\"sharePollStatus\",\"userId\":\"" + other.id + "\",\"pollId\":" + id + ",\"pollStatus\":\"end\"}");
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(FragmentShowPoll.TAG) == null);
    }

    // ---------------------------------------------------------------- the rules they rest on

    /** A question is added only once every question and option is filled (trimmed); the last question stays; an option can go while there are more than two. */
    @Test
    public void createFormChecksQuestionsAndOptionsAndKeepsTheLastQuestion() throws Exception {
        // Checks the form's rules without saving a valid poll.
        asHost();
        View form = openBlankForm();
        type(form, R.id.txtPollTitle, "Lunch");
        // A question of spaces only counts as empty, because the check trims it.
        type(page(form), R.id.txtPolldescription, "  ");
        click(form, R.id.btnAddMore);
        assertEquals(string(R.string.cp_error_poll_question), ShadowToast.getTextOfLatestToast());
        type(page(form), R.id.txtPolldescription, "Where?");
        RecyclerView options = page(form).findViewById(R.id.recyclerView_create_poll_answer);
        layout(options);
        TextView first = options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPollAnswer);
        // With only two options, no option shows a remove icon on its right.
        assertEquals(null, first.getCompoundDrawables()[2]);
        first.setText("Pizza");
        ((TextView) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtPollAnswer)).setText(" ");
        // A blank option blocks the save, and no poll reaches the server.
        click(form, R.id.btnSave);
        assertEquals(string(R.string.cp_error_poll_option), ShadowToast.getTextOfLatestToast());
        assertEquals(0, polls().size());
        ((TextView) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtPollAnswer)).setText("Sushi");
        // A third option makes the remove icon appear on the existing rows.
        click(page(form), R.id.layoutAddOption);
        layout(options);
        assertTrue(((TextView) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPollAnswer)).getCompoundDrawables()[2] != null);
        // The new third option is still empty, so adding a question is refused.
        click(form, R.id.btnAddMore);
        assertEquals(string(R.string.cp_error_poll_option), ShadowToast.getTextOfLatestToast());
        layout(options);
        ((TextView) options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtPollAnswer)).setText("Salad");
        // With every option filled, a second question page is added, and the delete button shows.
        click(form, R.id.btnAddMore);
        androidx.viewpager.widget.ViewPager pages = form.findViewById(R.id.poll_question_view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.imgDelete).getVisibility());
        // Two presses leave one page: the last question stays, and its delete button is hidden.
        click(form, R.id.imgDelete);
        click(form, R.id.imgDelete);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.GONE, form.findViewById(R.id.imgDelete).getVisibility());
    }

    /** A poll gone from the server meanwhile: its edit tells so and goes back to the list, fetched anew. */
    @Test
    public void pollGoneMeanwhileEditTellsAndGoesBackToTheListFetchedAnew() throws Exception {
        // The poll is deleted over REST while its row is still on screen.
        asHost();
        int id = create("Lunch");
        View list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        await(() -> rows.getAdapter() != null && row(rows, 0) != null);
        rest("DELETE", "poll-del?isOwner=1&meetingId=" + meetingId() + "&pollId=" + id, null);
        // Editing the removed poll shows the fetch error toast and closes the form.
        row(rows, 0).findViewById(R.id.btnEdit).performClick();
        await(() -> "Error in fetching poll details".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> meeting.activity().getSupportFragmentManager().findFragmentByTag(CreatePollFragment.TAG) == null);
        // The list comes back empty, showing the blank layout, so it was fetched again and not
        // kept from before.
        View back = shown(meeting.activity(), FragmentPollList.TAG).requireView();
        await(() -> back.findViewById(R.id.ParentlayoutBlankPoll).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    /** The host opens the polls from the participants panel (More, View participants, Start poll). */
    /** The create form, opened from the meeting's blank poll list. */
    private View openBlankForm() {
        // The list must be blank, because only the blank layout has the Create poll entry tapped
        // here.
        View list = openList();
        await(() -> list.findViewById(R.id.ParentlayoutBlankPoll).getVisibility() == View.VISIBLE);
        click(list, R.id.layoutCreatePoll);
        return shown(meeting.activity(), CreatePollFragment.TAG).requireView();
    }

    private View openList() {
        // Path to the list: More, then View participants in the bottom sheet, then Start poll in
        // the panel shown under the tag "dialog".
        moreButton(meeting.activity().getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment more = shown(meeting.activity(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
        click(more.requireView(), R.id.bottom_sheetlayoutViewParticipants);
        Fragment panel = shown(meeting.activity(), "dialog");
        click(panel.requireView(), R.id.f_dialog_or_ll_start_poll_container);
        // Advances the main looper clock by 300 ms, so work the panel posts with a delay runs
        // before the list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return shown(meeting.activity(), FragmentPollList.TAG).requireView();
    }

    /** The screen's More button (the pager's own header copy has none wired). */
    private static View moreButton(View view) {
        // Depth-first search from the decor view for the first imgShowMore that has a click
        // listener. Copies without a listener are passed over, and null means none was found.
        if (view.getId() == R.id.imgShowMore && view.hasOnClickListeners()) {
            return view;
        }
        // Views that are not a ViewGroup run the loop zero times.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = moreButton(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Launches the list's only poll; the host's live view, once it shows the poll. */
    private View launchFromList() {
        // Expects exactly one poll in the list, launches it, and waits until the live view shows
        // the title "Lunch" and has its answer adapter.
        View list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_poll_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && row(rows, 0) != null);
        row(rows, 0).findViewById(R.id.btnLaunch).performClick();
        View live = shown(meeting.activity(), FragmentLivePoll.TAG).requireView();
        await(() -> "Lunch".equals(text(live, R.id.txtPollTitle)) && ((RecyclerView) live.findViewById(R.id.recyclerView_livepolls_answer)).getAdapter() != null);
        return live;
    }

    /** The question page shown on the create form. */
    private View page(View form) {
        // Question pages are child fragments of CreatePollFragment. The first
        // CreatePollQuestionFragment with a view is returned, and null before any has one, which
        // the waits in the tests poll for.
        CreatePollFragment create = (CreatePollFragment) meeting.activity().getSupportFragmentManager().findFragmentByTag(CreatePollFragment.TAG);
        for (Fragment f : create.getChildFragmentManager().getFragments()) {
            if (f instanceof CreatePollQuestionFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private View row(RecyclerView rows, int i) {
        // Lays the list out before the lookup, and returns null for a position that is not laid
        // out.
        layout(rows);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private static void layout(View root) {
        // A fixed 1080 by 4000 size, so rows further down are laid out too and can be found by
        // position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static void assertButtons(View row, boolean launch, boolean edit, boolean delete, boolean result) {
        assertEquals(launch, row.findViewById(R.id.btnLaunch).getVisibility() == View.VISIBLE);
        assertEquals(edit, row.findViewById(R.id.btnEdit).getVisibility() == View.VISIBLE);
        assertEquals(delete, row.findViewById(R.id.imgDelete).getVisibility() == View.VISIBLE);
        assertEquals(result, row.findViewById(R.id.btnViewResult).getVisibility() == View.VISIBLE);
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String string(int res) {
        return meeting.activity().getString(res);
    }

    /**
     * Taken from the other client's meeting, so it works whichever role the app plays.
     */
    private String meetingId() {
        return other.meeting.getMeetingId();
    }

    // the stand-in's polls, as the host's app asks for them

    private int create(String title, String... questions) throws Exception {
        JsonArray info = new JsonArray();
        for (String q : questions.length == 0 ? new String[]{"Where?"} : questions) {
            info.add(JsonParser.parseString("{\"pollQuestion\":{\"ques\":\"" + q + "\"},\"pollOptions\":[{\"option\":\"Pizza\"},{\"option\":\"Sushi\"}],\"selectedOptionId\":0}"));
        }
        JsonObject body = body(0);
        // pollId is dropped from the shared body because the server assigns it on create.
        body.remove("pollId");
        body.addProperty("creator_email", email);
        JsonObject pollInfo = new JsonObject();
        pollInfo.addProperty("pollTitle", title);
        pollInfo.add("pollQuestionInfo", info);
        body.add("pollInfo", pollInfo);
        return rest("POST", "poll-create", body).get("pollId").getAsInt();
    }

    private void launch(int id) throws Exception {
        rest("PUT", "poll-launch", body(id));
    }

    /**
     * Fields shared by the poll REST calls; isOwner 1 acts as the meeting owner.
     */
    private JsonObject body(int pollId) {
        JsonObject body = new JsonObject();
        body.addProperty("pollId", pollId);
        body.addProperty("meetingId", meetingId());
        body.addProperty("userSessionId", "test");
        body.addProperty("isOwner", 1);
        return body;
    }

    private JsonArray polls() throws Exception {
        return rest("GET", "poll-list?isOwner=1&meetingId=" + meetingId(), null).getAsJsonArray("result");
    }

    /**
     * Fails unless the meeting has exactly one poll, and returns that poll.
     */
    private JsonObject onlyPoll() throws Exception {
        JsonArray polls = polls();
        assertEquals(1, polls.size());
        return polls.get(0).getAsJsonObject();
    }

    /**
     * GET and DELETE send no body. A failed status fails the test with the path and the response
     * text, and a success is parsed as a JSON object.
     */
    private JsonObject rest(String method, String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(NetworkConstants.BASE_URL_MEETING + path)
                .header("Authorization", token).header("email_id", email)
                .method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            assertTrue(path + ": " + text, response.isSuccessful());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /**
     * Logs in as Meeting.HOST through the app's LoginService, with the password RSA-encrypted as
     * that service takes it, and blocks for the token.
     */
    private static String hostToken() throws Exception {
        return new basic.framework.network.RetrofitHelper<com.elnelio.android.network.models.services.LoginService>(NetworkConstants.BASE_URL_TRURING, basic.framework.network.RetrofitHelper.WITH_GSON_AND_RX)
                .getService(com.elnelio.android.network.models.services.LoginService.class)
                .loginSingle(com.elnelio.android.network.models.request.LoginRequestModel.LoginRequestBuilder.aLoginMeetingRequestModel()
                        .withUsername(Meeting.HOST).withPassword(com.elnelio.android.utils.RSAEncrption.encrypt("Meet@2024"))
                        .withRememberMe(true).build())
                .blockingGet().getResult().getToken();
    }
}
