package com.elnelio.android.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.R;
import com.elnelio.android.databinding.LivePollAnswerRowLayoutBinding;
import com.elnelio.android.databinding.LivePollAnswerRowLayoutBindingImpl;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestion;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.result.ShowPollResultModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's live poll: each shared answer (the SHARE_POLL_ANSWER payload KurentoForegroundService
 * publishes) adds one to its question's responses and one to its option's votes, by the rule
 * FragmentLivePoll applies on each SHARE_POLL_ANSWER; LivePollOptionAdapter then shows each
 * option's votes and votes * 100 / responses, truncated.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePollTallyTest {
    private final Gson gson = new Gson();

    @Test
    public void sharedAnswersShowVotesAndPercentagePerOption() {
        ShowPollResultModel poll = gson.fromJson("{\"pollId\":300,\"pollTitle\":\"Lunch\",\"pollQuestionInfo\":["
                + "{\"pollQuestion\":{\"id\":1001,\"ques\":\"Where?\"},\"pollOptions\":["
                + "{\"id\":2001,\"option\":\"Pizza\"},{\"id\":2002,\"option\":\"Sushi\"},{\"id\":2003,\"option\":\"Salad\"}]}]}",
                ShowPollResultModel.class);
        PollQuestionInfo info = poll.getPollQuestionInfoList().get(0);
        Context context = ApplicationProvider.getApplicationContext();
        LivePollOptionAdapter adapter = new LivePollOptionAdapter(context, info.getPollOptionsList(),
                info.getPollQuestion().getresponseCount());

        for (int answerId : new int[]{2001, 2002, 2001}) {
            SharePollAnswerResponseModel shared = gson.fromJson("{\"rsp\":\"sharePollAnswer\",\"pollId\":300,"
                    + "\"questionId\":1001,\"answerId\":" + answerId + "}", SharePollAnswerResponseModel.class);
            PollQuestion question = info.getPollQuestion();
            if (question.getId().equals(shared.getQuestionId())) {
                question.incrementResponseCounter();
                for (PollOptions option : info.getPollOptionsList()) {
                    if (option.getId().equals(shared.getAnswerId())) {
                        option.incrementCounter();
                    }
                }
            }
            adapter.updateOptionList(info.getPollOptionsList(), question.getresponseCount());
        }

        String[][] shown = {{"Pizza", "2 votes", "66%"}, {"Sushi", "1 votes", "33%"}, {"Salad", "0 votes", "0%"}};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LivePollAnswerRowLayoutBinding row = new LivePollAnswerRowLayoutBindingImpl(null,
                    LayoutInflater.from(context).inflate(R.layout.live_poll_answer_row_layout, new FrameLayout(context), false));
            adapter.onBindViewHolder(new LivePollsAnswerViewHolder(row, context), i);
            assertEquals(shown[i][0], row.txtPollOption.getText().toString());
            assertEquals(shown[i][1], row.txtNoOfVotes.getText().toString());
            assertEquals(shown[i][2], row.txtPercentage.getText().toString());
            assertEquals(Integer.parseInt(shown[i][2].replace("%", "")), row.pollProgressBar.getProgress());
        }
    }
}
