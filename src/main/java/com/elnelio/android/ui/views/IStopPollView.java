/*
 * Stop-poll view that receives the stop response, an error with no data, or a network error.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.StopPollResponseModel;

public interface IStopPollView extends IView {
    void onSuccess(StopPollResponseModel data);

    void onError();

    void networkError();
}
