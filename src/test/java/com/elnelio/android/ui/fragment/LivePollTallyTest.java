/*
 * Drives the host's live-poll screen without the poll endpoints. A poll with one question and
 * three options is parsed from JSON and attached as the started active poll of a host candidate.
 * The conference activity is built bound to a locally created KurentoForegroundService, and
 * FragmentLivePoll is placed in its container. Three answers are then pushed on the app bus as
 * SHARE_POLL_ANSWER events, and the laid-out rows are read for option, votes, percentage and
 * progress. The host candidate sits in the shared RemoteCandidatesInfo singleton, so the test
 * removes it at the end.
 */
package com.elnelio.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.result.ShowPollResultModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.LocalServer;

/**
 * The host's live poll in the meeting: each shared answer that KurentoForegroundService publishes
 * (SHARE_POLL_ANSWER) counts for its question and option in FragmentLivePoll, whose rows show each
 * option's votes and votes * 100 / responses, truncated.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePollTallyTest {
    /**
     * One Gson builds the poll, the meeting response and each shared answer from JSON text.
     */
    private final Gson gson = new Gson();

    @Test
    public void sharedAnswersShowVotesAndPercentagePerOption() throws Exception {
        LocalServer.start(); // before NetworkConstants is first read: the screen's log sync posts there
        // ids above 127: Integer ids compared by value
        ShowPollResultModel poll = gson.fromJson("{\"pollId\":300,\"pollTitle\":\"Lunch\",\"pollQuestionInfo\":["
                + "{\"pollQuestion\":{\"id\":1001,\"ques\":\"Where?\"},\"pollOptions\":["
                + "{\"id\":2001,\"option\":\"Pizza\"},{\"id\":2002,\"option\":\"Sushi\"},{\"id\":2003,\"option\":\"Salad\"}]}]}",
                ShowPollResultModel.class);
        // The saved connection id and the candidate's id are both "host", so the stored user and
        // the added candidate name the same participant.
        Provider.getStorage().saveUserConnectionId("host");
        Candidate host = new Candidate(Candidate.CandidateType.ANDROID, "Host", "host");
        // Poll id 300 matches the parsed model's pollId and every answer sent below, and the poll
        // is marked as started.
        ActivePollInfo activePoll = new ActivePollInfo();
        activePoll.setmPollId(300);
        activePoll.setmStarted(true);
        activePoll.setShowPollResultModel(poll);
        host.setmActivePollInfo(activePoll);
        RemoteCandidatesInfo.getInstance().addCandidate(host);

        // the conference service the screen binds
        shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(ApplicationProvider.getApplicationContext(), KurentoForegroundService.class),
                Robolectric.buildService(KurentoForegroundService.class).create().get().onBind(null));
        // is_owner 1 makes the app's user the meeting's owner.
        ValidateMeetingResponse meeting = gson.fromJson("{\"meetingId\":\"m1\",\"userName\":\"Host\",\"is_owner\":1}",
                ValidateMeetingResponse.class);
        // setup() takes the activity through create, start and resume, so it binds the service
        // registered above.
        ActivityController<ConferenceActivity> screen = Robolectric.buildActivity(ConferenceActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ConferenceActivity.class)
                        .putExtra("ValidateMeetingResponse", meeting)).setup();
        ConferenceActivity activity = screen.get();
        // The fragment gets the activity as its poll UI listener before it is added to
        // R.id.container on the back stack.
        FragmentLivePoll livePoll = new FragmentLivePoll();
        livePoll.setmPollUIListener(activity);
        activity.replaceFragmentWithBackStackEntry(R.id.container, livePoll, FragmentLivePoll.TAG, null);
        // Idling commits the fragment transaction, so the live view exists before any answer is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();

        // Two answers for 2001 and one for 2002 make 3 responses: 2 * 100 / 3 = 66 and 1 * 100 / 3
        // = 33 after truncation, and 0 for 2003.
        for (int answerId : new int[]{2001, 2002, 2001}) {
            App.getInstance().bus().send(new BaseData<>(CallbackConstants.SHARE_POLL_ANSWER, gson.fromJson(
                    "{\"rsp\":\"sharePollAnswer\",\"pollId\":300,\"questionId\":1001,\"answerId\":" + answerId + "}",
                    SharePollAnswerResponseModel.class)));
        }
        // Runs whatever the answers left queued on the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = livePoll.requireView().findViewById(R.id.recyclerView_livepolls_answer);
        assertEquals(3, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns only bound, laid-out rows, so the list is
        // measured and laid out at a fixed size first.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        String[][] shown = {{"Pizza", "2 votes", "66%"}, {"Sushi", "1 votes", "33%"}, {"Salad", "0 votes", "0%"}};
        for (int i = 0; i < shown.length; i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            assertEquals(shown[i][0], ((TextView) row.itemView.findViewById(R.id.txtPollOption)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.itemView.findViewById(R.id.txtNoOfVotes)).getText().toString());
            assertEquals(shown[i][2], ((TextView) row.itemView.findViewById(R.id.txtPercentage)).getText().toString());
            // Each progress bar holds the same whole number as its percentage text.
            assertEquals(Integer.parseInt(shown[i][2].replace("%", "")),
                    ((ProgressBar) row.itemView.findViewById(R.id.pollProgressBar)).getProgress());
        }
        // the screen goes as a finished one does: its pager's fragments are free for the next
        screen.pause().stop().destroy();
        // RemoteCandidatesInfo is a singleton, so the host candidate is removed or it would still
        // be there in later tests.
        RemoteCandidatesInfo.getInstance().removeCandidate(host);
    }
}
