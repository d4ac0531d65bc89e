/*
 * Live poll view with two success paths, one for the live poll and one for its summary. Errors
 * arrive either as a message string or as a network error signal.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.LivePollResponseModel;
import com.elnelio.android.network.models.response.PollSummaryResponseModel;

public interface ILivePollView extends IView {
    void onSuccess(LivePollResponseModel livePollResponseModel);

    void networkError();

    void onSuccessPollSummary(PollSummaryResponseModel livePollResponseModel);

    void onError(String string);
}
